package app.context;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/**
 * Wraps a Context and exposes it together with its Application.
 */
public final class ContextHolder {

    /**
     * Set once by the constructor, which does not check for null.
     */
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Application getApplication() {
        return Contexts.getApplication(context);
    }
}
