/*
 * Declares the bonus credit info binding. The constructor hands component, root and field count to
 * ViewDataBinding and keeps the title and subtitle views, while mViewModel starts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import it.dalvara.dea.view.topup.TopUpViewModel;

/**
 * One bound view model with no setter declared here. Only the two text views are held.
 */
public abstract class FragmentInfoBonusCreditBinding extends androidx.databinding.ViewDataBinding {
    /**
     * This class has no getter for it, so callers read and write the field directly.
     */
    @Bindable
    public TopUpViewModel mViewModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;

    public FragmentInfoBonusCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView titleView,
            androidx.appcompat.widget.AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
