/*
 * Abstract data-binding holder for a traffic-details screen: it keeps final references to one
 * button and two text views, handed in once through the constructor, plus a bindable
 * DetailsTrafficViewModel slot that subclasses fill by implementing setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

public abstract class DetailsTrafficBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @Bindable
    public DetailsTrafficViewModel viewModel;

    /**
     * The views are stored as given, and _localFieldCount goes to ViewDataBinding as the number of
     * observable fields a subclass watches.
     */
    public DetailsTrafficBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, TextView firstTextView, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setViewModel(@Nullable DetailsTrafficViewModel vm);
}
