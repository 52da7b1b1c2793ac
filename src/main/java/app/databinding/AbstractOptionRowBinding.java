package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dashboard2.DashboardOffer;

/**
 * Binding of one row of the dashboard's offers popup (popup_viewholder): the option name and the
 * divider below it, with the row's plan offer as its variable. {@link OptionRowBindingImpl}
 * implements it.
 */
public abstract class AbstractOptionRowBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView optionName;

    @Bindable
    public DashboardOffer.PlanOffer viewModel;

    public AbstractOptionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, TextView optionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.optionName = optionName;
    }

    public abstract void setViewModel(@Nullable DashboardOffer.PlanOffer viewModel);
}
