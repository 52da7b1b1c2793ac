/*
 * Abstract base for a favourite-line switch row. It keeps the check box and the title text as
 * fields and holds a DashboardViewModel in a bindable field, which subclasses fill through
 * setViewModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class LayoutSwitchFavoriteLineBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final TextView titleText;
    @Bindable
    public DashboardViewModel mViewModel;

    public LayoutSwitchFavoriteLineBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , MaterialCheckBox checkBox
            , CardView cardContainer
            , TextView switchFavoriteLineTitle
            , TextView titleText
            ) {
        // Only checkBox and titleText are stored. The card container and the
        // switchFavoriteLineTitle view are passed in but not kept as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

}
