/*
 * Holds the eight views of a traffic details layout and a bindable DetailsTrafficViewModel. The
 * constructor only stores the views, and applying the model is left to a subclass through
 * setDetailsTrafficViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

public abstract class DetailsTrafficBinding extends ViewDataBinding {

    @Bindable
    public DetailsTrafficViewModel mDetailsTrafficViewModel;

    @NonNull
    public final LinearLayoutCompat headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView unitText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View dividerView;

    public DetailsTrafficBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat headerLayout
        , TextView titleText
        , AppCompatImageView iconImage
        , LinearLayoutCompat contentLayout
        , AppCompatTextView valueText
        , AppCompatTextView unitText
        , TextView footerText
        , View dividerView
        ) {
        // _localFieldCount is passed through as is and sets how many observer slots the base class
        // keeps.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.unitText = unitText;
        this.footerText = footerText;
        // dividerView is typed as a plain View, so only View methods are reachable through it
        // without a cast.
        this.dividerView = dividerView;
    }

    /**
     * Abstract, so the concrete binding decides which of these views the model updates; null is
     * allowed.
     */
    public abstract void setDetailsTrafficViewModel(@Nullable DetailsTrafficViewModel detailsTrafficViewModel);

}
