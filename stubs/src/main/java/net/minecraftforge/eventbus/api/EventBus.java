// Stand-in for Forge's event bus (host), not its code: delivers posted events to matching handlers in order.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Class<?> generic, Consumer<Event> call, Set<Class<?>> refused) {}

    private final List<Listener> listeners = new ArrayList<>();

    /** The event type of a lambda is unknown here; it is learnt when its cast fails inside the lambda class. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(null, null, e -> ((Consumer<Event>) listener).accept(e), new HashSet<>()));
    }

    /** A class registers its public static @SubscribeEvent methods, inherited ones included. */
    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> clazz = statics ? (Class<?>) target : target.getClass();
        for (Method m : clazz.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            Class<?> type = m.getParameterTypes()[0];
            Class<?> generic = null;
            Type param = m.getGenericParameterTypes()[0];
            if (GenericEvent.class.isAssignableFrom(type) && param instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
                generic = (Class<?>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
            }
            Object receiver = statics ? null : target;
            listeners.add(new Listener(type, generic, e -> invoke(m, receiver, e), null));
        }
    }

    private static void invoke(Method m, Object receiver, Event e) {
        try {
            m.setAccessible(true);
            m.invoke(receiver, e);
        } catch (InvocationTargetException ex) {
            if (ex.getCause() instanceof RuntimeException) throw (RuntimeException) ex.getCause();
            throw new RuntimeException(ex.getCause());
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (event.isCanceled()) break;
            if (l.type == null) {
                if (l.refused.contains(event.getClass())) continue;
                try {
                    l.call.accept(event);
                } catch (ClassCastException ex) {
                    // Lambda frames are hidden, so a cast that failed at the lambda's entry shows this
                    // bus on top (or no trace at all, once the JVM throws it without one); the
                    // listener is not asked about this event class again.
                    StackTraceElement[] trace = ex.getStackTrace();
                    String top = trace.length == 0 ? EventBus.class.getName() : trace[0].getClassName();
                    if (!top.contains("$$Lambda") && !top.equals(EventBus.class.getName())) throw ex;
                    l.refused.add(event.getClass());
                }
            } else if (l.type.isInstance(event) && (l.generic == null
                    || (event instanceof GenericEvent && l.generic == ((GenericEvent<?>) event).getGenericType()))) {
                l.call.accept(event);
            }
        }
        return event.isCanceled();
    }
}
