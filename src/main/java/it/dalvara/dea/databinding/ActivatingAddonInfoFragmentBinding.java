/*
 * Declares the close button, message text and title text of the add-on activation info layout for
 * a binding subclass, which passes its local field count up.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivatingAddonInfoFragmentBinding extends ViewDataBinding {

    public ActivatingAddonInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button closeButton, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }

    @NonNull
    public final Button closeButton;
}
