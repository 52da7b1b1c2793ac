/*
 * Declares the offer item layout's binding with two bindable variables, the offer and its option.
 * Five of the views it receives become public fields: the label, subtitle, value, action button
 * and options container. The constructor passes the binding component, root and local field count
 * to ViewDataBinding and then stores those five references.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.DonutView;
import it.dalvara.dea.view.dashboard.pager.OfferItem;

public abstract class DashboardOfferItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    public OfferItem mOfferItem;
    @Bindable
    public OfferItem.OptionItem mOptionItem;

    // views
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LinearLayout optionsContainer;

    /**
     * Views arrive in a fixed positional order, and only five are kept; the others, such as the
     * donut, the guidelines and the icon, are not stored.
     */
    public DashboardOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout valueSeparatorView
        , View valueBackground
        , AppCompatTextView labelView
        , Guideline verticalWindowGuideline
        , LinearLayout valueC
        , Guideline topGuideline
        , Guideline bottomGuideline
        , Guideline verticalLeftGuideline
        , Guideline verticalRightGuideline
        , ImageView icon
        , TextView subtitleView
        , TextView valueView
        , ConstraintLayout contentLayout
        , DonutView donut
        , AppCompatTextView title
        , AppCompatButton actionButton
        , LinearLayout mbFlipper
        , AppCompatTextView primaryTextView
        , AppCompatTextView secondaryView
        , LinearLayout optionsContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.actionButton = actionButton;
        this.optionsContainer = optionsContainer;
    }
}
