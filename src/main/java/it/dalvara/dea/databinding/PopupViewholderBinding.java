/*
 * Declares the binding for a popup list item: a root item view, a label TextView and a bindable
 * option item for subclasses to bind.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.pager.OfferItem;

public abstract class PopupViewholderBinding extends ViewDataBinding {
  @NonNull
  public final View itemView;

  @NonNull
  public final TextView labelView;

  @Bindable
  public OfferItem.OptionItem mOptionItem;

  /**
   * Stores both views as given and passes the local field count straight to ViewDataBinding.
   */
  public PopupViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.labelView = labelView;
  }
}
