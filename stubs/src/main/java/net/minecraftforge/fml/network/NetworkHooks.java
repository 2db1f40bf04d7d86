// Stand-in for Forge (host), not its code: the entity spawn message and opening container screens.
package net.minecraftforge.fml.network;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

/**
 * Makes spawn data and opens container screens straight in the local client, where Forge sends
 * packets; openGui ignores pos, always uses window id 1 and, unlike Forge, neither closes the
 * player's open container nor advances its container counter.
 */
public class NetworkHooks {
    public static IPacket<?> getEntitySpawningPacket(Entity entity) { return new SpawnEntity(entity); }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider) { openGui(player, provider, (BlockPos) null); }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
        if (!player.field_71135_a.func_147298_b().hasClient()) return;
        Container container = provider.createMenu(1, player.field_71071_by, player);
        if (container == null) return;
        player.field_71070_bA = container;
        Minecraft.func_71410_x().openContainerScreen(container.func_216957_a(), container.field_75152_c, provider.func_145748_c_());
    }

    /** What a client needs to make its copy of a server entity. */
    public static class SpawnEntity implements IPacket<Object> {
        private final EntityType<?> type;
        private final int id;
        private final UUID uuid;
        private final Vector3d pos;
        private final float yaw;
        private final float pitch;
        private final Vector3d motion;
        private final PacketBuffer data = new PacketBuffer(Unpooled.buffer());

        SpawnEntity(Entity entity) {
            type = entity.func_200600_R();
            id = entity.func_145782_y();
            uuid = entity.func_110124_au();
            pos = entity.func_213303_ch();
            yaw = entity.field_70177_z;
            pitch = entity.field_70125_A;
            motion = entity.func_213322_ci();
            if (entity instanceof IEntityAdditionalSpawnData) ((IEntityAdditionalSpawnData) entity).writeSpawnData(data);
        }

        public Entity spawn(ClientWorld world) {
            Entity entity = type.func_200721_a(world);
            if (entity == null) return null;
            entity.func_145769_d(id);
            entity.func_184221_a(uuid);
            entity.func_70080_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, yaw, pitch);
            entity.func_213317_d(motion);
            if (entity instanceof IEntityAdditionalSpawnData) ((IEntityAdditionalSpawnData) entity).readSpawnData(data);
            world.func_217376_c(entity);
            return entity;
        }
    }
}
