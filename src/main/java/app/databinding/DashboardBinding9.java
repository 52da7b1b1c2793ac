/*
 * Holds direct references to a dashboard layout's views plus two bindable values, a
 * DashboardViewModel and a title string, and leaves setDashboardViewModel and all binding logic to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardBinding9 extends ViewDataBinding {
  @Bindable
  public DashboardViewModel mDashboardViewModel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Bindable
  public String mTitleText;

  /**
   * Stores each view handed in by the subclass. _localFieldCount goes to ViewDataBinding, which
   * sizes its table of observed local fields from it.
   */
  public DashboardBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView iconImage, AppCompatButton primaryButton,
      AppCompatButton secondaryButton, TextView label, AppCompatTextView subtitleText,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.label = label;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  /**
   * This is the only setter declared at this level; mTitleText has no setter here.
   */
  public abstract void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel);
}
