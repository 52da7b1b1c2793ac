/*
 * Declares the view handles and the view-model slot for the offer details layout: the roaming
 * subtitle, container and tooltip, the used and total giga texts, and a DetailsViewModel. The
 * constructor only stores the views it receives from the inflated layout. Subclasses implement
 * setViewModel to store the model in mViewModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.details.DetailsViewModel;

public abstract class OfferDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView roamingSubtitle;

  @NonNull
  public final LinearLayout offerDetailsLayout;

  @NonNull
  public final RelativeLayout roamingTrafficLayout;

  @NonNull
  public final ImageView roamingTrafficTooltip;

  @NonNull
  public final AppCompatTextView usedGigaText;

  @NonNull
  public final AppCompatTextView totalGigaText;

  /**
   * Written by the subclass's setViewModel, which also fires the bindable property change; it
   * starts null.
   */
  @Bindable
  public DetailsViewModel mViewModel;

  public OfferDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView roamingSubtitle, LinearLayout offerDetailsLayout,
      RelativeLayout roamingTrafficLayout, ImageView roamingTrafficTooltip, AppCompatTextView usedGigaText,
      AppCompatTextView totalGigaText) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.roamingSubtitle = roamingSubtitle;
    this.offerDetailsLayout = offerDetailsLayout;
    this.roamingTrafficLayout = roamingTrafficLayout;
    this.roamingTrafficTooltip = roamingTrafficTooltip;
    this.usedGigaText = usedGigaText;
    this.totalGigaText = totalGigaText;
  }

  public abstract void setViewModel(@Nullable DetailsViewModel viewModel);
}
