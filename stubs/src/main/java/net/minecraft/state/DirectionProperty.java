// Stand-in for Minecraft (host), not its code: a facing block state property.
package net.minecraft.state;

import java.util.List;

import net.minecraft.util.Direction;

public class DirectionProperty extends Property<Direction> {
    private DirectionProperty(String name, List<Direction> values) { super(name, values); }

    public static DirectionProperty func_196962_a(String name, Direction... values) {
        return new DirectionProperty(name, List.of(values));
    }

    @Override
    public String func_177702_a(Direction value) { return value.func_176610_l(); }
}
