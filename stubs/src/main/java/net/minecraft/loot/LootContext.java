// Stand-in for Minecraft (host), not its code: the values a loot roll is made with.
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.world.server.ServerWorld;

public class LootContext {
    public static class Builder {
        private final ServerWorld world;
        private final Map<LootParameter<?>, Object> parameters = new HashMap<>();
        private Random random;

        public Builder(ServerWorld world) { this.world = world; }

        public Builder func_216023_a(Random random) {
            this.random = random;
            return this;
        }

        public <T> Builder func_216015_a(LootParameter<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        public <T> Builder func_216021_b(LootParameter<T> parameter, @Nullable T value) {
            if (value == null) parameters.remove(parameter);
            else parameters.put(parameter, value);
            return this;
        }

    }
}
