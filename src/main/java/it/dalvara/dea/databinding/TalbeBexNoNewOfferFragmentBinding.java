/*
 * Declares the typed view fields for the no-new-offer screen: a container layout and a button to
 * buy a new SIM.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TalbeBexNoNewOfferFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button buyNewSimButton;

    /**
     * Of the views passed in, only the container and the button are kept as fields.
     */
    public TalbeBexNoNewOfferFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   LinearLayout container, Button buyNewSimButton, TextView confirmTalbeBexMessage, TextView confirmTalbeBexTitle, ImageView imgBuyNewSimCo, TextView txtBuyNewSimCo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.buyNewSimButton = buyNewSimButton;
    }
}
