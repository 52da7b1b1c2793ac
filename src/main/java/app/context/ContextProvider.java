package app.context;

import android.content.Context;

import app.di.support.Preconditions;

/**
 * Context provider.
 */
public final class ContextProvider implements tb.a {

    /**
     * get Context.
     *
     * @param contextHolder contextHolder
     * @return Context
     */
    public static Context provideContext(ContextHolder contextHolder) {
        // Passes on the raw Context, not its Application; a null holder throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(contextHolder.getContext());
    }
}
