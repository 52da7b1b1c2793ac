/*
 * Declares the overlay layout's binding with the current-line container, the title view and a
 * view-model variable. Subclasses implement setViewModel to store the model and request a rebind.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardNewOverlayBinding extends ViewDataBinding {

    // variables
    @Bindable
    public DashboardViewModel mViewModel;

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;

    public DashboardNewOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }

    /**
     * Implementations keep the model in mViewModel, which their executeBindings reads.
     */
    public abstract void setViewModel(@Nullable DashboardViewModel ViewModel);
}
