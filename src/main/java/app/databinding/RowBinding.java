/*
 * Holds the title text, value text, two icons and container of a simple row layout. It declares no
 * bindable variables, so the layout's content has to be set on these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class RowBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final RelativeLayout container;

  /**
   * Each view is stored as given. _localFieldCount goes to the ViewDataBinding base, which uses it
   * to size its table of observed fields.
   */
  public RowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
  }
}
