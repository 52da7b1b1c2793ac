/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, with no children looked up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public RootOnlyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RootOnlyBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass the cast and be stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RootOnlyBinding((ConstraintLayout) rootView);
    }
}
