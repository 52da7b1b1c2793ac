/*
 * Declares the injection entry point that MgmBonusFriendFragmentBase.inject reaches through the
 * generated component.
 */
package app.mgm.ui;

import it.dalvara.dea.view.mgm.MgmBonusFriendFragment;

/**
 * Injects members into {@code MgmBonusFriendFragment}.
 */
public interface MgmBonusFriendFragmentComponent {

    void injectMgmBonusFriendFragment(MgmBonusFriendFragment mgmBonusFriendFragment);

}
