/*
 * Holds final references to the views of a dashboard card layout, including guidelines, a Lottie
 * animation, a DonutView, a button row and several text views. It also declares three @Bindable
 * variables for a subclass to set and read when it binds the card. The constructor only stores
 * what it receives, so subclasses must pass the views in its parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import analytics.AnalyticsTracker;
import app.dashboard2.DashboardOffer;
import it.ixretro.android.view.speedometer.DonutView;

public abstract class DashboardBinding13 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final DonutView donutView;

  @NonNull
  public final AppCompatTextView donutLabel;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final FrameLayout overlay;

  /**
   * This is the offer the card displays. A subclass setter writes it and the subclass binding
   * expressions read it.
   */
  @Bindable
  public DashboardOffer mProfile;

  /**
   * The plan-offer object is kept separately from mProfile, so the two can be set independently.
   */
  @Bindable
  public DashboardOffer.PlanOffer mProfileListener;

  /**
   * The analytics tracker is stored alongside the display data. This class declares no setter for
   * it.
   */
  @Bindable
  public AnalyticsTracker mUsage;

  /**
   * _localFieldCount sets how many observable fields the ViewDataBinding base tracks. Each view is
   * stored exactly as passed, with no null check here.
   */
  public DashboardBinding13(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, View divider, AppCompatTextView titleText, Guideline startGuideline,
      LinearLayout sectionLayout, Guideline topGuideline, Guideline middleGuideline,
      Guideline bottomGuideline, Guideline endGuideline, LottieAnimationView animationView,
      AppCompatImageView iconImage, LinearLayout footerLayout, AppCompatTextView footerText,
      TextView valueText, ConstraintLayout cardLayout, AppCompatImageView badgeImage,
      ConstraintLayout progressLayout, DonutView donutView, AppCompatTextView donutLabel,
      AppCompatButton actionButton, LinearLayout buttonRow, AppCompatTextView captionText,
      AppCompatTextView detailText, FrameLayout overlay) {
    // The base class has to be initialised before the view fields are assigned, because Java
    // requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.sectionLayout = sectionLayout;
    this.topGuideline = topGuideline;
    this.middleGuideline = middleGuideline;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.animationView = animationView;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.valueText = valueText;
    this.cardLayout = cardLayout;
    this.badgeImage = badgeImage;
    this.progressLayout = progressLayout;
    this.donutView = donutView;
    this.donutLabel = donutLabel;
    this.actionButton = actionButton;
    this.buttonRow = buttonRow;
    this.captionText = captionText;
    this.detailText = detailText;
    this.overlay = overlay;
  }
}
