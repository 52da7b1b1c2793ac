package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.changeorder.ChangeOrderOffer;

/**
 * Written from its caller PromoCardBinding (cardview_with_ribbon_addon_travel): the travel add-on
 * card with a ribbon, its button, ribbon image and included addon_travel_activable block, in the
 * order PromoCardBinding passes them, and the offer it shows.
 */
public abstract class ActionImageBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatImageView ribbonImage;
    @NonNull
    public final PriceSummaryBinding includedView;
    @Bindable
    public ChangeOrderOffer action;

    public ActionImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, AppCompatImageView ribbonImage, PriceSummaryBinding includedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.ribbonImage = ribbonImage;
        this.includedView = includedView;
    }
}
