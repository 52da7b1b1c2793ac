/*
 * Shows a notice message row by mirroring the holder's selection onto container and handing the
 * notice payload to its binding. Styling is a no-op, so the row's look comes from its layout
 * alone.
 */
package app.im.viewholder

import androidx.databinding.ViewDataBinding
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DeaItemMessageNoticeBindingImpl
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.NoticeMessagePayloadModel
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.module.im.ui.components.messages.viewholder.BaseMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.DefaultMessageViewHolder

/**
 * Chat Message Viewholder
 */

open class NoticeViewHolder(binding: ViewDataBinding) : BaseMessageViewHolder(binding),
    DefaultMessageViewHolder {

    var container: ConstraintLayout? = null

    /**
     * Empty: the list style changes nothing in notice rows.
     */
    override fun applyStyle(style: MessagesListStyle) {
    }


    /**
     * Binds the notice message to the views
     * @param data The message to bind
     */

    override fun onBind(data: Message) {
        // The base onBind is not called here; only selection and payload are set.
        container?.apply {
            isSelected = this@NoticeViewHolder.isSelected
        }

        // updates the payload associated to the binding
        binding.run {
            // Matched on the generated Impl class; any other binding type leaves the payload
            // unset.
            if (this is DeaItemMessageNoticeBindingImpl) {
                this.payload = data.payload as NoticeMessagePayloadModel?
            }
        }

    }
}
