/*
 * Declares the text view, layout and view model field for a line that shows a cash top-up amount,
 * and a subclass supplies the binding logic.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.topup.topupcashrecharge.TopUpCashRechargeViewModel;

public abstract class LayoutCashRechargeTopupCurrentLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView lineText;

  @NonNull
  public final LinearLayout lineLayout;

  /**
   * The subclass's setViewModel stores it and schedules a rebind, but assigning the field directly
   * schedules nothing.
   */
  @Bindable
  public TopUpCashRechargeViewModel mViewModel;

  public LayoutCashRechargeTopupCurrentLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lineText, ImageView imageView2,
      LinearLayout lineLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineText = lineText;
    this.lineLayout = lineLayout;
  }
}
