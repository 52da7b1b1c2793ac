/*
 * Holds the title, subtitle, value, container and guideline views of a status row, together with
 * the @Bindable LineTrafficGdpItem that a subclass binds into them. The constructor stores the
 * views in the order it receives them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.detail.LineTrafficGdpItem;

public abstract class ItemStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView valueText;

  /**
   * A subclass writes the item shown by the row here and reads it during binding. No setter is
   * declared in this class.
   */
  @Bindable
  public LineTrafficGdpItem mStatus;

  public ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, LinearLayoutCompat container, Guideline guideline,
      TextView valueText) {
    // _localFieldCount sets how many observed fields the base class tracks for this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.guideline = guideline;
    this.valueText = valueText;
  }
}
