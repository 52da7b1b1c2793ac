/*
 * Abstract binding holder for an offer-details layout. It keeps final references to that layout's
 * button, containers, constraint groups, guidelines, price texts and dividers, plus a bindable
 * ChangeOrderOffer. A concrete subclass passes every view into the constructor and implements
 * setDetails to push an offer into them. Nothing in this class reads the offer or writes to a
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.changeorder.ChangeOrderOffer;
import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;
import it.dalvara.dea.widget.ObliqueStrikeTextView;

abstract public class ProductDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Three ConstraintLayout Groups; changing a group's visibility changes every view it
     * references at once.
     */
    @NonNull
    public final Group groupPrimary;
    @NonNull
    public final Group groupSecondary;
    @NonNull
    public final Group groupTertiary;
    /**
     * Guidelines only position other views inside the constraint layout and carry no data.
     */
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout rowMiddle;
    @NonNull
    public final LinearLayout rowBottom;
    @NonNull
    public final LinearLayout rowFooter;
    /**
     * Three of the price texts use ObliqueStrikeTextView and the rest plain TextView, so
     * subclasses must supply views of exactly these types.
     */
    @NonNull
    public final ObliqueStrikeTextView oldPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final ObliqueStrikeTextView newPriceText;
    @NonNull
    public final TextView validityText;
    @NonNull
    public final ObliqueStrikeTextView extraPriceText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final NoPaddingTextView subtitleText;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final NoPaddingTextView infoText;
    @NonNull
    public final NoPaddingTextView footerText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @Bindable
    public ChangeOrderOffer details;

    /**
     * Arguments must arrive in exactly this order because each is stored in the field of the same
     * name. Several share a type, such as the LinearLayouts and TextViews, so swapping two of them
     * would still compile but wire the wrong widgets.
     */
    public ProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton, LinearLayout container, ConstraintLayout contentLayout
            , Group groupPrimary, Group groupSecondary
            , Group groupTertiary, Guideline guidelineStart
            , Guideline guidelineCenter, Guideline guidelineEnd
            , AppCompatImageView iconImage, LinearLayout rowLayout
            , CardView cardView, LinearLayout rowMiddle, LinearLayout rowBottom
            , LinearLayout rowFooter, ObliqueStrikeTextView oldPriceText
            , TextView priceText, TextView discountText, ObliqueStrikeTextView newPriceText
            , TextView validityText, ObliqueStrikeTextView extraPriceText
            , TextView labelText, TextView valueText, TextView unitText
            , LinearLayout extraLayout, AppCompatTextView titleText
            , NoPaddingTextView subtitleText, AppCompatTextView captionText
            , NoPaddingTextView infoText, NoPaddingTextView footerText
            , TextView statusText, View dividerTop, View dividerBottom) {
        // The base class must be constructed before any field is assigned. _localFieldCount tells
        // ViewDataBinding how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.contentLayout = contentLayout;
        this.groupPrimary = groupPrimary;
        this.groupSecondary = groupSecondary;
        this.groupTertiary = groupTertiary;
        this.guidelineStart = guidelineStart;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
        this.cardView = cardView;
        this.rowMiddle = rowMiddle;
        this.rowBottom = rowBottom;
        this.rowFooter = rowFooter;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.newPriceText = newPriceText;
        this.validityText = validityText;
        this.extraPriceText = extraPriceText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.extraLayout = extraLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.infoText = infoText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setDetails(@Nullable app.changeorder.ChangeOrderOffer details);
}
