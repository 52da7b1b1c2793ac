/*
 * Abstract base holder for a pricing layout with two guidelines, a container and four text views,
 * among them a strike-through view and a no-padding view, all fixed as final fields in the
 * constructor. It also has a bindable TalbeBexViewModel that stays null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;
import it.dalvara.dea.widget.ObliqueStrikeTextView;

public abstract class TalbeBexBinding5 extends ViewDataBinding {
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ObliqueStrikeTextView oldPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView monthlyText;
    @NonNull
    public final NoPaddingTextView discountText;
    @Bindable
    public TalbeBexViewModel mViewModel;

    public TalbeBexBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline startGuide
        , Guideline endGuide
        , LinearLayout container
        , ObliqueStrikeTextView oldPriceText
        , TextView priceText
        , TextView monthlyText
        , NoPaddingTextView discountText
    ) {
        // The first three arguments go unchanged to ViewDataBinding; each view argument is then
        // stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.container = container;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.monthlyText = monthlyText;
        this.discountText = discountText;
    }

}
