// Stand-in for Forge's ForgeConfigSpec (host), not its code: an in-memory set of named config values with defaults.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Set<String> paths = new HashSet<>();

        private <V extends ConfigValue<?>> V add(V value) {
            if (!paths.add(value.getPath()))
                throw new IllegalArgumentException("Config path defined twice: " + value.getPath());
            values.add(value);
            return value;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, defaultValue, min, max));
        }

        /** The spec of all values defined so far. */
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private T value;

        ConfigValue(String path, T defaultValue) {
            if (path == null || path.isEmpty()) throw new IllegalArgumentException("Empty config path");
            this.path = path;
            this.value = defaultValue;
        }

        /** The current value: the default until set. */
        public T get() {
            return value;
        }

        public void set(T value) {
            if (value == null) throw new NullPointerException("Null value for " + path);
            this.value = value;
        }

        public String getPath() {
            return path;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min, max;

        DoubleValue(String path, double defaultValue, double min, double max) {
            super(path, defaultValue);
            if (!(min <= max)) throw new IllegalArgumentException("Bad range [" + min + ", " + max + "] for " + path);
            if (!(defaultValue >= min && defaultValue <= max))
                throw new IllegalArgumentException("Default " + defaultValue + " outside [" + min + ", " + max + "] for " + path);
            this.min = min;
            this.max = max;
        }

        /** Refuses values outside [min, max]. */
        @Override
        public void set(Double value) {
            // Forge's set stores the value without this range check; there the range is only
            // applied when a config file is read and corrected.
            if (value != null && !(value >= min && value <= max))
                throw new IllegalArgumentException(value + " outside [" + min + ", " + max + "] for " + getPath());
            super.set(value);
        }
    }
}
