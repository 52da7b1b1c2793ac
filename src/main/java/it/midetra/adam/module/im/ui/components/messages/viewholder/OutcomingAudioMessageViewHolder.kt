/*
 * Shows an outgoing audio message with a bubble, a duration label and a seek bar. applyStyle pads
 * the bubble, styles the label and resets its text to the formatted value for zero milliseconds,
 * then gives the seek bar its thumb and progress drawables from the style. onBind mirrors
 * selection onto the bubble and the binding, pushes the style, message and audio payload, and
 * creates a RecordViewManager over the item view for the payload's file path, starting its player
 * listener.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.ItemOutcomingAudioMessageBinding
import it.midetra.adam.module.im.domain.AudioMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.helper.audiomanager.RecordViewManager
import it.midetra.adam.module.im.helper.audiomanager.formatMillis
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

open class OutcomingAudioMessageViewHolder(binding: ViewDataBinding)
    : BaseOutcomingMessageViewHolder(binding) {

    private var mViewGroupBubble: ViewGroup? = null
    private var textViewAudioTime: TextView? = null
    private var seekBarAudio: SeekBar? = null

    init {
        init()
    }

    private fun init() {
        mViewGroupBubble = itemView.findViewById(R.id.bubble)
        textViewAudioTime = itemView.findViewById(R.id.message_duration)
        seekBarAudio = itemView.findViewById(R.id.message_seek_bar)
    }

    override fun applyStyle(style: MessagesListStyle) {
        super.applyStyle(style)

        mViewGroupBubble?.setPadding(
            style.outcomingDefaultBubblePaddingLeft,
            style.outcomingDefaultBubblePaddingTop,
            style.outcomingDefaultBubblePaddingRight,
            style.outcomingDefaultBubblePaddingBottom)

        textViewAudioTime?.let {
            it.setTextColor(style.outcomingAudioTimeTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.outcomingAudioTimeTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.outcomingAudioTimeTextFontFamily)
            // Each applyStyle call resets the label to the text formatMillis gives for 0 ms,
            // whatever was shown before.
            it.text = formatMillis(0)

        }


        seekBarAudio?.let {
            // Both drawables are assigned as returned by the style.
            it.thumb = style.outcomingAudioSeekBarThumbImage
            it.progressDrawable = style.outcomingAudioSeekBarProgressImage
        }

    }

    override fun onBind(data: Message) {
        super.onBind(data)

        mViewGroupBubble?.isSelected = isSelected

        if (binding is ItemOutcomingAudioMessageBinding) {
            // The binding gets the selection flag too, separate from the bubble's selected state
            // set above.
            binding.selected = isSelected
            binding.style = style
            binding.message = data
            // The cast throws if the payload is null or not an AudioMessagePayloadModel.
            val payloadAudio = data.payload as AudioMessagePayloadModel
            binding.payload = payloadAudio
            // Each bind creates a fresh RecordViewManager from the item view, the style and the
            // file path; the holder keeps no reference to it.
            RecordViewManager(itemView, style, payloadAudio.filePath).initPlayerListener()
        }
    }
}
