/*
 * Base binding for the FAQ list screen. It keeps the detail button as a field and leaves
 * setViewModel to the subclass.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.support.faqlist.FaqListViewModel;

public abstract class FaqListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button detailFaqButton;

  public FaqListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button detailFaqButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // The button is the layout's only view with an id, taken from slot 1 of the subclass's
    // bindings array.
    this.detailFaqButton = detailFaqButton;
  }

  public abstract void setViewModel(@Nullable FaqListViewModel viewModel);
}
