/*
 * Holds the views of a details layout and two bindable models, DetailsViewModel and
 * DashboardViewModel, and leaves how the models are applied to a subclass through the two abstract
 * setters. The constructor only stores the views it is given, and exposes three of them again
 * under second names, so each such pair of fields refers to a single object.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.details.DetailsViewModel;

public abstract class DashboardDetailsBinding extends ViewDataBinding {

    @Bindable
    public DetailsViewModel mDetailsViewModel;
    @Bindable
    public DashboardViewModel mDashboardViewModel;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayoutCompat leftLayout;
    @NonNull
    public final LinearLayoutCompat rightLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;

    public DashboardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , LinearLayout container
        , LinearLayoutCompat leftLayout
        , LinearLayoutCompat rightLayout
        , AppCompatImageView iconImage
        , AppCompatTextView firstLabel
        , AppCompatTextView secondLabel
        ) {
        // _localFieldCount is passed through as is and sets how many observer slots the base class
        // keeps.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.iconImage = iconImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        // These are aliases, not new views: roamingInfoButton is iconImage,
        // roamingInfoCheckedButton is rightLayout and smsInfoButton is leftLayout. A final field
        // may be assigned here even though it is declared further down.
        this.roamingInfoButton = iconImage;
        this.roamingInfoCheckedButton = rightLayout;
        this.smsInfoButton = leftLayout;
    }

    /**
     * The info buttons under the names the offer details screen reads (its "infoRow" include): the
     * roaming traffic tooltip, the roaming traffic row and the national usage block.
     */
    @NonNull
    public final View roamingInfoButton;
    @NonNull
    public final View roamingInfoCheckedButton;
    @NonNull
    public final View smsInfoButton;

    /**
     * Implemented by the subclass, and null is allowed for either model.
     */
    public abstract void setDetailsViewModel(@Nullable DetailsViewModel detailsViewModel);

    public abstract void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel);

}
