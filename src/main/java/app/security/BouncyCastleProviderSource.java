package app.security;

import java.security.Provider;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Provider source of the Bouncy Castle Provider.
 */
public final class BouncyCastleProviderSource extends ProviderSource {
    /**
     * Secured provider taken from the BouncyCastle security library.
     */
    public static final Provider PROVIDER = new BouncyCastleProvider();

    @Override
    public Provider createProvider() {
        // Every call returns the same shared instance, created once when this class loads.
        return PROVIDER;
    }
}
