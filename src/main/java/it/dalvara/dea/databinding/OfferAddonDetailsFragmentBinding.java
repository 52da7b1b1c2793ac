/*
 * Abstract binding base for an add-on details screen. It holds the button and the list view from
 * the layout and declares the view-model setter for the concrete binding.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.view.addon.DeactivationAddOnViewModel;

public abstract class OfferAddonDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  public OfferAddonDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, RecyclerView recyclerView) {
    // The field count from the subclass sizes the base's observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable DeactivationAddOnViewModel viewModel);
}
