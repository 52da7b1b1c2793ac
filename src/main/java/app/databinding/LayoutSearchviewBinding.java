package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.support.faq.FaqViewModel;

/**
 * Base binding for the layout_searchview include: it holds the search view and the view model, and subclasses do
 * the binding.
 */
public abstract class LayoutSearchviewBinding extends ViewDataBinding {
  @NonNull
  public final SearchView searchView;

  @Bindable
  public FaqViewModel mViewModel;

  public LayoutSearchviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
  }
}
