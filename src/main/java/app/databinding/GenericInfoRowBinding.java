/*
 * Holds a row's title TextView and subtitle AppCompatTextView together with the bindable title and
 * subtitle strings. A subclass supplies the views through the constructor and implements the two
 * setters that fill mTitle and mSubtitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GenericInfoRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  public GenericInfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);
}
