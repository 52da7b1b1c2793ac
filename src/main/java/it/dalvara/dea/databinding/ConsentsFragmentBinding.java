/*
 * Holds typed references to the consents screen's views, plus the bindable ConsentsViewModel
 * variable. The views are six check boxes each paired with a text, two buttons, a seventh text and
 * the container layout. A concrete subclass supplies the constructor's view arguments and
 * implements setConsentsViewModel, the route by which a view model reaches the layout expressions.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.dalvara.dea.view.profile.consents.ConsentsViewModel;

public abstract class ConsentsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCheckBox firstCheckBox;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final MaterialCheckBox secondCheckBox;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final MaterialCheckBox thirdCheckBox;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final MaterialCheckBox fourthCheckBox;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final MaterialCheckBox fifthCheckBox;
    @NonNull
    public final MaterialCheckBox sixthCheckBox;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final ConstraintLayout containerLayout;

    @Bindable
    public ConsentsViewModel mConsentsViewModel;

    /**
     * The view arguments arrive in an order that differs from the field order, so each one is
     * assigned by name. For example, fifthText follows fifthCheckBox in the parameter list but is
     * declared before it.
     */
    public ConsentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCheckBox firstCheckBox, TextView firstText, TextView firstHint, MaterialCheckBox secondCheckBox, TextView secondText, MaterialCheckBox thirdCheckBox, TextView thirdText, MaterialCheckBox fourthCheckBox, TextView fourthText, TextView fifthHint, MaterialCheckBox fifthCheckBox, TextView fifthText, MaterialCheckBox sixthCheckBox, TextView sixthText, TextView sixthHint, Button firstButton, Button secondButton, View firstDivider, View secondDivider, View thirdDivider, Guideline startGuideline, Guideline endGuideline, TextView seventhHint, TextView seventhText, RelativeLayout buttonsLayout, TextView eighthHint, ConstraintLayout containerLayout) {
        // _localFieldCount sizes the base class's table of observed fields, which the subclass
        // registers against by index.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.firstText = firstText;
        this.secondCheckBox = secondCheckBox;
        this.secondText = secondText;
        this.thirdCheckBox = thirdCheckBox;
        this.thirdText = thirdText;
        this.fourthCheckBox = fourthCheckBox;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.fifthCheckBox = fifthCheckBox;
        this.sixthCheckBox = sixthCheckBox;
        this.sixthText = sixthText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.seventhText = seventhText;
        this.containerLayout = containerLayout;
    }

    /**
     * Implemented by the subclass. Null is accepted and leaves the layout expressions with no view
     * model to read.
     */
    public abstract void setConsentsViewModel(@Nullable ConsentsViewModel ConsentsViewModel);

}
