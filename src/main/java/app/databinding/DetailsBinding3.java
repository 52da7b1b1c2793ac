/*
 * Abstract binding for a detail row that keeps title, subtitle, details-container, total and
 * amount views along with a LineTrafficGdpItem view model. It declares no binding logic of its
 * own; the constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.detail.LineTrafficGdpItem;

public abstract class DetailsBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayoutCompat detailsLayout;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final TextView amountView;

  @Bindable
  public LineTrafficGdpItem mViewModel;

  public DetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, LinearLayoutCompat detailsLayout,
      TextView totalView, TextView amountView) {
    // ViewDataBinding uses the local field count to size its per-field observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailsLayout = detailsLayout;
    this.totalView = totalView;
    this.amountView = amountView;
  }
}
