/*
 * Abstract binding base for a list row holding a RelativeLayout container and a title TextView,
 * with a bindable CountryRegion view model; the constructor passes setup values to ViewDataBinding
 * and stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.roaming.CountryRegion;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    @Bindable
    public CountryRegion mViewModel;

    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }

}
