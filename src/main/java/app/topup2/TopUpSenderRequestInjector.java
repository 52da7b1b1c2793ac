package app.topup2;

import it.dalvara.dea.view.topup.topupsenderrequest.TopUpSenderRequestFragment;

/**
 * Injection entry point for TopUpSenderRequestFragment; TopUpSenderRequestFragmentBase obtains it and calls it
 * once.
 */
public interface TopUpSenderRequestInjector {
    void inject(TopUpSenderRequestFragment arg);
}
