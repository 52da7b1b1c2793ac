/*
 * Displays an outgoing file message in a list row. The constructor looks up the bubble and the
 * three file text views once. applyStyle copies padding, colors, pixel sizes and fonts from a
 * MessagesListStyle onto those views. onBind copies the selection flag onto the bubble and passes
 * the style, message and file payload to the generated data binding for the layout to use.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.databinding.ItemOutcomingFileMessageBinding
import it.midetra.adam.module.im.domain.FileMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

open class OutcomingFileMessageViewHolder constructor(binding: ViewDataBinding) :
    BaseOutcomingMessageViewHolder(binding) {

    /**
     * These views are nullable because findViewById returns null when the layout lacks the id;
     * every later use goes through ?., so a missing view is skipped instead of crashing.
     */
    private var mViewGroupBubble: ViewGroup? = null
    private var mTextViewFileName: TextView? = null
    private var mTextViewFileSize: TextView? = null
    private var mTextViewFileExtension: TextView? = null

    /**
     * This block runs after the base constructor, so each holder does its view lookups once, not
     * on every bind.
     */
    init {
        init()
    }

    private fun init() {
        mViewGroupBubble = binding.root.findViewById(R.id.bubble)
        mTextViewFileName = itemView.findViewById(R.id.message_file_name)
        mTextViewFileSize = itemView.findViewById(R.id.message_file_size)
        mTextViewFileExtension = itemView.findViewById(R.id.message_file_extension)
    }

    override fun applyStyle(style: MessagesListStyle) {
        super.applyStyle(style)
        mViewGroupBubble?.apply {
            setPadding(
                style.outcomingDefaultBubblePaddingLeft,
                style.outcomingDefaultBubblePaddingTop,
                style.outcomingDefaultBubblePaddingRight,
                style.outcomingDefaultBubblePaddingBottom
            )
        }
        mTextViewFileExtension?.apply {
            setTextColor(style.outcomingFileExtensionTextColor)
            // Sizes are in raw pixels: a style value of 42 gives 42 px text that ignores the
            // user's font scale, so the style must already hold converted pixel values.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, style.outcomingFileExtensionTextSize.toFloat())
            // getFont throws if the id is not a font resource, so every font family in the style
            // must be a valid font id.
            typeface = ResourcesCompat.getFont(context, style.outcomingFileExtensionTextFontFamily)
        }
        mTextViewFileName?.apply {
            setTextColor(style.outcomingFileNameTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, style.outcomingFileNameTextSize.toFloat())
            typeface = ResourcesCompat.getFont(context, style.outcomingFileNameTextFontFamily)
        }
        mTextViewFileSize?.apply {
            setTextColor(style.outcomingFileSizeTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, style.outcomingFileSizeTextSize.toFloat())
            typeface = ResourcesCompat.getFont(context, style.outcomingFileSizeTextFontFamily)
        }
    }

    override fun onBind(data: Message) {
        super.onBind(data)
        // Copies the holder's selection flag onto the bubble on every bind, so a recycled row does
        // not keep the previous item's selected state.
        mViewGroupBubble?.isSelected = isSelected
        if (binding is ItemOutcomingFileMessageBinding) {
            binding.style = style
            binding.message = data
            // The payload must be a FileMessagePayloadModel, or this cast throws
            // ClassCastException; with any other binding class none of the three variables is set.
            binding.payload = data.payload as FileMessagePayloadModel
        }
    }
}
