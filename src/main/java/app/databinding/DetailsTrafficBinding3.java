/*
 * Holds the views of a traffic details screen, including three nested bindings for its header,
 * summary and footer sections, and a @Bindable DetailsTrafficViewModel. Every view is fixed at
 * construction. Setting the model is abstract, so a subclass decides how a new model is stored and
 * rebound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

public abstract class DetailsTrafficBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * The three sections are held as binding objects, not views, so their own views are reached
   * through these fields.
   */
  @NonNull
  public final DetailsTrafficBinding headerSection;

  @NonNull
  public final DetailsTrafficBinding2 summarySection;

  @NonNull
  public final TrafficDetailsBinding2 footerSection;

  @Bindable
  public DetailsTrafficViewModel mViewModel;

  public DetailsTrafficBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView iconView, ConstraintLayout rootLayout,
      RecyclerView list, LinearLayoutCompat container, SwitchCompat toggle,
      DetailsTrafficBinding headerSection, DetailsTrafficBinding2 summarySection,
      TrafficDetailsBinding2 footerSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.list = list;
    this.container = container;
    this.toggle = toggle;
    this.headerSection = headerSection;
    this.summarySection = summarySection;
    this.footerSection = footerSection;
  }

  /**
   * This is abstract, so callers that hold only this base type can still hand over a model; a null
   * model is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable DetailsTrafficViewModel viewModel);
}
