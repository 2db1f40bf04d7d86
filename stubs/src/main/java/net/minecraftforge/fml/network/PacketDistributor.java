// Stand-in for Forge (host), not its code: who a server message goes to.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget noArg() { return new PacketTarget(this); }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this); }

    public static class PacketTarget {
        private final PacketDistributor<?> distributor;

        PacketTarget(PacketDistributor<?> distributor) { this.distributor = distributor; }

        public boolean toAll() { return distributor == ALL; }
    }
}
