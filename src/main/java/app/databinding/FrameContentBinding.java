/*
 * Declares an abstract binding base for a layout with a FrameLayout container and a text label.
 * The constructor stores both views in final fields, and the class exposes a bindable Line item as
 * the layout's variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.customer.Line;

public abstract class FrameContentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatTextView label;

    @Bindable
    public Line mItem;

    public FrameContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }
}
