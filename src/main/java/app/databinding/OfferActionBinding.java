package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import addon.AddOn;

/**
 * Base holder for the offer-action layout. It has four views fixed at construction and a bindable
 * AddOn model. _localFieldCount passes straight to ViewDataBinding.
 */
public abstract class OfferActionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final SpeedometerDetailBinding footer;
    @NonNull
    public final AppCompatTextView subtitleText;
    @Bindable
    public AddOn mModel;

    public OfferActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , Button confirmButton
        , SpeedometerDetailBinding footer
        , AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.footer = footer;
        this.subtitleText = subtitleText;
    }

}
