// Stand-in for Forge's event bus (host), not its code: where handlers are added and events posted.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    void register(Object target);

    /** Returns true when a handler cancelled the event. */
    boolean post(Event event);
}
