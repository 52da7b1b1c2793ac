/*
 * Shows a group information line in the message list. Unlike the incoming and outgoing holders, it
 * keeps the style in its own lateinit field. applyStyle sets that field and styles the text view.
 * onBind reads the field, so applyStyle must run before the first onBind, or the style access
 * throws UninitializedPropertyAccessException when the binding is ItemInfoGroupMessageBinding.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.ItemInfoGroupMessageBinding
import it.midetra.adam.module.im.domain.InfoGroupMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

class InfoGroupMessageViewHolder(binding: ViewDataBinding)
    : BaseMessageViewHolder(binding), DefaultMessageViewHolder {

    /**
     * Assigned only in applyStyle; unset until then.
     */
    lateinit var style: MessagesListStyle
    private var mTextViewInfoGroupMessage: TextView? = null

    init {
        init()
    }

    private fun init() {
        mTextViewInfoGroupMessage = itemView.findViewById(R.id.message_info_group)
    }

    override fun applyStyle(style: MessagesListStyle) {
        this.style = style

        mTextViewInfoGroupMessage?.let {
            it.setTextColor(style.infoGroupTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.infoGroupTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.infoGroupTextFontFamily)
            // The background drawable is set through ViewCompat, replacing any background the
            // layout declared.
            ViewCompat.setBackground(it, style.infoGroupTextBackgroundImage)
        }
    }

    /**
     * No selection state is applied here, unlike the other holders.
     */
    override fun onBind(data: Message) {
        if (binding is ItemInfoGroupMessageBinding) {
            binding.style = style
            // The cast throws if the payload is null or of another type, so only group information
            // messages may be bound here.
            binding.payload = (data.payload as InfoGroupMessagePayloadModel)
        }
    }
}
