package app.inject;

/**
 * Gives an instance of T when asked (DoubleCheckLazy creates it once).
 */
public interface Provider<T> {
    /**
     * Called on demand; whether calls share one instance is up to the implementation.
     */
    T get();
}
