/*
 * Declares the hook a Hilt component calls to inject an AbroadFragment.
 */
package abroad.injection;

import it.dalvara.dea.view.abroad.home.AbroadFragment;

public interface AbroadFragmentEntryPoint {
    void injectAbroadFragment(AbroadFragment fragment);
}
