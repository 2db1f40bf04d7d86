/*
 * Registers the player and world capabilities with their storages and default factories, and
 * attaches one serializable Provider per player entity and per world. registerAll has to run
 * before any attach event fires, because each Provider immediately reads the injected Capability
 * and asks it for a default instance. The Provider then serves that single instance and saves it
 * through the capability's Storage.
 */
package ixtevan.ava.misc.cap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ixtevan.ava.AVA;

/**
 * Registers the two capabilities in common setup; the handlers below attach them to every player
 * and every world as they are made.
 */
@Mod.EventBusSubscriber(modid = "ava")
public class AVACapabilities
{
    public static void registerAll()
    {
        // The factory given here is what getDefaultInstance uses in Provider, so every attached
        // player gets a new PlayerAction.
        CapabilityManager.INSTANCE.register(IPlayerAction.class, new PlayerAction.Storage(), PlayerAction::new);
        CapabilityManager.INSTANCE.register(IWorldData.class, new WorldData.Storage(), WorldData::new);
    }

    @SubscribeEvent
    public static void attachToEntity(AttachCapabilitiesEvent<Entity> event)
    {
        // Only players get player_action. Other entities get nothing from this handler.
        if (event.getObject() instanceof PlayerEntity)
            event.addCapability(new ResourceLocation(AVA.MODID, "player_action"), new Provider<>(PlayerAction.CAPABILITY));
    }

    @SubscribeEvent
    public static void attachToWorld(AttachCapabilitiesEvent<World> event)
    {
        // Every world gets world_data, with no filter on the world.
        event.addCapability(new ResourceLocation(AVA.MODID, "world_data"), new Provider<>(WorldData.CAPABILITY));
    }

    /** Holds one capability instance and saves it through the capability's storage. */
    public static class Provider<T> implements ICapabilitySerializable<INBT>
    {
        private final Capability<T> capability;
        private final T instance;

        public Provider(Capability<T> capability)
        {
            this.capability = capability;
            // The instance is created once per Provider and lives as long as it does, so every
            // getCapability call on one object returns the same state.
            this.instance = capability.getDefaultInstance();
        }

        @Override
        public <C> LazyOptional<C> getCapability(Capability<C> cap, Direction side)
        {
            // The requested capability is compared by identity. Any other capability gets an empty
            // optional, and a match gets a new LazyOptional around the same instance.
            return cap == capability ? LazyOptional.of(() -> instance).cast() : LazyOptional.empty();
        }

        @Override
        public INBT serializeNBT()
        {
            // The side passed to the storage is null, so Storage implementations here must not
            // rely on it.
            return capability.getStorage().writeNBT(capability, instance, null);
        }

        @Override
        public void deserializeNBT(INBT nbt)
        {
            // Loading writes into the existing instance rather than replacing it, so references
            // handed out earlier stay valid.
            capability.getStorage().readNBT(capability, instance, null, nbt);
        }
    }
}
