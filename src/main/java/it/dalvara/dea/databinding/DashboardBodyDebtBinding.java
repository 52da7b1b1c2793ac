/*
 * Abstract binding for the dashboard's debt section that keeps six of its views in fields and
 * declares setters for a dashboard view model and an offer item, which the implementation binds.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.dashboard.pager.OfferItem;

public abstract class DashboardBodyDebtBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * Written by the implementation's setViewModel; this class declares no matching field for the
     * offer item.
     */
    @Bindable
    public DashboardViewModel mViewModel;

    /**
     * The separator, day and expiry texts, the two text buttons, the guidelines, the button layout
     * and the debt title are accepted as arguments but not stored, so only the six fields can be
     * reached from this binding.
     */
    public DashboardBodyDebtBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, View debtSeparator, TextView debtTextDays,
            TextView titleText, TextView debtTextExpire, TextView subtitleText,
            TextView topupBtnVery, TextView dialBtnVery, TextView amountText, Guideline buttonEnd,
            LinearLayout buttonLayout, Button firstButton, Button secondButton,
            Guideline buttonStart, AppCompatTextView debtTitle, Guideline debtTitleEnd) {
        // Passes the binding component, root and local field count on to ViewDataBinding before
        // the six views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Both setters are left to the implementation, which decides how each value reaches the stored
     * views.
     */
    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

    public abstract void setOfferItem(@Nullable OfferItem offerItem);
}
