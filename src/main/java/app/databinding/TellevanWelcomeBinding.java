/*
 * Abstract base binding for a welcome layout with a button, two icons, a title and a subtitle; a
 * subclass maps the views and passes them up through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only view references for the tellevan_welcome layout. It declares no bindable variable, so the
 * views are filled from code.
 */
public abstract class TellevanWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * _localFieldCount is handed to ViewDataBinding to size its observed-field slots; each view is
     * stored exactly as passed, so the caller supplies the non-null views the annotations promise.
     */
    public TellevanWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
