// Stand-in for Minecraft (host), not its code: the local player on the client.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.world.ClientWorld;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public ClientPlayerEntity(ClientWorld world, String name, UUID uuid) { super(world, name, uuid); }
}
