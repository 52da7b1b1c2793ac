/*
 * Single method through which ConsentsFragment receives its dependencies, called once by
 * BaseConsentsFragment.
 */
package app.consents;

import it.dalvara.dea.view.profile.consents.ConsentsFragment;

public interface ConsentsFragmentInjector {
    void inject(ConsentsFragment arg);
}
