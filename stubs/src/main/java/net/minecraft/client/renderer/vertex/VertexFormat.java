// Stand-in for Minecraft (host), not its code: which attributes a vertex has.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final String name;

    VertexFormat(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
