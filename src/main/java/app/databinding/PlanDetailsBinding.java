/*
 * Holds references to every view of a ChangeOrderOffer layout: two ConstraintLayouts, a Group,
 * three Guidelines, three LinearLayout columns, two ObliqueStrikeTextView and two
 * NoPaddingTextView fields, several TextViews and a divider. The offer is kept in planModel and
 * reaches the views through setPlanModel, which a concrete subclass implements.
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

public abstract class PlanDetailsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * A ConstraintLayout Group applies visibility and elevation changes to all views it
     * references, so changing priceGroup affects its members together.
     */
    @NonNull
    public final Group priceGroup;
    /**
     * Guidelines draw nothing; other views are constrained to their positions.
     */
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final LinearLayout leftColumn;
    @NonNull
    public final LinearLayout centerColumn;
    @NonNull
    public final LinearLayout rightColumn;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ObliqueStrikeTextView oldPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ObliqueStrikeTextView discountPriceText;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final NoPaddingTextView nameText;
    @NonNull
    public final NoPaddingTextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View dividerView;
    // variables
    @Bindable
    public ChangeOrderOffer planModel;

    /**
     * Assigns the twenty-two view references in parameter order; two views of the same type
     * swapped in the call would be stored under the wrong fields without any error.
     */
    public PlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout, Group priceGroup, Guideline startGuideline, Guideline middleGuideline, Guideline endGuideline, LinearLayout leftColumn, LinearLayout centerColumn, LinearLayout rightColumn, TextView titleText, ObliqueStrikeTextView oldPriceText, TextView priceText, ObliqueStrikeTextView discountPriceText, TextView periodText, TextView noteText, TextView unitText, NoPaddingTextView nameText, NoPaddingTextView valueText, TextView labelText, TextView descriptionText, TextView footerText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.priceGroup = priceGroup;
        this.startGuideline = startGuideline;
        this.middleGuideline = middleGuideline;
        this.endGuideline = endGuideline;
        this.leftColumn = leftColumn;
        this.centerColumn = centerColumn;
        this.rightColumn = rightColumn;
        this.titleText = titleText;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.discountPriceText = discountPriceText;
        this.periodText = periodText;
        this.noteText = noteText;
        this.unitText = unitText;
        this.nameText = nameText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    /**
     * Accepts null; the concrete subclass decides how an absent offer is shown.
     */
    public abstract void setPlanModel(@Nullable ChangeOrderOffer planModel);
}
