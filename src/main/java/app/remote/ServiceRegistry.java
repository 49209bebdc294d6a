package app.remote;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * The remote services of the app (remote config, installation store, …): set up once with the
 * app's RemoteConfig, by the app or by RemoteInitProvider from the resources, and holding one
 * instance of each component, made on first request.
 */
public final class ServiceRegistry {

    /**
     * Volatile so that getInstance, which reads without the lock, sees a fully built registry once
     * init has stored it.
     */
    private static volatile ServiceRegistry instance;

    private final Context context;
    private final RemoteConfig config;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ServiceRegistry(Context context, RemoteConfig config) {
        // Keeps the application context so that an Activity passed in is not held. The given
        // context is used when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    /** Sets up from the app's resources; null when they hold no RemoteConfig. */
    public static ServiceRegistry initialize(Context context) {
        RemoteConfig config = RemoteConfig.fromResources(context);
        return config == null ? null : init(context, config);
    }

    /** The first call wins; later calls return the registry already set up. */
    public static ServiceRegistry init(Context context, RemoteConfig config) {
        // A later call's config is ignored, and the registry keeps the first one.
        synchronized (ServiceRegistry.class) {
            if (instance == null) {
                instance = new ServiceRegistry(context, config);
            }
            return instance;
        }
    }

    public static ServiceRegistry getInstance() {
        ServiceRegistry registry = instance;
        if (registry == null) {
            // Any use before init or initialize throws.
            throw new IllegalStateException("ServiceRegistry is not initialized");
        }
        return registry;
    }

    public Context getContext() {
        return context;
    }

    public RemoteConfig getConfig() {
        return config;
    }

    /**
     * The component of this class, made on first request with a (Context, RemoteConfig), a
     * (Context) or a no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        // The lock covers creation too, so two threads never build two instances of one class. A
        // constructor calling get on this registry from the same thread re-enters without
        // blocking.
        Object component = components.get(type);
        if (component == null) {
            component = create(type);
            components.put(type, component);
        }
        return (T) component;
    }

    private <T> T create(Class<T> type) {
        try {
            // getDeclaredConstructors has no set order, so a class with both a two- and a
            // one-argument match may get either. Private constructors are used too.
            for (Constructor<?> c : type.getDeclaredConstructors()) {
                Class<?>[] params = c.getParameterTypes();
                c.setAccessible(true);
                if (params.length == 2 && params[0] == Context.class && params[1] == RemoteConfig.class) {
                    return type.cast(c.newInstance(context, config));
                }
                if (params.length == 1 && params[0] == Context.class) {
                    return type.cast(c.newInstance(context));
                }
            }
            // With no match, the no-argument constructor is used. Its absence throws
            // NoSuchMethodException, wrapped below.
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside the constructor also ends up here, wrapped.
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
