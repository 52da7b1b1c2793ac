package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ledger.DebitsCreditsRecharges;
import it.dalvara.dea.view.offer.credit.CreditFragment;

/**
 * Base holder for one credit entry. Its seven views are final and set in the constructor. It also
 * has two bindable values, a DebitsCreditsRecharges model and a CreditFragment.CardLoadingStates
 * listener, and both stay null until assigned.
 */
public abstract class CreditBinding extends ViewDataBinding {
    @Bindable
    public DebitsCreditsRecharges mModel;
    @Bindable
    public CreditFragment.CardLoadingStates mListener;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayout rowContainer;

    public CreditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , TextView titleView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , TextView valueView
        , TextView labelView
        , TextView subtitleView
        , LinearLayout rowContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.subtitleView = subtitleView;
        this.rowContainer = rowContainer;
    }

}
