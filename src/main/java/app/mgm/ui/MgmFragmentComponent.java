package app.mgm.ui;

import it.dalvara.dea.view.mgm.MgmFragment;

/**
 * Injects members into {@code MgmFragment}.
 */
public interface MgmFragmentComponent {

    /**
     * Called at most once per instance, from MgmFragmentBase.inject.
     */
    void injectMgmFragment(MgmFragment mgmFragment);

}
