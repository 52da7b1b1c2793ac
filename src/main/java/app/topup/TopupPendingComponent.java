/*
 * Declares the one method that injects dependencies into a TopupPendingFragment.
 */
package app.topup;

import it.dalvara.dea.view.topup.topuppending.TopupPendingFragment;

public interface TopupPendingComponent {
    void injectTopupPendingFragment(TopupPendingFragment fragment);
}
