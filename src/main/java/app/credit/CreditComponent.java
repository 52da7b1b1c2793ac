/*
 * Declares the one method that injects dependencies into a CreditFragment.
 */
package app.credit;

import it.dalvara.dea.view.offer.credit.CreditFragment;

public interface CreditComponent {
    void injectCreditFragment(CreditFragment fragment);
}
