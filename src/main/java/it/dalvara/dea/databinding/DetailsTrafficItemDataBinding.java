/*
 * Declares the three text views of one traffic row, for name, value and unit, plus a @Bindable
 * slot for its LineTrafficGDPItem; a subclass does the binding.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.windmanager.model.movements.LineTrafficGDPItem;

public abstract class DetailsTrafficItemDataBinding extends ViewDataBinding {

  @NonNull public final TextView nameText;

  @NonNull public final TextView valueText;

  @NonNull public final TextView unitText;

  @Bindable public LineTrafficGDPItem mLineTrafficItem;

  /**
   * The Guideline argument is accepted but not stored, so only the three text views stay
   * reachable.
   */
  public DetailsTrafficItemDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameText, TextView valueText, Guideline guidelineEnd,
      TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.valueText = valueText;
    this.unitText = unitText;
  }
}
