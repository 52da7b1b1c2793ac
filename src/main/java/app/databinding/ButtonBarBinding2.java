/*
 * Abstract binding base exposing a button, a nested SpeedometerDetailBinding used as the bottom
 * bar, and a bindable ChangeOrderOffer view model; a subclass supplies the views, which the
 * constructor stores after ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.changeorder.ChangeOrderOffer;

public abstract class ButtonBarBinding2 extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final SpeedometerDetailBinding bottomBar;
    @Bindable
    public ChangeOrderOffer mViewModel;

    public ButtonBarBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button button, SpeedometerDetailBinding bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.bottomBar = bottomBar;
    }

}
