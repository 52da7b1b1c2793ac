/*
 * Returns the fully qualified VeryProtettiViewModel class name as a fixed string.
 */
package app.onboarding;

/**
 * get viewModelClassName.
 */
public final class VeryProtettiViewModelNameConstants {

    public static String getViewModelClassName() {
        return "it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel";
    }
}
