/*
 * Returns the fully qualified EmailManagementViewModel class name as one fixed string constant.
 */
package profile.emailmanagement;

/**
 * get viewModelClassName.
 */
public final class EmailManagementViewModelNameConstants {

    public static String getViewModelClassName() {
        return "it.dalvara.dea.view.profile.emailmanagement.EmailManagementViewModel";
    }
}
