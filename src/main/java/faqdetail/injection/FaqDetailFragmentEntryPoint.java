/*
 * Declares the hook a Hilt component calls to inject a FaqDetailFragment.
 */
package faqdetail.injection;

import it.dalvara.dea.view.support.faqdetail.FaqDetailFragment;

public interface FaqDetailFragmentEntryPoint {
    void injectFaqDetailFragment(FaqDetailFragment fragment);
}
