/*
 * Base type for the error dialog. It exposes the dialog's button, two text views and icon as final
 * fields and has no bindable variables. The subclass supplies the views, cast from its mapped
 * slots, in the parameter order primaryButton, firstTextView, secondTextView, iconImage.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MfaErrorDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final AppCompatImageView iconImage;

    public MfaErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton primaryButton
        , TextView firstTextView
        , TextView secondTextView
        , AppCompatImageView iconImage
        ) {
        // The local field count passes straight through. The subclass passes 0 because it observes
        // nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.iconImage = iconImage;
    }

}
