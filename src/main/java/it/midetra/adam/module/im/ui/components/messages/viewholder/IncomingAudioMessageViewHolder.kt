/*
 * Shows an incoming audio message. applyStyle adds bubble padding, duration text styling and seek
 * bar drawables on top of the base styling. onBind runs the base bind and mirrors the holder's
 * selection state on the bubble. For the audio item binding, it also hands style, message and
 * payload to data binding and starts a RecordViewManager for the payload's file.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.databinding.ItemIncomingAudioMessageBinding
import it.midetra.adam.module.im.domain.AudioMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.helper.audiomanager.formatMillis
import it.midetra.adam.module.im.helper.audiomanager.RecordViewManager
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

open class IncomingAudioMessageViewHolder(binding: ViewDataBinding) :
    BaseIncomingMessageViewHolder(binding) {

    private var mViewGroupBubble: ViewGroup? = null
    private var textViewAudioTime: TextView? = null
    private var seekBarAudio: SeekBar? = null

    init {
        init()
    }

    /**
     * A view missing from the layout stays null, and its styling is skipped.
     */
    private fun init() {
        mViewGroupBubble = itemView.findViewById<ViewGroup>(
            R.id.bubble
        )

        textViewAudioTime = itemView.findViewById<TextView>(R.id.message_duration)
        seekBarAudio = itemView.findViewById(R.id.message_seek_bar)
    }

    override fun applyStyle(style: MessagesListStyle) {
        super.applyStyle(style)

        mViewGroupBubble?.let { bubble ->
            bubble.setPadding(
                style.incomingDefaultBubblePaddingLeft,
                style.incomingDefaultBubblePaddingTop,
                style.incomingDefaultBubblePaddingRight,
                style.incomingDefaultBubblePaddingBottom
            )
        }

        textViewAudioTime?.let { time ->
            time.setTextColor(style.incomingAudioTimeTextColor)
            time.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, style.incomingAudioTimeTextSize.toFloat()
            )
            time.typeface = ResourcesCompat.getFont(
                time.context,
                style.incomingAudioTimeTextFontFamily
            )
            // Starts the duration label at the formatted value of 0 milliseconds.
            time.text = 0L.formatMillis()
        }

        seekBarAudio?.let {
            it.thumb = style.incomingAudioSeekBarThumbImage
            it.progressDrawable = style.incomingAudioSeekBarProgressImage
        }
    }

    override fun onBind(data: Message) {
        super.onBind(data)
        mViewGroupBubble?.let { it.isSelected = isSelected }

        with(binding) {
            // With any other binding type, only the base bind and the selection state apply.
            if (this is ItemIncomingAudioMessageBinding) {
                this.style = this@IncomingAudioMessageViewHolder.style
                this.message = data

                // Throws ClassCastException if the payload is not an AudioMessagePayloadModel.
                val payload = data.payload as AudioMessagePayloadModel
                this.payload = payload
                // A new RecordViewManager is created on every bind, with this row's view, the
                // style and the current payload's file path.
                RecordViewManager(itemView, this@IncomingAudioMessageViewHolder.style, payload.filePath).initPlayerListener()
            }
        }
    }
}
