/*
 * Declares the shops screen binding. The constructor hands the component, root and field count to
 * ViewDataBinding and keeps the shops text view, while a subclass decides how setViewModel fills
 * mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.support.shops.FindShopsViewModel;

/**
 * One text view plus a bindable FindShopsViewModel. A subclass implements setViewModel, which
 * accepts null.
 */
public abstract class FindShopsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView shopsText;

  @Bindable
  public FindShopsViewModel mViewModel;

  @Nullable
  public FindShopsViewModel getViewModel() {
      // Returns mViewModel as it stands, which is null until something assigns it.
      return mViewModel;
  }

  public FindShopsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shopsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopsText = shopsText;
  }

  public abstract void setViewModel(@Nullable FindShopsViewModel viewModel);
}
