// Stand-in for Minecraft (host), not its code: the properties a block's states have.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class StateContainer<O, S> {
    private final List<Property<?>> properties;

    private StateContainer(List<Property<?>> properties) { this.properties = Collections.unmodifiableList(properties); }

    public Collection<Property<?>> func_177623_d() { return properties; }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {}

        public Builder<O, S> func_206894_a(Property<?>... added) {
            // Properties are appended here with no checks, while the game's builder rejects
            // invalid or duplicate properties.
            Collections.addAll(properties, added);
            return this;
        }

        public StateContainer<O, S> build() { return new StateContainer<>(properties); }
    }
}
