package fragment.base;

import it.dalvara.dea.view.login.recoverycredentials.RecoveryCredentials;

/**
 * RecoveryCredentialsBase casts the generated component to this to inject RecoveryCredentials.
 */
public interface RecoveryCredentialsInjector {
    void injectRecoveryCredentials(RecoveryCredentials recoveryCredentials);
}
