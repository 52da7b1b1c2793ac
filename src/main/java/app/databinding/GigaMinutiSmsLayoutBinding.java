/*
 * Base binding for a card that shows a change-order plan. Four layout and text views arrive
 * through the constructor as final fields, and the plan is held in a bindable field that only the
 * subclass's setPlan writes. In the subclass shown, setPlan marks the binding dirty, and
 * executeBindings passes the plan's insights to adapters for the header, title and value views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.changeorder.ChangeOrderOffer;

/**
 * File: GigaMinutiSmsLayoutBinding.java
 *
 */
public abstract class GigaMinutiSmsLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Backing field for setPlan. It may be null.
     */
    @Bindable
    public ChangeOrderOffer mPlan;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * Filled from slot 12, the only view the subclass locates by id; no adapter writes to it.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueView;

    public GigaMinutiSmsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout,
            LinearLayout contentLayout, androidx.appcompat.widget.AppCompatTextView titleView,
            androidx.appcompat.widget.AppCompatTextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /**
     * Null is allowed. Subclasses decide what an absent plan shows.
     */
    public abstract void setPlan(@Nullable ChangeOrderOffer plan);
}
