package app.mgm.ui;

import it.dalvara.dea.view.mgm.MgmWelcomeFragment;

/**
 * Injects members into {@code MgmWelcomeFragment}.
 */
public interface MgmWelcomeFragmentComponent {

    /**
     * Called at most once per instance, from MgmWelcomeFragmentBase.inject.
     */
    void injectMgmWelcomeFragment(MgmWelcomeFragment welcomeFragment);

}
