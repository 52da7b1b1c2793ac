/*
 * Declares the binding for one pager row: a root FrameLayout, the text view and a bindable Line,
 * which subclasses fill in.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.windmanager.model.main.Line;

public abstract class PaymentMethodsManagementFragmentPagerRowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatTextView lineText;

  /**
   * Set through setLine in the implementation and read when the row's text is written.
   */
  @Bindable
  public Line mLine;

  public PaymentMethodsManagementFragmentPagerRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, AppCompatTextView lineText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.lineText = lineText;
  }
}
