/*
 * Base binding for a summary layout holding twenty views as public final fields, plus a bindable
 * summaryData of type ChangeOrderOffer. The views are a root layout, a title group, three
 * guidelines, three column containers, labels, values, old-price views, notes, extra text, a
 * footer and a divider. Subclasses supply every view through the constructor and implement
 * setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Group titleGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline middleGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final android.widget.LinearLayout leftColumn;
    @NonNull
    public final android.widget.LinearLayout centerColumn;
    @NonNull
    public final android.widget.LinearLayout rightColumn;
    /**
     * The left and right sides each carry a label, an old-price view, a value and a note, kept as
     * parallel fields.
     */
    @NonNull
    public final android.widget.TextView leftLabel;
    @NonNull
    public final it.dalvara.dea.widget.ObliqueStrikeTextView leftOldPrice;
    @NonNull
    public final android.widget.TextView leftValue;
    @NonNull
    public final it.dalvara.dea.widget.ObliqueStrikeTextView rightOldPrice;
    @NonNull
    public final android.widget.TextView rightLabel;
    @NonNull
    public final android.widget.TextView rightValue;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final it.ixretro.android.view.speedometer.widgets.NoPaddingTextView leftNote;
    @NonNull
    public final it.ixretro.android.view.speedometer.widgets.NoPaddingTextView rightNote;
    @NonNull
    public final android.widget.TextView extraText;
    @NonNull
    public final android.widget.TextView extraValue;
    @NonNull
    public final View divider;
    // variables
    @Bindable
    public app.changeorder.ChangeOrderOffer summaryData;

    /**
     * Arguments are matched to fields purely by position, and many of them share a type. Swapping
     * two TextView arguments would still compile but bind the wrong view, so a subclass must pass
     * them in exactly this order.
     */
    public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.Group titleGroup
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline middleGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.LinearLayout leftColumn
        , android.widget.LinearLayout centerColumn
        , android.widget.LinearLayout rightColumn
        , android.widget.TextView leftLabel
        , it.dalvara.dea.widget.ObliqueStrikeTextView leftOldPrice
        , android.widget.TextView leftValue
        , it.dalvara.dea.widget.ObliqueStrikeTextView rightOldPrice
        , android.widget.TextView rightLabel
        , android.widget.TextView rightValue
        , android.widget.TextView footerText
        , it.ixretro.android.view.speedometer.widgets.NoPaddingTextView leftNote
        , it.ixretro.android.view.speedometer.widgets.NoPaddingTextView rightNote
        , android.widget.TextView extraText
        , android.widget.TextView extraValue
        , View divider
    ) {
        // The local field count goes to ViewDataBinding unchanged. Each view is then stored once
        // in a final field, so it keeps pointing at the view present at construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleGroup = titleGroup;
        this.startGuideline = startGuideline;
        this.middleGuideline = middleGuideline;
        this.endGuideline = endGuideline;
        this.leftColumn = leftColumn;
        this.centerColumn = centerColumn;
        this.rightColumn = rightColumn;
        this.leftLabel = leftLabel;
        this.leftOldPrice = leftOldPrice;
        this.leftValue = leftValue;
        this.rightOldPrice = rightOldPrice;
        this.rightLabel = rightLabel;
        this.rightValue = rightValue;
        this.footerText = footerText;
        this.leftNote = leftNote;
        this.rightNote = rightNote;
        this.extraText = extraText;
        this.extraValue = extraValue;
        this.divider = divider;
    }
    /**
     * Abstract setter taking a ChangeOrderOffer, which may be null; the concrete binding decides
     * how it is stored and bound.
     */
    public abstract void setItem(@Nullable app.changeorder.ChangeOrderOffer item);

}
