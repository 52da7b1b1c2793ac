package app.onboarding;

import app.di.support.Preconditions;

/**
 * get view model Name Provider.
 */
public final class VeryProtettiViewModelNameProvider implements tb.a {

    /**
     * get ViewModelName.
     *
     * @return viewmodel Name
     */
    public static String getViewModelName() {
        // The name comes only from VeryProtettiViewModelNameConstants; edit it there, not here.
        return Preconditions.checkNotNullFromProvides(VeryProtettiViewModelNameConstants.getViewModelClassName());
    }
}
