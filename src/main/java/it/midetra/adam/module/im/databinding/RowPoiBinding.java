/*
 * Declares the POI row binding: final references to the icon, name text, vicinity text and
 * separator of the row_poi layout, plus two bindable variables, an interaction handler and the POI
 * item, whose setters are left abstract. The static inflate and bind overloads all resolve to the
 * row_poi layout; the shorter ones fill in DataBindingUtil's default component and, where no
 * parent is given, inflate with a null parent and attachToRoot false.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowPoiBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageViewIconPoi;
    @NonNull
    public final android.widget.TextView messageName;
    @NonNull
    public final android.widget.TextView textViewVicinity;
    @NonNull
    public final android.view.View viewSeparator;
    /**
     * Public and written only by the subclass setters; the getter returns it as is.
     */
    @Bindable
    public it.midetra.adam.module.im.ui.interaction.SharePositionInteraction mInteraction;
    @Bindable
    public it.midetra.adam.module.im.domain.POI mItem;

    /**
     * The views arrive already resolved and cast, and are kept final for the life of the binding.
     */
    public RowPoiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView imageViewIconPoi
        , android.widget.TextView messageName
        , android.widget.TextView textViewVicinity
        , android.view.View viewSeparator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewIconPoi = imageViewIconPoi;
        this.messageName = messageName;
        this.textViewVicinity = textViewVicinity;
        this.viewSeparator = viewSeparator;
    }
    /**
     * Implementations must store the value and schedule a rebind.
     */
    public abstract void setInteraction(@Nullable it.midetra.adam.module.im.ui.interaction.SharePositionInteraction Interaction);
    @Nullable
    public it.midetra.adam.module.im.ui.interaction.SharePositionInteraction getInteraction() {
        return mInteraction;
    }
    public abstract void setItem(@Nullable it.midetra.adam.module.im.domain.POI Item);
    @Nullable
    public it.midetra.adam.module.im.domain.POI getItem() {
        return mItem;
    }
    @NonNull
    public static RowPoiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the deprecated overload that takes a component
        // does the actual inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowPoiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<RowPoiBinding>inflateInternal(inflater, it.midetra.adam.very.R.layout.row_poi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowPoiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowPoiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is not attached to any view
        // group.
        return androidx.databinding.ViewDataBinding.<RowPoiBinding>inflateInternal(inflater, it.midetra.adam.very.R.layout.row_poi, null, false, bindingComponent);
    }
    public static RowPoiBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowPoiBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast assumes the view was inflated from row_poi.
        return (RowPoiBinding)bind(bindingComponent, view, it.midetra.adam.very.R.layout.row_poi);
    }
}
