/*
 * Displays an outgoing text message with styled links. The constructor caches the bubble and the
 * text view. applyStyle styles both views, sets the auto-link behaviour and then replaces every
 * URLSpan in the view's current text with a MyURLSpan. onBind copies the selection flag onto the
 * bubble and binds the style, message and text payload. The span swap affects only the text the
 * view holds at the moment applyStyle runs.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.databinding.ItemOutcomingTextMessageBinding
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.TextMessagePayloadModel
import it.midetra.adam.module.im.helper.MyURLSpan
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

open class OutcomingTextMessageViewHolder(binding: ViewDataBinding) :
    BaseOutcomingMessageViewHolder(binding) {

    private var mViewGroupBubble: ViewGroup? = null
    private var mTextViewText: TextView? = null

    init {
        init()
    }

    private fun init() {
        mViewGroupBubble = binding.root.findViewById(R.id.bubble)
        mTextViewText = binding.root.findViewById(R.id.message_text)
    }

    override fun applyStyle(style: MessagesListStyle) {
        super.applyStyle(style)
        mViewGroupBubble?.apply {
            this.setPadding(
                style.outcomingDefaultBubblePaddingLeft,
                style.outcomingDefaultBubblePaddingTop,
                style.outcomingDefaultBubblePaddingRight,
                style.outcomingDefaultBubblePaddingBottom
            )
        }
        mTextViewText?.apply {
            setTextColor(style.outcomingTextColor)
            val f = style.outcomingTextSize
            // The size is in raw pixels: a style value of 40 gives 40 px text, unaffected by the
            // user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, f.toFloat())
            typeface = ResourcesCompat.getFont(context, style.outcomingTextFontFamily)
            autoLinkMask = style.textAutoLinkMask
            setLinkTextColor(style.outcomingTextLinkColor)
            configureLinksBehavior(this)
            // This reads the view's current text; text that is not Spannable carries no spans and
            // is left as it is.
            val text = text
            if (text is Spannable) {
                val l = text.length
                // The span offsets come from the original text; the builder copies the same
                // characters, so the offsets stay valid in ssb.
                val spans = text.getSpans(0, l, URLSpan::class.java)
                val ssb = SpannableStringBuilder(text)
                // clearSpans removes every span, not just links, so any other styling on the text
                // is lost and only the URL spans are put back.
                ssb.clearSpans()
                for (span in spans) {
                    ssb.setSpan(MyURLSpan(span.url), text.getSpanStart(span), text.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                setText(ssb)
            }
        }
    }

    override fun onBind(data: Message) {
        super.onBind(data)
        mViewGroupBubble?.isSelected = isSelected
        if (binding is ItemOutcomingTextMessageBinding) {
            binding.style = style
            binding.message = data
            // The payload must be a TextMessagePayloadModel or this cast throws
            // ClassCastException.
            binding.payload = data.payload as TextMessagePayloadModel
        }
    }
}
