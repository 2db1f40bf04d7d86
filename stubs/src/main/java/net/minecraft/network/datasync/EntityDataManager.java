// Stand-in for Minecraft (host), not its code: an entity's synced values; the host copies them to the client copy.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Map<DataParameter<?>, Object> values = new LinkedHashMap<>();

    public EntityDataManager(Entity entity) {}

    /**
     * No id limit is checked here, unlike Minecraft, which throws once an id passes 254.
     */
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, IDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) if (NEXT_ID.containsKey(c)) { id = NEXT_ID.get(c); break; }
        id = Math.max(id, NEXT_ID.getOrDefault(clazz, id));
        NEXT_ID.put(clazz, id + 1);
        return new DataParameter<>(id, serializer);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data parameter " + key.func_187155_a());
        return (T) values.get(key);
    }

    /**
     * This always stores a copy and notifies no entity, unlike Minecraft, which skips equal values
     * and marks the entry dirty.
     */
    public <T> void func_187227_b(DataParameter<T> key, T value) {
        func_187225_a(key);
        values.put(key, key.func_187156_b().func_192717_a(value));
    }

    /** Copies every value this manager shares with the other one (the client copy follows the server entity). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void copyFrom(EntityDataManager other) {
        other.values.forEach((key, value) -> {
            if (values.containsKey(key)) values.put(key, ((DataParameter) key).func_187156_b().func_192717_a(value));
        });
    }
}
