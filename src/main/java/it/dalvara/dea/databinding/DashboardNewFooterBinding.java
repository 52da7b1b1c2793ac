/*
 * Declares the dashboard footer binding. Its constructor receives the layout's views and keeps six
 * of them under new field names, and mModel holds the bound DashboardViewModel for subclasses that
 * implement setModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardNewFooterBinding extends ViewDataBinding {

    @Bindable
    public DashboardViewModel mModel;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView textView;
    @NonNull
    public final AppCompatTextView titleView;

    public DashboardNewFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout mainContainer, ImageView offerBackground, Button offerButton, Button offerButton2
        , TextView offerDescription, AppCompatTextView offerTitle, LinearLayout topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameters map to fields as follows: main container to rootLayout, offer background
        // to imageView, the two offer buttons to firstButton and secondButton, description to
        // textView and offer title to titleView. topContainer is not kept.
        this.rootLayout = mainContainer;
        this.imageView = offerBackground;
        this.firstButton = offerButton;
        this.secondButton = offerButton2;
        this.textView = offerDescription;
        this.titleView = offerTitle;
    }
    public abstract void setModel(@Nullable DashboardViewModel model);
}
