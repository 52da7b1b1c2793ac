/*
 * Declares the view-holding base for a top-up screen. The constructor receives each view, the
 * timeline widget and the binding of an included toolbar layout, and keeps them in final fields
 * that callers reach directly. A bindable TopUpViewModel field is exposed, and concrete subclasses
 * define how setting it rebinds the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.TimelineView;
import it.dalvara.dea.view.topup.TopUpViewModel;

public abstract class TopUpBinding3 extends ViewDataBinding {
    // variables
    @Bindable public TopUpViewModel viewModel;
    // views
    @NonNull public final Button confirmButton;
    @NonNull public final TimelineView timelineView;
    @NonNull public final TextView titleView, descriptionView;
    @NonNull public final LinearLayout firstLayout, secondLayout;
    @NonNull public final AppCompatImageView firstIcon, firstArrow, secondIcon;
    @NonNull public final AppCompatTextView labelView;
    @NonNull public final AppCompatButton actionButton;
    // included layout
    @NonNull public final TopUpBindingBase includedToolbar;
    
    public TopUpBinding3(Object obj, View view, int viewCount, Button confirmButton, TimelineView timelineView, TextView titleView,
                  LinearLayout firstLayout, AppCompatImageView firstIcon,
                  LinearLayout secondLayout, TextView descriptionView, AppCompatImageView firstArrow, AppCompatImageView secondIcon, AppCompatTextView labelView, AppCompatButton actionButton,
                  TopUpBindingBase includedToolbar) {
        // viewCount is passed to ViewDataBinding as its count of observed local fields.
        super(obj, view, viewCount);
        this.confirmButton = confirmButton;
        this.timelineView = timelineView;
        this.titleView = titleView;
        this.firstLayout = firstLayout;
        this.firstIcon = firstIcon;
        this.secondLayout = secondLayout;
        this.descriptionView = descriptionView;
        this.firstArrow = firstArrow;
        this.secondIcon = secondIcon;
        this.labelView = labelView;
        this.actionButton = actionButton;
        this.includedToolbar = includedToolbar;
    }
    
    /**
     * Subclasses supply the storage and the rebind for this value; it is the only abstract method
     * declared here.
     */
    public abstract void setViewModel(@Nullable TopUpViewModel value);
    
}
