/*
 * Holds the single RecyclerView of the notification list layout, for a subclass that finds it in
 * the view tree and passes it to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutNotificationListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public LayoutNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
