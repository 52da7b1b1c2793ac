/*
 * Declares the one method that injects dependencies into a VeryErrorRechargeFragment.
 */
package app.error;

import it.dalvara.dea.view.error.VeryErrorRechargeFragment;

public interface VeryErrorRechargeComponent {
    void injectVeryErrorRechargeFragment(VeryErrorRechargeFragment fragment);
}
