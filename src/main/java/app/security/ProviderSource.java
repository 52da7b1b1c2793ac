package app.security;

import java.security.Provider;

/**
 * Extendable source of the provider instances used to get certain procedures.
 */
public abstract class ProviderSource {
    /**
     * Main instance of the provider source.
     */
    public static ProviderSource instance = new BouncyCastleProviderSource();

    /**
     * Get special provider from the static instance.
     * @return provider
     */
    public static Provider getProvider() {
        // The static field is read on each call, so reassigning instance changes the provider
        // returned from then on.
        return instance.createProvider();
    }

    /**
     * Get the provider supplied by this source.
     * @return provider
     */
    public abstract Provider createProvider();
}
