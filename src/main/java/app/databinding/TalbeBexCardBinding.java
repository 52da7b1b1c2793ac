/*
 * Abstract base binding for a change-offer card that stores the card's views and the three nested
 * bindings. It also holds a bindable TalbeBexViewModel, which a subclass sets through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

/**
 * A card with three frames, each hosting an included binding (SpeedometerBinding, SpeedometerDetailBinding,
 * PriceSummaryBinding), plus a confirm button, a title and a message.
 */
public abstract class TalbeBexCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  /**
   * Each include binding is kept alongside its hosting FrameLayout, so a caller can reach both the
   * frame and the nested views.
   */
  @NonNull
  public final SpeedometerBinding firstInclude;

  @NonNull
  public final SpeedometerDetailBinding secondInclude;

  @NonNull
  public final PriceSummaryBinding thirdInclude;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Null until assigned; no code in this class writes it.
   */
  @Bindable
  public TalbeBexViewModel mViewModel;

  /**
   * Frames come before their include bindings in the argument list, both in first, second, third
   * order.
   */
  public TalbeBexCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, CardView cardView, FrameLayout firstFrame,
      FrameLayout secondFrame, FrameLayout thirdFrame, SpeedometerBinding firstInclude,
      SpeedometerDetailBinding secondInclude, PriceSummaryBinding thirdInclude, AppCompatTextView titleText,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cardView = cardView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
    this.thirdInclude = thirdInclude;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable TalbeBexViewModel viewModel);
}
