/*
 * Declares an abstract data binding for a list item that shows an icon and a nested summary
 * binding. A ChangeOrderOffer model is bound through the abstract setModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.changeorder.ChangeOrderOffer;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds a nested binding rather than a view, so the summary's views are reached through content.
   */
  @NonNull
  public final SummaryBinding content;

  @Bindable
  public ChangeOrderOffer mModel;

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, SummaryBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.content = content;
  }

  /**
   * Implemented by the concrete binding; accepts null.
   */
  public abstract void setModel(@Nullable ChangeOrderOffer model);
}
