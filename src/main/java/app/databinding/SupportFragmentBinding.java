/*
 * Base binding for the support screen that keeps a view model and twelve views as public fields. A
 * subclass inflates the layout, passes each view to the constructor by position and stores the
 * model through setSupportViewModel. getSupportViewModel reads the same field back. The local
 * field count handed to the base class sizes how many observed values a subclass may register.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.support.SupportViewModel;
import it.dalvara.dea.widget.NavigationButton;

/**
 * Holds eight NavigationButtons, three Guidelines, a title and a SupportViewModel that subclasses
 * set through setSupportViewModel.
 */
public abstract class SupportFragmentBinding extends ViewDataBinding {

    /**
     * setSupportViewModel in a subclass writes this field. It stays null until a model is stored.
     */
    @Bindable
    public SupportViewModel mSupportViewModel;

    @Nullable
    public SupportViewModel getSupportViewModel() {
        // Returns null until a model has been stored.
        return mSupportViewModel;
    }

    @NonNull
    public final NavigationButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NavigationButton firstNavButton;
    @NonNull
    public final NavigationButton secondNavButton;
    @NonNull
    public final NavigationButton thirdNavButton;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final NavigationButton fourthNavButton;
    @NonNull
    public final NavigationButton fifthNavButton;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final NavigationButton sixthNavButton;
    @NonNull
    public final NavigationButton seventhNavButton;

    /**
     * The arguments are matched by position. The eight NavigationButtons and three Guidelines
     * share types, and guidelines are interleaved between buttons, so reordering compiles and
     * wires the wrong view.
     */
    public SupportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NavigationButton backButton
        , TextView titleText
        , NavigationButton firstNavButton
        , NavigationButton secondNavButton
        , NavigationButton thirdNavButton
        , Guideline topGuideline
        , Guideline middleGuideline
        , NavigationButton fourthNavButton
        , NavigationButton fifthNavButton
        , Guideline bottomGuideline
        , NavigationButton sixthNavButton
        , NavigationButton seventhNavButton
        ) {
        // _localFieldCount is the number of observed slots a subclass will use.
        // SupportFragmentBindingImpl passes 1, for its chatEnabled LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.firstNavButton = firstNavButton;
        this.secondNavButton = secondNavButton;
        this.thirdNavButton = thirdNavButton;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.fourthNavButton = fourthNavButton;
        this.fifthNavButton = fifthNavButton;
        this.bottomGuideline = bottomGuideline;
        this.sixthNavButton = sixthNavButton;
        this.seventhNavButton = seventhNavButton;
    }

    /**
     * Null is accepted, so subclasses must tolerate a missing model when binding.
     */
    public abstract void setSupportViewModel(@Nullable SupportViewModel supportViewModel);

}
