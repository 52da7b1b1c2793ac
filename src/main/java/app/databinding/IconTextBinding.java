/*
 * Holds an icon view and a text view plus the string and drawable meant for them; concrete
 * subclasses supply setText and setIcon, both of which accept null.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView textView;
    // variables
    @Bindable
    public String textValue;
    @Bindable
    public Drawable iconValue;

    public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.textView = textView;
    }

    /**
     * Abstract, so how a null or empty text is shown is decided by the implementing subclass.
     */
    public abstract void setText(@Nullable String text);

    public abstract void setIcon(@Nullable Drawable icon);
}
