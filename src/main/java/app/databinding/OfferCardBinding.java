/*
 * Declares the base binding for a card layout. It holds final references to a title, subtitle,
 * action button, icon and an included price section, plus an AddOn bound as viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import addon.AddOn;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OfferCardBinding extends ViewDataBinding {

    /**
     * Stores the views supplied by the implementing subclass once the base ViewDataBinding is set
     * up.
     */
    public OfferCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, Button actionButton, AppCompatImageView iconImage, PlanDetailsBinding priceInfo, AppCompatTextView subtitleText) {
        super( _bindingComponent, _root, _localFieldCount);
this.titleText = titleText;
this.actionButton = actionButton;
this.iconImage = iconImage;
this.priceInfo = priceInfo;
this.subtitleText = subtitleText;
    }
    @NonNull public final AppCompatTextView titleText;

    @NonNull public final Button actionButton;

    @NonNull public final AppCompatImageView iconImage;

    /**
     * This is the included layout's own binding object, so its views are reached through priceInfo
     * rather than directly.
     */
    @NonNull public final PlanDetailsBinding priceInfo;

    @NonNull public final AppCompatTextView subtitleText;

    /**
     * viewModel is an AddOn. This base declares no setter for it.
     */
    @Bindable
    public AddOn viewModel;

}
