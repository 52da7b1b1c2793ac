/*
 * Declares the typed view handles and view-model slots for the details screen, and leaves the
 * binding work to a concrete subclass. The constructor passes the root and the observer-slot count
 * to ViewDataBinding. It then keeps direct references to the buttons, the text views and three
 * nested layout bindings. The three @Bindable fields hold whatever the subclass setters store, and
 * they are read back during binding.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.details.DetailsViewModel;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

public abstract class DetailsFragmentBinding extends ViewDataBinding {

  @NonNull public final Button buyNewSimButton;

  @NonNull public final AppCompatButton buyNewSmartphoneButton;

  @NonNull public final OfferDetailsLayoutBinding offerDetailsLayout;

  @NonNull public final OfferAmountLayoutBinding offerAmountLayout;

  @NonNull public final AppCompatTextView actionText;

  @NonNull public final LayoutMenuDetailsBinding layoutMenuDetails;

  @NonNull public final AppCompatTextView offerItemText;

  /**
   * Of the three view models, only this one has a getter here; the other two are reached through
   * their public fields.
   */
  @Bindable public TalbeBexViewModel mTalbeBexViewModel;

  @Bindable public DashboardViewModel mDashboardViewModel;

  @Bindable public DetailsViewModel mDetailsViewModel;

  /**
   * The two Guideline arguments are accepted but not stored, so only the views listed as fields
   * stay reachable.
   */
  public DetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buyNewSimButton, AppCompatButton buyNewSmartphoneButton,
      OfferDetailsLayoutBinding offerDetailsLayout, OfferAmountLayoutBinding offerAmountLayout,
      Guideline guidelineEnd, Guideline guidelineStart, AppCompatTextView actionText,
      LayoutMenuDetailsBinding layoutMenuDetails, AppCompatTextView offerItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyNewSimButton = buyNewSimButton;
    this.buyNewSmartphoneButton = buyNewSmartphoneButton;
    this.offerDetailsLayout = offerDetailsLayout;
    this.offerAmountLayout = offerAmountLayout;
    this.actionText = actionText;
    this.layoutMenuDetails = layoutMenuDetails;
    this.offerItemText = offerItemText;
  }

  public abstract void setTalbeBexViewModel(@Nullable TalbeBexViewModel talbeBexViewModel);

  /**
   * Returns the field as last assigned; it is null until a setter assigns it.
   */
  @Nullable
  public TalbeBexViewModel getTalbeBexViewModel() {
    return mTalbeBexViewModel;
  }

  public abstract void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel);

  public abstract void setDetailsViewModel(@Nullable DetailsViewModel detailsViewModel);
}
