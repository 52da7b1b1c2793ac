package app.auth;

import dagger.internal.Preconditions;

public final class MainViewModelKeyProvider implements tb.a {

    /**
     * The key comes only from MainViewModelNames, passed through Preconditions.checkNotNullFromProvides.
     */
    public static String mainViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MainViewModelNames.mainViewModelName());
    }
}
