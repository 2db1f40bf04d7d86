// Stand-in for Forge (host), not its code: runs code meant for one physical side; this host is the client.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static final Dist DIST = Dist.CLIENT;

    @Deprecated
    public static void runWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == DIST) toRun.get().run();
    }
}
