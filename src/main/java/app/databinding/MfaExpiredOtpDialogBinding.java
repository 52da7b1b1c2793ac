/*
 * Base type for the expired-code dialog. It exposes the confirm button, two text views and icon as
 * final fields, which the subclass passes in from its mapped view slots. It declares no bindable
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MfaExpiredOtpDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final AppCompatImageView iconView;

    public MfaExpiredOtpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton confirmButton,
                                  TextView labelText, TextView valueText, AppCompatImageView iconView) {
        // The local field count is passed on unchanged. The subclass passes 0 because it watches
        // no observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.labelText = labelText;
        this.valueText = valueText;
        this.iconView = iconView;
    }
}
