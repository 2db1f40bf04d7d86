// Stand-in for Minecraft (host), not its code: one connection between the server and a client; only the local player's reaches a client here.
package net.minecraft.network;

public class NetworkManager {
    private final boolean hasClient;

    public NetworkManager(boolean hasClient) { this.hasClient = hasClient; }

    public boolean hasClient() { return hasClient; }
}
