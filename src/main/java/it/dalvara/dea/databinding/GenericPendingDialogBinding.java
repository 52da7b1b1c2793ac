package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of generic_pending_dialog (missing from the tree; written from its subclasses'
 * constructor arguments and from BasePendingBottomDialog, which reads the title and the right
 * button). The layout binds no variables.
 */
public abstract class GenericPendingDialogBinding extends ViewDataBinding {

    /** pending_title */
    @NonNull
    public final TextView titleText;

    /** pending_title_container */
    @NonNull
    public final LinearLayout titleContainer;

    /** right_button, the one button of the sheet */
    @NonNull
    public final AppCompatTextView messageText;

    protected GenericPendingDialogBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, LinearLayout titleContainer, AppCompatTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.titleContainer = titleContainer;
        this.messageText = messageText;
    }
}
