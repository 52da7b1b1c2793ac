/*
 * Holds a confirm button and two text views of a bound layout as final fields, assigned once by
 * the constructor from views that a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class DialogButtonsBinding3 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView messageText;

    public DialogButtonsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatButton confirmButton, TextView cancelText, TextView messageText) {
        // The local field count goes to ViewDataBinding unchanged, and the three views are stored
        // as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelText = cancelText;
        this.messageText = messageText;
    }
}
