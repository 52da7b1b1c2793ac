package app.shops.inject;

import it.dalvara.dea.view.support.shops.FindShopsFragment;

/**
 * FindShopsFragmentBase casts its generated component to this type so it can inject itself.
 */
public interface FindShopsFragmentInjector {
    void injectFindShopsFragment(FindShopsFragment fragment);
}
