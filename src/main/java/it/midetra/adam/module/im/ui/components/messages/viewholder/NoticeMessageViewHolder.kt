/*
 * Shows a notice message in the list. applyStyle stores the style in a lateinit field and sets the
 * notice text's colour, pixel size and font. onBind reads that field, so applyStyle must come
 * first or the style access throws when the binding is ItemNoticeMessageBinding. onBind also
 * mirrors the selection state onto the parent layout and pushes the style and the notice payload
 * into the binding.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.ItemNoticeMessageBinding
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.NoticeMessagePayloadModel
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

open class NoticeMessageViewHolder(binding: ViewDataBinding)
    : BaseMessageViewHolder(binding), DefaultMessageViewHolder {

    /**
     * Set only by applyStyle.
     */
    lateinit var style: MessagesListStyle
    private var mConstraintLayoutParent: ConstraintLayout? = null
    private var mTextViewNoticeMessage: TextView? = null

    init {
        init()
    }

    private fun init() {
        // Both lookups tolerate a missing id, since the fields stay null and later uses are
        // null-safe.
        mConstraintLayoutParent = itemView.findViewById(R.id.constraint_layout_parent)
        mTextViewNoticeMessage = binding.root.findViewById(R.id.message_notice)
    }

    override fun applyStyle(style: MessagesListStyle) {
        this.style = style

        mTextViewNoticeMessage?.let {
            it.setTextColor(style.noticeTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.noticeTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.noticeTextFontFamily)
        }
    }

    override fun onBind(data: Message) {
        // Selection is applied even when the binding is not the notice binding.
        mConstraintLayoutParent?.isSelected = isSelected

        if (binding is ItemNoticeMessageBinding) {
            binding.style = style
            // The cast throws if the payload is null or not a NoticeMessagePayloadModel.
            binding.payload = (data.payload as NoticeMessagePayloadModel)
        }
    }
}
