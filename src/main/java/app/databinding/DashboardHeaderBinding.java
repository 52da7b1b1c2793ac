/*
 * Declares the base binding for a header layout. It keeps final references to a button, two
 * guidelines, a title, an icon and a divider, plus a bindable DashboardViewModel whose setter each
 * concrete implementation must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardHeaderBinding extends ViewDataBinding {

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
     * each view handed over by the subclass constructor.
     */
    public DashboardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton confirmButton, Guideline startGuideline, Guideline endGuideline, TextView titleText, AppCompatImageView iconImage, View divider) {
        super( _bindingComponent, _root, _localFieldCount);
this.confirmButton = confirmButton;
this.startGuideline = startGuideline;
this.endGuideline = endGuideline;
this.titleText = titleText;
this.iconImage = iconImage;
this.divider = divider;
    }
    @NonNull public final AppCompatButton confirmButton;

    @NonNull public final Guideline startGuideline;

    @NonNull public final Guideline endGuideline;

    @NonNull public final TextView titleText;

    @NonNull public final AppCompatImageView iconImage;

    @NonNull public final View divider;

    @Bindable
    public DashboardViewModel dashboardViewModel;
    /**
     * Subclasses implement this. The base class only holds the dashboardViewModel field that the
     * setter fills.
     */
    public abstract void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel);

}
