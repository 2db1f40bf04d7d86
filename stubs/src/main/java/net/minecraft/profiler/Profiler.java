// Stand-in for Minecraft (host), not its code: keeps the stack of open timing sections.
package net.minecraft.profiler;

import java.util.ArrayDeque;
import java.util.Deque;

public class Profiler implements IProfiler {
    private final Deque<String> sections = new ArrayDeque<>();

    @Override
    public void func_76320_a(String name) { sections.push(name); }

    @Override
    public void func_76319_b() {
        if (sections.isEmpty()) throw new IllegalStateException("endSection without a section");
        sections.pop();
    }
}
