/*
 * Holds a thank-you page's button, title text and subtitle text in final fields. A subclass passes
 * the views to the constructor, which hands its first three arguments to ViewDataBinding and
 * stores the rest unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class GenericThankYouPageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public GenericThankYouPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton button
            , TextView title
            , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }
}
