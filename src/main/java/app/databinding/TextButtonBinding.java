/*
 * Abstract binding base for a layout with a message text, an action button, a subtitle and an
 * included bar layout whose own SpeedometerBinding2 is held as a field. It stores the views given
 * to its constructor and exposes a bindable AddOn view model for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import addon.AddOn;

public abstract class TextButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final SpeedometerBinding2 includedBar;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @Bindable
    public AddOn viewModel;

    public TextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatTextView messageText, Button actionButton, SpeedometerBinding2 includedBar,
                             AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.includedBar = includedBar;
        this.subtitleText = subtitleText;
    }

}
