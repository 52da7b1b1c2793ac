/*
 * Abstract binding base holding a title, a subtitle, a button, an icon and a nested
 * SpeedometerDetailBinding bottom bar, plus a bindable AddOn view model; the constructor passes
 * setup values to ViewDataBinding and stores the five views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import addon.AddOn;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Button button;
    @NonNull
    public final AppCompatImageView iconImage;
    /**
     * Holds another binding object rather than a view, so the included layout's own views are
     * reached through it.
     */
    @NonNull
    public final SpeedometerDetailBinding bottomBar;
    @NonNull
    public final AppCompatTextView subtitleText;
    @Bindable
    public AddOn mViewModel;

    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, Button button, AppCompatImageView iconImage, SpeedometerDetailBinding bottomBar, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.button = button;
        this.iconImage = iconImage;
        this.bottomBar = bottomBar;
        this.subtitleText = subtitleText;
    }

}
