/*
 * Declares the injection entry point that InfoBonusCreditFragmentBase.inject reaches through the
 * generated component.
 */
package app.mgm.ui;

import it.dalvara.dea.view.mgm.InfoBonusCreditFragment;

/**
 * Injects members into {@code InfoBonusCreditFragment}.
 */
public interface InfoBonusCreditFragmentComponent {

    void injectInfoBonusCreditFragment(InfoBonusCreditFragment infoBonusCreditFragment);

}
