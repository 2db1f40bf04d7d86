// Stand-in for Minecraft (host), not its code: the server end of a player's connection.
package net.minecraft.network.play;

import net.minecraft.network.NetworkManager;

public class ServerPlayNetHandler {
    public final NetworkManager field_147371_a;

    public ServerPlayNetHandler(NetworkManager manager) { this.field_147371_a = manager; }

    public NetworkManager func_147298_b() { return field_147371_a; }
}
