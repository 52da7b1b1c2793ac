package profile.emailmanagement;

import app.di.support.Preconditions;

/**
 * get view model Name Provider.
 */
public final class EmailManagementViewModelNameProvider implements tb.a {

    /**
     * get ViewModelName.
     *
     * @return viewmodel Name
     */
    public static String getViewModelName() {
        // The name comes only from EmailManagementViewModelNameConstants; edit it there, not here.
        return Preconditions.checkNotNullFromProvides(EmailManagementViewModelNameConstants.getViewModelClassName());
    }
}
