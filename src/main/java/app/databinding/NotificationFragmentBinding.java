/*
 * Abstract base for the notification screen binding. Beside the layout views it holds two included
 * bindings: a header wrapped as RootOnlyBinding and a LayoutNotificationListBinding footer. All of
 * them are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.dalvara.dea.view.notification.NotificationViewModel;

/**
 * Base for the notification screen with included header and footer bindings, a checkbox and two texts.
 * The view model is set through setViewModel.
 */
public abstract class NotificationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RootOnlyBinding includedHeader;
    @NonNull
    public final FrameLayout container;
    /**
     * A nested binding with its own dirty state; the subclass forwards invalidation, pending
     * checks, the lifecycle owner and execution to it.
     */
    @NonNull
    public final LayoutNotificationListBinding includedFooter;
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;

    @Bindable
    public NotificationViewModel mViewModel;

    /**
     * Parameter order differs from field order, because the container comes before the header. A
     * subclass must pass root, container, header, footer, check box, title text and message text
     * in that order.
     */
    public NotificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, FrameLayout container, RootOnlyBinding includedHeader,
        LayoutNotificationListBinding includedFooter, MaterialCheckBox checkBox, AppCompatTextView titleText,
        AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.includedHeader = includedHeader;
        this.container = container;
        this.includedFooter = includedFooter;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);
}
