/*
 * Holds the roaming-rates layout's views as public final fields, set once by the constructor, plus
 * a nullable view model that getViewModel returns. The subclass supplies the binding logic: it
 * passes the views in the constructor's fixed order and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import it.dalvara.dea.view.abroad.detail.AbroadDetailViewModel;

/**
 * Base of the roaming-rates binding (abroad_detail_fragment), written from its subclass
 * AbroadDetailBinding (the views in that constructor's order) and AbroadDetailFragment (the names
 * it reads).
 */
public abstract class AbroadDetailBindingBase extends ViewDataBinding {
  @NonNull public final TextView pulseView;
  @NonNull public final LinearLayout fromAbroadContainer;
  @NonNull public final LinearLayout fromItalyContainer;
  @NonNull public final AppCompatImageView icoCall;
  @NonNull public final AppCompatImageView icoCall2;
  @NonNull public final TextView dataPriceView;
  @NonNull public final TextView fromAbroadMinuteView;
  @NonNull public final TextView fromAbroadUnitView;
  @NonNull public final TextView unitRateView;
  @NonNull public final TextView italyPrefixView;
  @NonNull public final TextView prefixItalyView;
  @NonNull public final TextView prefixView;
  @NonNull public final TextView minuteRateView;
  @NonNull public final TextView receivedCall;
  @NonNull public final LinearLayout zonesContainer;
  @NonNull public final TextView geoZoneView;

  /**
   * Null until the subclass's setViewModel stores a model; this base class never assigns it.
   */
  @Nullable
  protected AbroadDetailViewModel viewModel;

  /**
   * Parameters are matched by position, and most names differ from the fields they fill:
   * clickDuration goes to pulseView, incomingCallData to dataPriceView, incomingCallReceived to
   * fromAbroadMinuteView, initialClickPrice to unitRateView, priceToMobileValue to minuteRateView
   * and zoneId to geoZoneView. Eleven parameters are TextViews, so swapping two of them still
   * compiles but fills the wrong fields.
   */
  public AbroadDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
      TextView clickDuration, LinearLayout fromAbroadContainer, LinearLayout fromItalyContainer,
      AppCompatImageView icoCall, AppCompatImageView icoCall2, TextView incomingCallData,
      TextView incomingCallReceived, TextView incomingCallSms, TextView initialClickPrice,
      TextView prefixFromItalyValue, TextView prefixItalyValue, TextView prefixValue,
      TextView priceToMobileValue, TextView receivedCall, LinearLayout zoneContainer,
      TextView zoneId) {
    // localFieldCount is the number of observable fields the subclass will register with
    // ViewDataBinding.
    super(bindingComponent, root, localFieldCount);
    this.pulseView = clickDuration;
    this.fromAbroadContainer = fromAbroadContainer;
    this.fromItalyContainer = fromItalyContainer;
    this.icoCall = icoCall;
    this.icoCall2 = icoCall2;
    this.dataPriceView = incomingCallData;
    this.fromAbroadMinuteView = incomingCallReceived;
    this.fromAbroadUnitView = incomingCallSms;
    this.unitRateView = initialClickPrice;
    this.italyPrefixView = prefixFromItalyValue;
    this.prefixItalyView = prefixItalyValue;
    this.prefixView = prefixValue;
    this.minuteRateView = priceToMobileValue;
    this.receivedCall = receivedCall;
    this.zonesContainer = zoneContainer;
    this.geoZoneView = zoneId;
  }

  @Nullable
  public AbroadDetailViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable AbroadDetailViewModel viewModel);
}
