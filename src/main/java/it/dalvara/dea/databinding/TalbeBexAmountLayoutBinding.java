/*
 * Abstract binding base with no fields or bindable variables of its own; its constructor passes
 * the binding component, root view and local field count up to ViewDataBinding, which sizes its
 * observed-field slots from that count.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;
import it.dalvara.dea.widget.ObliqueStrikeTextView;

public abstract class TalbeBexAmountLayoutBinding extends ViewDataBinding {
  public TalbeBexAmountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline amountGuide, Guideline amountStart, LinearLayout talbebex,
      ObliqueStrikeTextView strikeAmount, TextView textAmount, TextView textUnit,
      NoPaddingTextView tvDisrupt) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
