package app.di.support;

import javax.inject.Provider;

/**
 * Provider that calls its delegate only once and caches the result for later calls.
 */
@SuppressWarnings("rawtypes")
public final class DoubleCheckProvider<T> implements Provider<T> {
    /**
     * Sentinel distinct from every provided value, so a null result is cached too and the delegate
     * runs only once.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * The cast is unchecked: it holds only because every stored value comes from a Provider
     * of T.
     */
    @Override
    @SuppressWarnings("unchecked")
        // cast only happens when result comes from the provider
    public T get() {
        // Fast path is one volatile read; once a value is stored, calls never lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, since another thread may have stored the value while
                // this one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // Check whether the call to provider.get() has already set the instance re-entrantly.
                    Object currentInstance = instance;
                    // The lock is re-entrant, so the delegate may have called get() on this
                    // provider and stored a value already.
                    instance = checkRecursion(currentInstance, result);

                    // Null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Wraps the given provider in a caching provider, unless it already is one.
     */
    public static <P extends Provider<T>, T> Provider<T> doubleCheck(P provider) {
        Preconditions.checkNotNull(provider);

        // Skips wrapping a caching provider a second time.
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        return new DoubleCheckProvider<T>(provider);
    }

    /**
     * Throws if a re-entrant call has already stored a different instance; otherwise returns {@code result}.
     */
    public static Object checkRecursion(Object currentInstance, Object result) {
        // Getting the same object back from a re-entrant call is accepted.
        if ((currentInstance != UNINITIALIZED) && currentInstance != result) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentInstance
                            + " & "
                            + result
                            + ". This is likely due to a "
                            + "circular dependency.");
        }
        return result;
    }
}
