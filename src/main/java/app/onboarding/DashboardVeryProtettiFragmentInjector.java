package app.onboarding;

import it.dalvara.dea.view.veryprotetti.DashboardVeryProtettiFragment;

/**
 * injectDashboardVeryProtettiFragment.
 */
public interface DashboardVeryProtettiFragmentInjector {
    /**
     * injectDashboardVeryProtettiFragment.
     *
     * @param dashboardVeryProtettiFragment dashboardVeryProtettiFragment
     */
    void injectDashboardVeryProtettiFragment(DashboardVeryProtettiFragment dashboardVeryProtettiFragment);
}
