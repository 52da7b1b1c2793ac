/*
 * Declares the section-header binding with one TextView and a String item variable; the item is
 * stored in a field shared with the implementing subclass.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.very.R;

/** header_forward: the title of a section of the forward list. */
public abstract class HeaderForwardBinding extends ViewDataBinding {
  @NonNull public final TextView textViewHeader;

  @Bindable protected String mItem;

  protected HeaderForwardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textViewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewHeader = textViewHeader;
  }

  public abstract void setItem(@Nullable String item);

  /**
   * Null until the subclass setter stores an item.
   */
  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static HeaderForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates header_forward through DataBindingUtil, which creates the matching binding;
    // attachToRoot has the usual LayoutInflater meaning.
    return DataBindingUtil.inflate(inflater, R.layout.header_forward, root, attachToRoot);
  }
}
