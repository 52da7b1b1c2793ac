/*
 * Declares a roaming fragment binding that holds an embedded body binding and a bindable
 * DashboardViewModel, with setViewModel left to the concrete subclass.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardRoamingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final DashboardNewBodyBinding bodyBinding;
    @Bindable
    public DashboardViewModel mViewModel;

    /**
     * The footer and bottom guideline are received but not stored as fields.
     */
    public DashboardRoamingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, DashboardNewBodyBinding bodyBinding, TextView footer, Guideline guidelineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyBinding = bodyBinding;
    }

    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

}
