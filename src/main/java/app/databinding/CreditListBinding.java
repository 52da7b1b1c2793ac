/*
 * Abstract data-binding base for a layout that holds one RecyclerView. It keeps the view passed to
 * its constructor and has a bindable CreditViewModel slot that a concrete subclass fills through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.view.offer.credit.CreditViewModel;

public abstract class CreditListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public CreditViewModel viewModel;

    public CreditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable CreditViewModel viewModel);

}
