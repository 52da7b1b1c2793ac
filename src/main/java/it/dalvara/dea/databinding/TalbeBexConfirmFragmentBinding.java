/*
 * Declares the confirm screen's binding contract: it exposes the close button and leaves storing
 * the view model to the subclass.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

public abstract class TalbeBexConfirmFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button closeButton;

    public TalbeBexConfirmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button closeButton
        , TextView confirmTalbeBexMessage
        , TextView confirmTalbeBexTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }
    /**
     * Callers can also reach this through setVariable with id 33 on the subclass.
     */
    public abstract void setViewModel(@Nullable TalbeBexViewModel viewModel);
}
