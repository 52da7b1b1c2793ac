/*
 * Holds the chat screen's bound views and two bindable Boolean variables for a generated subclass
 * to fill in. The constructor first hands the binding component, root and local-field count to
 * ViewDataBinding. It then stores each view once in a final field. showInput and loading stay null
 * until something writes them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.ui.components.messages.MessageInput;
import it.midetra.adam.module.im.ui.components.messages.MessagesList;

public abstract class FragmentChatBinding extends ViewDataBinding {
    @NonNull
    public final MessageInput messageInput;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MessagesList messagesList;

    @NonNull
    public final View divider;

    @Bindable
    public Boolean showInput;

    @Bindable
    public Boolean loading;

    public FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MessageInput messageInput, LinearLayout container, MessagesList messagesList,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageInput = messageInput;
        this.container = container;
        this.messagesList = messagesList;
        this.divider = divider;
    }
}
