// Stand-in for Minecraft (host), not its code: a world and block position a container is bound to, or none.
package net.minecraft.util;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IWorldPosCallable {
    IWorldPosCallable field_221489_a = new IWorldPosCallable() {
        @Override
        public <T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> function) { return Optional.empty(); }
    };

    static IWorldPosCallable func_221488_a(World world, BlockPos pos) {
        return new IWorldPosCallable() {
            @Override
            public <T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> function) { return Optional.ofNullable(function.apply(world, pos)); }
        };
    }

    <T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> function);

    default <T> T func_221485_a(BiFunction<World, BlockPos, T> function, T otherwise) { return func_221484_a(function).orElse(otherwise); }
}
