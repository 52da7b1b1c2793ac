/*
 * Exposes four views of one layout (a container, an icon, a title and a subtitle) and a bindable
 * view model field. The views are set once in the constructor. The view model can change later
 * through the abstract setViewModel, which subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentMethodsManagementBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @Bindable
    public it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel mViewModel;

    public PaymentMethodsManagementBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    /**
     * Subclasses decide how a new or null view model is stored and when the views rebind. This
     * class never writes mViewModel itself.
     */
    public abstract void setViewModel(@Nullable it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel viewModel);
}
