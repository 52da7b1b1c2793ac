package profile.emailmanagement;

import it.dalvara.dea.view.profile.emailmanagement.EmailManagementFragment;

/**
 * injectEmailManagementFragment.
 */
public interface EmailManagementFragmentInjector {
    /**
     * injectEmailManagementFragment.
     *
     * @param emailManagementFragment emailManagementFragment
     */
    void injectEmailManagementFragment(EmailManagementFragment emailManagementFragment);
}
