/*
 * Exposes the root layout and the support button of a details menu variant, together with a
 * bindable DetailsViewModel field.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class LayoutMenuDetailsWithoutTalbeBexBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final it.dalvara.dea.widget.NavigationButton supportButton;
    /**
     * Holds the details view model for the binding's expressions. It starts out null.
     */
    @Bindable
    public it.dalvara.dea.view.details.DetailsViewModel mDetailsViewModel;

    /**
     * Subclasses pass the views in this parameter order. localFieldCount goes to ViewDataBinding
     * as the number of observed fields.
     */
    public LayoutMenuDetailsWithoutTalbeBexBinding(Object bindingComponent, View root, int localFieldCount,
        it.dalvara.dea.widget.NavigationButton billingButton, it.dalvara.dea.widget.NavigationButton talbeBexButton,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout, it.dalvara.dea.widget.NavigationButton navigationButton,
        androidx.constraintlayout.widget.Guideline middleGuide, it.dalvara.dea.widget.NavigationButton supportButton,
        it.dalvara.dea.widget.NavigationButton helpButton, it.dalvara.dea.widget.NavigationButton offersButton,
        it.dalvara.dea.widget.NavigationButton rechargeButton) {
            super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.supportButton = supportButton;
    }
}
