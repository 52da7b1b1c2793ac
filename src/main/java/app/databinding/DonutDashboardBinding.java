/*
 * Declares, as an abstract ViewDataBinding, the views of a dashboard card: a donut chart,
 * guidelines, text views, a button, several linear and constraint layouts and one included
 * SliderSettingsBinding. It also declares two bindable values. Every view field is final and set
 * once by the constructor. The two @Bindable fields are not assigned here and start null, so a
 * subclass must fill and apply them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.dashboard2.DashboardOffer;

/**
 * File: DonutDashboardBinding.java
 *
 */
public abstract class DonutDashboardBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public DashboardOffer mDashboard;
    @NonNull
    public final LinearLayout summaryLayout;
    @Bindable
    public app.dashboard2.OffersAdapter.RoamingCounterItem mState;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final LinearLayout valueLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline middleGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
    @NonNull
    public final it.ixretro.android.view.speedometer.DonutView donutView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView amountView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * This is an included layout's binding, not a view: its root sits inside this layout, and it
     * runs its own rebind cycle.
     */
    @NonNull
    public final app.databinding.SliderSettingsBinding usageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteView;

    /**
     * The parameter order differs from the field order; for example, startGuideline, valueLayout
     * and endGuideline come first, then the top, bottom and middle guidelines before iconView. A
     * caller must therefore match the parameter list, and each value is stored by name.
     */
    public DonutDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout summaryLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            androidx.appcompat.widget.AppCompatTextView titleView,
            androidx.constraintlayout.widget.Guideline startGuideline, LinearLayout valueLayout,
            androidx.constraintlayout.widget.Guideline endGuideline,
            androidx.constraintlayout.widget.Guideline topGuideline,
            androidx.constraintlayout.widget.Guideline bottomGuideline,
            androidx.constraintlayout.widget.Guideline middleGuideline,
            androidx.appcompat.widget.AppCompatImageView iconView,
            androidx.appcompat.widget.AppCompatTextView labelView, TextView statusView,
            androidx.constraintlayout.widget.ConstraintLayout detailLayout,
            it.ixretro.android.view.speedometer.DonutView donutView,
            androidx.appcompat.widget.AppCompatTextView amountView,
            androidx.appcompat.widget.AppCompatButton actionButton, LinearLayout footerLayout,
            app.databinding.SliderSettingsBinding usageView, androidx.appcompat.widget.AppCompatTextView noteView) {
        // The local field count goes straight to ViewDataBinding, which uses it as the number of
        // observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryLayout = summaryLayout;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.startGuideline = startGuideline;
        this.valueLayout = valueLayout;
        this.endGuideline = endGuideline;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.middleGuideline = middleGuideline;
        this.iconView = iconView;
        this.labelView = labelView;
        this.statusView = statusView;
        this.detailLayout = detailLayout;
        this.donutView = donutView;
        this.amountView = amountView;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.usageView = usageView;
        this.noteView = noteView;
    }
}
