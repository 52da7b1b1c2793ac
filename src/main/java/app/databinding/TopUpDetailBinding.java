/*
 * Holds the icon, badge, guidelines and title and subtitle texts of a top-up detail row. It also
 * declares two @Bindable variables, a PayPalAgreement and a TopUpViewModel, for a subclass to set
 * and read when binding the row. No setters are declared in this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model4.PayPalAgreement;
import it.dalvara.dea.view.topup.TopUpViewModel;

public abstract class TopUpDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The agreement whose details the row displays.
   */
  @Bindable
  public PayPalAgreement mOfferModel;

  /**
   * The shared top-up view model, kept next to the agreement so that row bindings can reach
   * screen-level state.
   */
  @Bindable
  public TopUpViewModel mViewModel;

  public TopUpDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, Guideline startGuideline, Guideline endGuideline,
      AppCompatImageView badgeImage, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    // _localFieldCount goes to the ViewDataBinding base, which uses it to size its table of
    // observed fields. The views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
