/*
 * Holds the views of a price summary card: the price parts, labels, footer and strike texts,
 * guidelines and a Group, plus an included binding for the giga/minutes/SMS bar. It also declares
 * the @Bindable ChangeOrderOffer that subclasses bind through the abstract setViewModel. The
 * constructor takes rootLayout first and divider last, which differs from the order the fields are
 * declared, so subclasses must follow the parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.changeorder.ChangeOrderOffer;
import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;

public abstract class PriceSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is an included layout's own binding, not a plain view. A subclass has to forward
   * lifecycle and rebinds to it.
   */
  @NonNull
  public final GigaMinutiSmsLayoutBinding includedBar;

  /**
   * A ConstraintLayout Group, whose visibility applies to every view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceCentsText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final NoPaddingTextView primaryLabel;

  @NonNull
  public final NoPaddingTextView secondaryLabel;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView strikeText;

  @NonNull
  public final TextView noteText;

  /**
   * The offer whose prices this card shows. setViewModel writes it, and a subclass reads it during
   * binding.
   */
  @Bindable
  public ChangeOrderOffer mViewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  public PriceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, GigaMinutiSmsLayoutBinding includedBar,
      Group group, Guideline guidelineTop, Guideline guidelineMiddle, Guideline guidelineEnd,
      LinearLayout leftContainer, LinearLayout rightContainer, TextView titleText,
      TextView subtitleText, TextView priceText, TextView priceCentsText, TextView currencyText,
      NoPaddingTextView primaryLabel, NoPaddingTextView secondaryLabel, TextView footerText,
      TextView discountText, TextView strikeText, TextView noteText, View divider) {
    // _localFieldCount sets how many observable fields the ViewDataBinding base tracks for this
    // card.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.includedBar = includedBar;
    this.group = group;
    this.guidelineTop = guidelineTop;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineEnd = guidelineEnd;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.priceCentsText = priceCentsText;
    this.currencyText = currencyText;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.footerText = footerText;
    this.discountText = discountText;
    this.strikeText = strikeText;
    this.noteText = noteText;
    this.divider = divider;
  }

  /**
   * Subclasses store the offer, mark it dirty and request a rebind. Null is permitted by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable ChangeOrderOffer viewModel);
}
