/*
 * Abstract binding for a card with a title view and a subtitle view. It exposes four @Bindable
 * values (count, title, price and label), and a subclass implements their abstract setters. The
 * views are final and set once by the constructor, while the four values start null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class PromoCardBinding2 extends androidx.databinding.ViewDataBinding {
  @Bindable
  public Integer mCount;

  @Bindable
  public String mTitle;
  /**
   * The price is a boxed Long, so null is a legal value that is distinct from zero.
   */
  @Bindable
  public Long mPrice;
  @Bindable
  public String mLabel;
  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleView;

  public PromoCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView, androidx.appcompat.widget.AppCompatTextView titleView,
      androidx.appcompat.widget.AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setPrice(@Nullable Long price);

  public abstract void setLabel(@Nullable String label);
}
