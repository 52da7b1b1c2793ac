/*
 * Declares the binding for an expired-bundle card: three text views that the implementation
 * updates, and a bindable DashboardViewModel that drives them.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardBundleExpiredCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @Bindable
  public DashboardViewModel viewModel;

  /**
   * Keeps only the three text views as fields; the card container is accepted without being
   * stored.
   */
  public DashboardBundleExpiredCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bundleExpiredCardContainer, TextView statusView, TextView statusText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.statusText = statusText;
    this.detailText = detailText;
  }

  /**
   * The implementing class also marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
