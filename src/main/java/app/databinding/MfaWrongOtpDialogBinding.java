/*
 * Abstract base that holds the wrong-code dialog's icon, title, message and confirm button as
 * final fields, each set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MfaWrongOtpDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments come in the order button, message, title, icon, which differs from the field
     * order, so a subclass must pass the title before the icon.
     */
    public MfaWrongOtpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton confirmButton, TextView messageText, TextView titleText, AppCompatImageView iconImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.iconImage = iconImg;
        this.titleText = titleText;
    }

}
