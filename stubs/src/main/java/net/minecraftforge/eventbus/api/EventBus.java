// Stand-in for Forge's event bus (host), not its code: delivers posted events to matching handlers in order.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Class<?> generic, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    /** The event type of a lambda is unknown here; it is found when its cast fails inside the lambda class. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(null, null, e -> ((Consumer<Event>) listener).accept(e)));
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
            listeners.add(new Listener(type, generic, e -> invoke(m, receiver, e)));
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
                try {
                    l.call.accept(event);
                } catch (ClassCastException ex) {
                    StackTraceElement[] trace = ex.getStackTrace();
                    // Lambda frames are hidden, so a cast that failed at the lambda's entry shows this bus on top.
                    String top = trace.length == 0 ? "" : trace[0].getClassName();
                    if (!top.contains("$$Lambda") && !top.equals(EventBus.class.getName())) throw ex;
                }
            } else if (l.type.isInstance(event) && (l.generic == null
                    || (event instanceof GenericEvent && l.generic == ((GenericEvent<?>) event).getGenericType()))) {
                l.call.accept(event);
            }
        }
        return event.isCanceled();
    }
}
