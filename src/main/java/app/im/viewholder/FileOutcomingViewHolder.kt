/*
 * Shows an outgoing file message in the chat list by styling optional views and filling the
 * data-binding layout. applyStyle applies the style's outgoing bubble padding, plus the outgoing
 * extension, name and size text colors, pixel sizes and fonts, to whichever of bubble, extension,
 * fileName and fileSize are set. This class never assigns those views, so any left null are
 * skipped. onBind runs the base bind, mirrors selection onto the bubble, and pushes style, message
 * and payload into DeaItemOutcomingFileMessageBinding. No click handling is attached here.
 */
package app.im.viewholder

import androidx.databinding.ViewDataBinding
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.databinding.DeaItemOutcomingFileMessageBinding
import it.midetra.adam.module.im.domain.FileMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.module.im.ui.components.messages.viewholder.BaseOutcomingMessageViewHolder

open class FileOutcomingViewHolder(binding: ViewDataBinding) : BaseOutcomingMessageViewHolder(binding) {

    var bubble: ViewGroup? = null
    var extension: TextView? = null
    var fileName: TextView? = null
    var fileSize: TextView? = null

    /**
     * Apply the message style
     * @param style The style to be applied
     */

    override fun applyStyle(style: MessagesListStyle) {
        super.applyStyle(style)

        bubble?.apply {
            setPadding(
                    style.outcomingDefaultBubblePaddingLeft, style.outcomingDefaultBubblePaddingTop,
                    style.outcomingDefaultBubblePaddingRight, style.outcomingDefaultBubblePaddingBottom
            )
        }

        extension?.apply {
            setTextColor(style.outcomingFileExtensionTextColor)
            // The style size is applied as raw pixels; the plain setTextSize overload would read
            // the value as sp.
            setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    style.outcomingFileExtensionTextSize.toFloat()
            )
            typeface = ResourcesCompat.getFont(context, style.outcomingFileExtensionTextFontFamily)
        }
        fileName?.apply {
            setTextColor(style.outcomingFileNameTextColor)
            setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    style.outcomingFileNameTextSize.toFloat()
            )
            typeface = ResourcesCompat.getFont(context, style.outcomingFileNameTextFontFamily)
        }
        fileSize?.apply {
            setTextColor(style.outcomingFileSizeTextColor)
            setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    style.outcomingFileSizeTextSize.toFloat()
            )
            typeface = ResourcesCompat.getFont(context, style.outcomingFileSizeTextFontFamily)
        }
    }

    /**
     * Binds the file message to the views
     * @param data The message to bind
     */

    override fun onBind(data: Message) {
        super.onBind(data)
        bubble?.apply {
            // Keeps the bubble's selected state in step with the holder so state-based drawables
            // reflect selection.
            isSelected = this@FileOutcomingViewHolder.isSelected
        }
        // updates the style, message and payload associated to the binding
        binding.run {
            // Other binding types skip these assignments instead of failing.
            if (this is DeaItemOutcomingFileMessageBinding) {
                this.style = this@FileOutcomingViewHolder.style
                this.message = data
                // Nullable cast: a null payload binds as null, but a payload of another type
                // throws ClassCastException.
                this.payload = data.payload as FileMessagePayloadModel?
            }
        }
    }
}
