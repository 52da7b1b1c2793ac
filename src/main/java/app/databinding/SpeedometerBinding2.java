/*
 * Abstract data-binding base for a layout that shows a ChangeOrderOffer. It stores a root
 * ConstraintLayout with three guidelines and a Group, three LinearLayout rows, a divider and a set
 * of text views, some of them ObliqueStrikeTextView or NoPaddingTextView. Each view reference is
 * assigned once by the constructor. The abstract setState is where a concrete subclass takes the
 * offer and binds it to these views.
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

public abstract class SpeedometerBinding2 extends ViewDataBinding {
    @NonNull
    public final Group group;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineMiddle;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final NoPaddingTextView detailText;
    @NonNull
    public final NoPaddingTextView extraText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ObliqueStrikeTextView oldPriceText;
    @NonNull
    public final ObliqueStrikeTextView discountText;
    /**
     * Bindable offer that a concrete setState assigns; it stays null until then.
     */
    @Bindable
    public ChangeOrderOffer state;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The arguments arrive in a different order from the field declarations, with rootLayout first
     * and divider last. Views of the same type, such as oldPriceText and discountText or the many
     * TextView parameters, could be swapped at a call site and still compile, so the caller must
     * keep this exact order.
     */
    public SpeedometerBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Group group, Guideline guidelineStart, Guideline guidelineMiddle, Guideline guidelineEnd, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, TextView titleText, ObliqueStrikeTextView oldPriceText, TextView priceText, ObliqueStrikeTextView discountText, TextView subtitleText, TextView labelText, TextView valueText, NoPaddingTextView detailText, NoPaddingTextView extraText, TextView footerText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.group = group;
        this.guidelineStart = guidelineStart;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineEnd = guidelineEnd;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
    }

    /**
     * Abstract, so this base class holds no binding logic; a concrete subclass decides how the
     * offer fills the views.
     */
    public abstract void setState(@Nullable ChangeOrderOffer state);
}
