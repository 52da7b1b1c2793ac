/*
 * Abstract binding for the credit screen that holds its RecyclerView and leaves setViewModel to
 * the implementation.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.view.offer.credit.CreditViewModel;

public abstract class CreditFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public CreditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The only view kept in a field; list content is not bound through this class.
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable CreditViewModel viewModel);
}
