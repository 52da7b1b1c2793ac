/*
 * Declares the base binding for a layout with a close button, a content FrameLayout and four text
 * views. The layout is bound to a VeryProtettiViewModel through an abstract setter that an
 * implementation supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel;

public abstract class VeryProtettiBinding extends ViewDataBinding {

    /**
     * Initialises ViewDataBinding with the component, root and observed-field count, then stores
     * the six views passed by the subclass.
     */
    public VeryProtettiBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton closeButton, FrameLayout contentFrame, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView actionText, AppCompatTextView footerText) {
        super( _bindingComponent, _root, _localFieldCount);
this.closeButton = closeButton;
this.contentFrame = contentFrame;
this.titleText = titleText;
this.messageText = messageText;
this.actionText = actionText;
this.footerText = footerText;
    }
    @NonNull public final AppCompatButton closeButton;

    @NonNull public final FrameLayout contentFrame;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final AppCompatTextView messageText;

    @NonNull public final AppCompatTextView actionText;

    @NonNull public final AppCompatTextView footerText;

    @Bindable
    public VeryProtettiViewModel viewModel;
    /**
     * The base class only holds the viewModel field, so the implementation decides what setting a
     * new model marks dirty.
     */
    public abstract void setViewModel(@Nullable VeryProtettiViewModel viewModel);

}
