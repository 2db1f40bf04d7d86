// Stand-in for Minecraft (host), not its code: the world's game rules (the boolean ones the mod reads).
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final RuleKey<BooleanValue> field_223599_b = new RuleKey<>("mobGriefing", true);

    private final Map<RuleKey<BooleanValue>, BooleanValue> rules = new HashMap<>();

    public BooleanValue func_223585_a(RuleKey<BooleanValue> key) {
        return rules.computeIfAbsent(key, k -> new BooleanValue(k.initial));
    }

    public boolean func_223586_b(RuleKey<BooleanValue> key) { return func_223585_a(key).func_223572_a(); }

    public static final class RuleKey<T> {
        private final String name;
        private final boolean initial;

        RuleKey(String name, boolean initial) {
            this.name = name;
            this.initial = initial;
        }

        @Override
        public String toString() { return name; }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        public boolean func_223572_a() { return value; }

        /**
         * The server argument is ignored; Minecraft's version also notifies the rule's change
         * callback through it.
         */
        public void func_223570_a(boolean value, MinecraftServer server) { this.value = value; }
    }
}
