package app.consents;

import app.di.support.d;

import tb.a;

public final class ConsentsViewModelKey implements a {

    /**
     * The key is derived from the class name returned by ConsentsViewModelName.
     */
    public static String getKey() {
        return d.d(ConsentsViewModelName.getClassName());
    }
}
