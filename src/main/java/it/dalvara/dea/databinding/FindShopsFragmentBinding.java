/*
 * Base binding for the find-shops screen. It holds no view fields and only declares setViewModel
 * for the subclass, and it does not keep the text view passed in.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.support.shops.FindShopsViewModel;

public abstract class FindShopsFragmentBinding extends ViewDataBinding {
  public FindShopsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FindShopsViewModel viewModel);
}
