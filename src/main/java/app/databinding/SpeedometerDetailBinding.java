/*
 * Exposes the views of a speedometer detail card and a @Bindable ChangeOrderOffer consumption
 * model. The constructor hands the root and the field count to ViewDataBinding, then stores
 * fifteen views by position. setConsumptionModel is abstract, so applying the offer to the texts
 * is done by a subclass.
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
import it.dalvara.dea.widget.ObliqueStrikeTextView;

public abstract class SpeedometerDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group applies visibility to all the views it references, so changing the
   * group's visibility shows or hides those members together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ObliqueStrikeTextView obliqueText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  /**
   * This is the speedometer widgets library's text view type, held here only as a reference.
   */
  @NonNull
  public final NoPaddingTextView noPaddingText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerValue;

  @NonNull
  public final TextView priceText;

  /**
   * This is the same ChangeOrderOffer type that AddonStateBinding reads from its presenter. It
   * starts null until it is set.
   */
  @Bindable
  public ChangeOrderOffer mConsumptionModel;

  public SpeedometerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Group group, Guideline guidelineStart, Guideline guidelineEnd,
      Guideline guidelineCenter, LinearLayout firstPanel, LinearLayout secondPanel,
      TextView titleText, ObliqueStrikeTextView obliqueText, TextView valueText, TextView labelText,
      NoPaddingTextView noPaddingText, TextView footerText, TextView footerValue,
      TextView priceText) {
    // The three guidelines share a type, so their order in the arguments decides which one becomes
    // start, end and center.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.group = group;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineCenter = guidelineCenter;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.titleText = titleText;
    this.obliqueText = obliqueText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.noPaddingText = noPaddingText;
    this.footerText = footerText;
    this.footerValue = footerValue;
    this.priceText = priceText;
  }

  public abstract void setConsumptionModel(@Nullable ChangeOrderOffer consumptionModel);
}
