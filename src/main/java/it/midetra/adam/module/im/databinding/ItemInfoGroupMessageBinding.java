/*
 * Declares the typed handle for the group-info message row. Its two views from
 * R.layout.item_info_group_message are exposed as final fields, alongside two bindable variables:
 * the info payload and the list style. inflate creates the view tree and bind attaches to one
 * already built; both return the subclass that ViewDataBinding instantiates for this layout. The
 * getters hand back the last stored value, or null before any setter call.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.domain.InfoGroupMessagePayloadModel;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemInfoGroupMessageBinding extends ViewDataBinding {
    /**
     * The layout's root view; in the subclass it fills slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutParent;

    @NonNull
    public final AppCompatTextView messageInfoGroup;

    @Bindable
    public InfoGroupMessagePayloadModel mPayload;

    /**
     * This layout's binding stores the style here but never reads it into any view.
     */
    @Bindable
    public MessagesListStyle mStyle;

    public ItemInfoGroupMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayoutParent, AppCompatTextView messageInfoGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayoutParent = constraintLayoutParent;
        this.messageInfoGroup = messageInfoGroup;
    }

    public abstract void setPayload(@Nullable InfoGroupMessagePayloadModel payload);

    @Nullable
    public InfoGroupMessagePayloadModel getPayload() {
        return mPayload;
    }

    public abstract void setStyle(@Nullable MessagesListStyle style);

    @Nullable
    public MessagesListStyle getStyle() {
        return mStyle;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the new tree is added to
     * root or root only supplies layout parameters.
     */
    @NonNull
    public static ItemInfoGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and with no parent; the caller must add the returned root view to a
     * hierarchy.
     */
    @NonNull
    public static ItemInfoGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemInfoGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemInfoGroupMessageBinding>inflateInternal(inflater, R.layout.item_info_group_message, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemInfoGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemInfoGroupMessageBinding>inflateInternal(inflater, R.layout.item_info_group_message, null, false, component);
    }

    /**
     * Wraps an existing view tree inflated from this layout, using the default binding component.
     */
    public static ItemInfoGroupMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInfoGroupMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInfoGroupMessageBinding)bind(component, view, R.layout.item_info_group_message);
    }
}
