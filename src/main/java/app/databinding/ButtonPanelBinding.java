package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import addon.AddOn;

/**
 * Written from its caller AddOnStateBinding (cardview_activated_without_ribbon_addon_travel): the
 * active travel add-on card's state text, button, included addon_travel bar and date text, in the
 * order AddOnStateBinding passes them, and the add-on it shows.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView stateText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AddonTravelBinding buttonBar;
    @NonNull
    public final AppCompatTextView dataText;
    @Bindable
    public AddOn dialogState;

    public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView stateText, Button actionButton, AddonTravelBinding buttonBar, AppCompatTextView dataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateText = stateText;
        this.actionButton = actionButton;
        this.buttonBar = buttonBar;
        this.dataText = dataText;
    }
}
