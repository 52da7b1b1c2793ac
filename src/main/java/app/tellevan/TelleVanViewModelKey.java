package app.tellevan;

import app.di.support.Preconditions;

import tb.a;

public final class TelleVanViewModelKey implements a {

    /**
     * The key is derived from the class name returned by TelleVanViewModelName.
     */
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(TelleVanViewModelName.getClassName());
    }
}
