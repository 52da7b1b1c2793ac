/*
 * Abstract data-binding holder for a speedometer-style layout bound to a ChangeOrderOffer instead
 * of a view model class. It caches twenty-three views: two ConstraintLayouts, a Group, three
 * guidelines, three LinearLayouts, nine plain text views, two ObliqueStrikeTextViews, two
 * NoPaddingTextViews and a divider. Every view is fixed once by the constructor, and the offer
 * reaches them only through setViewModel, which subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.changeorder.ChangeOrderOffer;
import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;
import it.dalvara.dea.widget.ObliqueStrikeTextView;

public abstract class SpeedometerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references together, so
     * changing groupView's visibility can show or hide several of the views below at once.
     */
    @NonNull
    public final Group groupView;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline centerGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final LinearLayout thirdLinearLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final ObliqueStrikeTextView firstStrikeText;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final ObliqueStrikeTextView secondStrikeText;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView fifthTextView;
    @NonNull
    public final NoPaddingTextView firstNoPaddingText;
    @NonNull
    public final NoPaddingTextView secondNoPaddingText;
    @NonNull
    public final TextView sixthTextView;
    @NonNull
    public final TextView seventhTextView;
    @NonNull
    public final TextView eighthTextView;
    @NonNull
    public final TextView ninthTextView;
    @NonNull
    public final View dividerView;
    /**
     * Typed as ChangeOrderOffer, so setViewModel takes the offer object itself rather than a
     * wrapper around it.
     */
    @Bindable
    public ChangeOrderOffer viewModel;

    /**
     * All twenty-three views arrive by position, and many share a type (nine TextViews, three
     * Guidelines, three LinearLayouts), so a swapped argument still compiles but leaves a field
     * pointing at the wrong view.
     */
    public SpeedometerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout, Group groupView, Guideline startGuideline, Guideline centerGuideline, Guideline endGuideline, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, TextView firstTextView, ObliqueStrikeTextView firstStrikeText, TextView secondTextView, ObliqueStrikeTextView secondStrikeText, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView, NoPaddingTextView firstNoPaddingText, NoPaddingTextView secondNoPaddingText, TextView sixthTextView, TextView seventhTextView, TextView eighthTextView, TextView ninthTextView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.groupView = groupView;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.firstTextView = firstTextView;
        this.firstStrikeText = firstStrikeText;
        this.secondTextView = secondTextView;
        this.secondStrikeText = secondStrikeText;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.firstNoPaddingText = firstNoPaddingText;
        this.secondNoPaddingText = secondNoPaddingText;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable ChangeOrderOffer vm);
}
