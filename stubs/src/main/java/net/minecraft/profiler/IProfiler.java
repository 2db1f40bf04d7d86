// Stand-in for Minecraft (host), not its code: named timing sections.
package net.minecraft.profiler;

public interface IProfiler {
    void func_76320_a(String name);

    void func_76319_b();
}
