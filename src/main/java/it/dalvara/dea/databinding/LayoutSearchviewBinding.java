/*
 * Abstract base that holds the SearchView of a search layout, which a subclass supplies together
 * with its count of observed fields.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSearchviewBinding extends ViewDataBinding {

    @NonNull
    public final SearchView searchView;

    public LayoutSearchviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
    }

}
