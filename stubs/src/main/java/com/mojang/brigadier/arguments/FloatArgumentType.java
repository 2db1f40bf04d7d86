// Stand-in for Mojang's Brigadier command library, not its code: a float argument, optionally bounded to [min, max].
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A float argument; values outside [min, max] (both inclusive) are refused. */
public class FloatArgumentType implements ArgumentType<Float> {
    private final float minimum;
    private final float maximum;

    private FloatArgumentType(float minimum, float maximum) {
        // Reversed or NaN bounds throw here, though Brigadier's constructor takes any bounds
        // without a check.
        if (Float.isNaN(minimum) || Float.isNaN(maximum)) {
            throw new IllegalArgumentException("Bounds must be numbers");
        }
        if (maximum < minimum) {
            throw new IllegalArgumentException("Maximum " + maximum + " is less than minimum " + minimum);
        }
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static FloatArgumentType floatArg() {
        return floatArg(-Float.MAX_VALUE);
    }

    public static FloatArgumentType floatArg(float min) {
        return floatArg(min, Float.MAX_VALUE);
    }

    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        float value = reader.readFloat();
        if (value < minimum) {
            throw new CommandSyntaxException("Float must not be less than " + minimum + ", found " + value);
        }
        if (value > maximum) {
            throw new CommandSyntaxException("Float must not be more than " + maximum + ", found " + value);
        }
        return value;
    }
}
