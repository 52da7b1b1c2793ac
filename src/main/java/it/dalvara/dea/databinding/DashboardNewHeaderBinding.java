/*
 * Declares the header layout's binding: an included expired-bundle card binding, the container,
 * the icon and a view-model variable. Subclasses implement the variable's setter to store the
 * model and mark the binding for a rebind.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardNewHeaderBinding extends ViewDataBinding {

    @Bindable
    public DashboardViewModel mViewModel;
    @NonNull
    public final DashboardBundleExpiredCardBinding bundleExpiredCard;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;

    public DashboardNewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, DashboardBundleExpiredCardBinding bundleExpiredCard, LinearLayout container, ImageView image, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bundleExpiredCard = bundleExpiredCard;
        this.container = container;
        this.icon = icon;
    }

    /**
     * The implementation in DashboardNewHeaderBindingImpl also hands the model on to the included
     * card during executeBindings.
     */
    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
