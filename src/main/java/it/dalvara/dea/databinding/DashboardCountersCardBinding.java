/*
 * Declares the binding for a counters card made of three counter rows and an action button, each
 * an included binding, driven by a list of CounterRowItem and a PageType.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.databinding.IconTextBinding;
import app.databinding.TextPairBinding;
import it.dalvara.dea.view.dashboard.CounterRowItem;
import it.dalvara.dea.view.dashboard.PageType;

import java.util.List;

public abstract class DashboardCountersCardBinding extends ViewDataBinding {
  @NonNull
  public final TextPairBinding firstCounterRow;

  @NonNull
  public final TextPairBinding secondCounterRow;

  @NonNull
  public final IconTextBinding actionButton;

  @NonNull
  public final TextPairBinding thirdCounterRow;

  /**
   * Row items are read by position, so the list order decides which row shows which item.
   */
  @Bindable
  public List<CounterRowItem> counterRows;

  @Bindable
  public PageType pageType;

  /**
   * Only the four included bindings are stored; the three guidelines are accepted without fields.
   */
  public DashboardCountersCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, Guideline endGuideline, TextPairBinding firstCounterRow,
      TextPairBinding secondCounterRow, IconTextBinding actionButton,
      Guideline startGuideline, TextPairBinding thirdCounterRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCounterRow = firstCounterRow;
    this.secondCounterRow = secondCounterRow;
    this.actionButton = actionButton;
    this.thirdCounterRow = thirdCounterRow;
  }

  /**
   * Each setter's implementation records the value, marks it dirty and requests a rebind.
   */
  public abstract void setCounterRows(@Nullable List<CounterRowItem> counterRows);

  public abstract void setPageType(@Nullable PageType pageType);
}
