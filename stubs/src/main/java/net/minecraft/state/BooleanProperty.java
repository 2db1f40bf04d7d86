// Stand-in for Minecraft (host), not its code: a true/false block state property.
package net.minecraft.state;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) { super(name, List.of(true, false)); }

    public static BooleanProperty func_177716_a(String name) { return new BooleanProperty(name); }

    @Override
    public String func_177702_a(Boolean value) { return value.toString(); }
}
