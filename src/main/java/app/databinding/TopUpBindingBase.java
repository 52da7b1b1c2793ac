/*
 * Declares the shared shape of a top-up binding: three view fields fixed at construction and a
 * bindable TopUpViewModel that subclasses must accept through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.topup.TopUpViewModel;

public abstract class TopUpBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout container;
    @Bindable
    public TopUpViewModel mViewModel;

    public TopUpBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, AppCompatImageView icon, LinearLayout container) {
        // Passes the local field count through; the three view references are final, so they
        // cannot be reassigned after this.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable TopUpViewModel viewModel);

}
