package app.mgm.ui;

import it.dalvara.dea.view.mgm.MgmBonusFragment;

/**
 * Injects members into {@code MgmBonusFragment}.
 */
public interface MgmBonusFragmentComponent {

    /**
     * Called at most once per instance, from MgmBonusFragmentBase.inject.
     */
    void injectMgmBonusFragment(MgmBonusFragment mgmBonusFragment);

}
