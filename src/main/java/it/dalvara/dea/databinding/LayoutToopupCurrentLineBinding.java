/*
 * Abstract base for a top-up current-line row. It keeps the title text, an image and the line
 * container as fields and holds a TopUpViewModel in a bindable field, which subclasses fill
 * through setViewModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.topup.TopUpViewModel;

public abstract class LayoutToopupCurrentLineBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout lineContainer;
    @Bindable
    public TopUpViewModel mViewModel;

    public LayoutToopupCurrentLineBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , TextView titleText
            , ImageView imageView2
            , LinearLayout lineContainer
            ) {
        // All three views are stored as given, and each is marked @NonNull, so a caller must
        // supply every one.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageView2 = imageView2;
        this.lineContainer = lineContainer;
    }
    public abstract void setViewModel(@Nullable TopUpViewModel viewModel);

}
