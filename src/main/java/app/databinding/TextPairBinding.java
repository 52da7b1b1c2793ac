/*
 * Declares a binding with two text views and three bindable values, a Quota and two strings. Their
 * setters are left abstract for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dashboard.Quota;

public abstract class TextPairBinding extends ViewDataBinding {
    @Bindable
    public Quota vm;

    @Bindable
    public String firstText;

    @Bindable
    public String secondText;

    @NonNull
    public final TextView primaryTextView;

    @NonNull
    public final TextView secondaryTextView;

    /**
     * Only the two text views are fixed here. The bindable fields are not assigned in this
     * constructor, so they start as null.
     */
    public TextPairBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryTextView, TextView secondaryTextView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }

    public abstract void setViewModel(@Nullable Quota ViewModel);

    public abstract void setFirstText(@Nullable String FirstText);

    public abstract void setSecondText(@Nullable String SecondText);
}
