// Stand-in for Forge (host), not its code: the base of objects (entities, worlds) that gather capabilities when made.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private final List<ICapabilityProvider> providers = new ArrayList<>();
    private Map<ResourceLocation, ICapabilityProvider> named = Map.of();

    protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }

    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        named = event.getCapabilities();
        providers.addAll(named.values());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider provider : providers) {
            LazyOptional<T> value = provider.getCapability(cap, side);
            if (value.isPresent()) return value;
        }
        return LazyOptional.empty();
    }

    /** What the owner writes when it is saved: each serializable capability under its name. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CompoundNBT serializeCaps() {
        // Forge returns null here when no capability was attached, but this stub returns an empty
        // tag, and it has no deserializeCaps to read the tag back.
        CompoundNBT tag = new CompoundNBT();
        named.forEach((name, provider) -> {
            if (provider instanceof INBTSerializable) tag.func_218657_a(name.toString(), ((INBTSerializable<INBT>) provider).serializeNBT());
        });
        return tag;
    }
}
