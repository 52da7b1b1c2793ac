/*
 * Declares an abstract data binding for a dashboard card that exposes a title, an icon and a
 * subtitle view, plus a bindable dashboard view model slot. No setter for the slot is declared
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView subtitle;

  /**
   * Stays null until something assigns it, since this class declares no setter.
   */
  @Bindable
  public DashboardViewModel mDashboardViewModel;

  public DashboardCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, AppCompatImageView icon, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }
}
