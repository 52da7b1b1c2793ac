/*
 * Abstract binding that stores two text views for the new and old offer and the two linear layouts
 * around them, each set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

/**
 * Holds the offer change views and a TalbeBexViewModel variable; no setter is declared here.
 */
public abstract class TalbeBexBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView newOfferText;

  @NonNull
  public final AppCompatTextView oldOfferText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  public TalbeBexViewModel mViewModel;

  /**
   * Layouts come first in the arguments, then the new and old offer text, which differs from the
   * field order.
   */
  public TalbeBexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout contentLayout, AppCompatTextView newOfferText,
      AppCompatTextView oldOfferText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.newOfferText = newOfferText;
    this.oldOfferText = oldOfferText;
  }
}
