// Stand-in for Forge's IEventBus (a class here, so the host can make buses): delivers each posted event to the
// listeners of its type, until one cancels it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(event -> {
            try {
                ((Consumer<Event>) listener).accept(event);
            } catch (ClassCastException e) {
                // A lambda listener names its event type only in its own cast. An event of another
                // type fails that cast in the hidden lambda frame, so the trace starts here; a cast
                // failing inside the listener's body starts elsewhere and is not swallowed.
                if (!e.getStackTrace()[0].getClassName().equals(IEventBus.class.getName())) throw e;
            }
        });
    }

    /** Registers the @SubscribeEvent methods of an object, or the static ones of a class. */
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            Class<?> eventType = method.getParameterTypes()[0];
            listeners.add(event -> {
                if (eventType.isInstance(event)) invoke(method, statics ? null : target, event);
            });
        }
    }

    private static void invoke(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean post(Event event) {
        for (Consumer<Event> listener : List.copyOf(listeners)) {
            // Stops at the first cancel, unlike Forge, which has priorities and still runs
            // listeners that receive canceled events.
            if (event.isCanceled()) break;
            listener.accept(event);
        }
        return event.isCanceled();
    }
}
