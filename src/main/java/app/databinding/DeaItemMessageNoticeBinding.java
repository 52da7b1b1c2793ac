/*
 * Abstract binding for a notice row. It holds the container, the notice text view and two divider
 * views, plus a bindable notice payload that a concrete subclass renders. The constructor only
 * stores the views it receives, and getPayload returns the last payload stored, or null before one
 * is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.domain.NoticeMessagePayloadModel;

public abstract class DeaItemMessageNoticeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @Bindable
    public NoticeMessagePayloadModel mPayload;

    public DeaItemMessageNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView messageText, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.messageText = messageText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Nullable
    public NoticeMessagePayloadModel getPayload() {
        return mPayload;
    }
}
