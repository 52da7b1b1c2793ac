/*
 * Holds two text views and the DetailsTrafficViewModel they bind to; a concrete subclass
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

public abstract class TrafficDetailsBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    // variables
    @Bindable
    public DetailsTrafficViewModel detailsViewModel;

    public TrafficDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Accepts null; the detailsViewModel field stays null until it is assigned.
     */
    public abstract void setViewModel(@Nullable DetailsTrafficViewModel viewModel);
}
