/*
 * Declares the views of the manage-lines layout, one included child binding and a bindable
 * DashboardViewModel, and leaves the binding logic to a subclass. The constructor hands the root
 * and the local field count to ViewDataBinding and then stores each view it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class ManageLinesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout donutLayout;
    @NonNull
    public final LinearLayout restartContainer;
    @NonNull
    public final AppCompatTextView totalTraffic;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout bodyContainer;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatButton cancelButton;
    /**
     * This is a nested binding for the included layout, not a view. The subclass passes the view
     * model, lifecycle owner, invalidation and binding passes on to it.
     */
    @NonNull
    public final LayoutSwitchFavoriteLineBinding includedCounter;

    /**
     * Public and writable, but assigning it directly sets no dirty bit and requests no rebind. The
     * subclass's setViewModel does both and notifies id 49.
     */
    @Bindable
    public DashboardViewModel mViewModel;

    /**
     * Parameter order differs from field order: icon comes second and totalTraffic last. Callers
     * must follow the parameters, not the fields.
     */
    public ManageLinesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, AppCompatImageView icon, LinearLayout bodyContainer, LinearLayout donutLayout,
        LinearLayout restartContainer, AppCompatButton confirmButton, AppCompatButton cancelButton,
        LayoutSwitchFavoriteLineBinding includedCounter, AppCompatTextView totalTraffic) {
        // _localFieldCount is passed straight to ViewDataBinding as the number of observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.donutLayout = donutLayout;
        this.restartContainer = restartContainer;
        this.totalTraffic = totalTraffic;
        this.icon = icon;
        this.bodyContainer = bodyContainer;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.includedCounter = includedCounter;
    }

    /**
     * Implementations store the model and schedule a rebind. Null is allowed, and the views are
     * then bound as if each LiveData held no value.
     */
    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
