package app.context;

import android.app.Application;
import android.content.Context;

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
        return i3.a.a(context);
    }
}
