package app.auth;

public final class MainViewModelKeyProvider implements tb.a {

    /**
     * The key comes only from MainViewModelNames, passed through n3.d.d.
     */
    public static String mainViewModelKey() {
        return n3.d.d(MainViewModelNames.mainViewModelName());
    }
}
