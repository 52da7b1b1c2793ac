package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import addon.AddOn;

/**
 * Holds the views of an AddOn card and its bindable vm. sectionView is the binding of an
 * included layout, not a plain view. Subclasses apply the values.
 */
public abstract class CardActionBinding extends ViewDataBinding {
    @Bindable
    public AddOn vm;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AddonTravelBinding sectionView;

    @NonNull
    public final AppCompatTextView subtitleView;

    public CardActionBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, Button actionButton, AppCompatImageView iconView, AddonTravelBinding sectionView, AppCompatTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.sectionView = sectionView;
        this.subtitleView = subtitleView;
    }
}
