/*
 * Abstract binding for one row of the credit list: it holds the row's views, the bindable item and
 * the handler that decides whether the row's detail layout shows, leaving the binding logic to the
 * implementation.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.offer.credit.CreditFragment;
import it.dalvara.windmanager.model.customs.DebitsCreditsRecharges;

public abstract class CreditRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Detail section whose visibility the implementation drives from the visibility handler.
     */
    @NonNull
    public final LinearLayout rowLayout;

    @Bindable
    public DebitsCreditsRecharges mItem;

    /**
     * Consulted for a per-item LiveData and asked to toggle on icon clicks by the implementation.
     */
    @Bindable
    public CreditFragment.VisibilityHandler mVisibilityHandler;

    public CreditRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, TextView titleText, ImageView secondaryIcon, TextView amountText,
            TextView dateText, TextView descriptionText, LinearLayout rowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.secondaryIcon = secondaryIcon;
        this.amountText = amountText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.rowLayout = rowLayout;
    }
}
