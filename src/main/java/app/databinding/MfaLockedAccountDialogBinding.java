/*
 * Base type for the locked-account dialog. It exposes its continue button, two text views and icon
 * as final fields set once in the constructor, and it declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MfaLockedAccountDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatButton continueButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatImageView iconImage;

    public MfaLockedAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton continueButton, TextView titleText, TextView subtitleText, AppCompatImageView iconImage) {
        // The local field count goes to the base class unchanged. The subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }
}
