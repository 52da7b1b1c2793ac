/*
 * Abstract data-binding base for a welcome screen. It holds six view references, assigned once in
 * the constructor and final afterwards, plus a bindable view model field. The view model can
 * change later, but only through the abstract setViewModel, whose behaviour each concrete binding
 * defines.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mgm.MgmViewModel;

public abstract class MgmWelcomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView primaryIcon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatImageView secondaryIcon;

    /**
     * Assigning this public field directly is a plain store and triggers no change notification on
     * its own.
     */
    @Bindable
    public MgmViewModel mViewModel;

    /**
     * secondaryIcon is the second parameter but the last field assigned, so callers must pass
     * views in parameter order.
     */
    public MgmWelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView primaryIcon, AppCompatImageView secondaryIcon, RelativeLayout container,
        Button actionButton, TextView titleText, TextView messageText) {
        // The base class sizes its observer slots from _localFieldCount, so this must match the
        // number of observables the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryIcon = primaryIcon;
        this.container = container;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.secondaryIcon = secondaryIcon;
    }

    /**
     * The parameter may be null, and each subclass decides whether storing the model schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable MgmViewModel viewModel);
}
