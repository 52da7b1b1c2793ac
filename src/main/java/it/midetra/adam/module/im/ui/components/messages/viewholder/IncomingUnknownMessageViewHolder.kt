/*
 * Shows an incoming message of a type the list has no specific layout for, with a fixed
 * placeholder text taken from the style. The constructor looks up the bubble and the text view
 * once. applyStyle pads the bubble, sets the placeholder text and its look, and rewraps any links
 * in that text as MyURLSpan. onBind mirrors the selection state onto the bubble and hands the
 * style to the generated binding.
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
import it.midetra.adam.module.im.databinding.ItemIncomingUnknownMessageBinding
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.helper.MyURLSpan
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

open class IncomingUnknownMessageViewHolder(binding: ViewDataBinding)
    : BaseIncomingMessageViewHolder(binding) {

    private var mViewGroupBubble: ViewGroup? = null
    private var textViewUnknownText: TextView? = null

    /**
     * Runs after the two property initializers above because Kotlin runs initializers and init
     * blocks in declaration order; placed earlier, the `= null` initializers would wipe out the
     * looked-up views.
     */
    init {
        init()
    }

    override fun applyStyle(style: MessagesListStyle) {
        super.applyStyle(style)

        mViewGroupBubble?.setPadding(
            style.incomingDefaultBubblePaddingLeft,
            style.incomingDefaultBubblePaddingTop,
            style.incomingDefaultBubblePaddingRight,
            style.incomingDefaultBubblePaddingBottom)

        textViewUnknownText?.let {
            it.text = style.unknownText
            it.setTextColor(style.incomingUnknownTextColor)
            // The style sizes are used as raw pixels, so they are not scaled by the user's
            // font-size setting.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.incomingUnknownTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.incomingUnknownTextFontFamily)

            // Replace the plain URL spans with MyURLSpan
            val spannableString = it.text
            // Text that is not Spannable is left exactly as set, with no link rewrapping.
            if (spannableString is Spannable) {
                val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
                val ssb = SpannableStringBuilder(spannableString)
                // clearSpans drops every span on the copy, not just links, so any other styling
                // spans in the placeholder text are lost and only the rewrapped links remain.
                ssb.clearSpans()

                for (span in spans) {
                    // Start and end are read from the original text because the copy no longer
                    // holds the spans; EXCLUSIVE_INCLUSIVE makes text inserted at a link's end
                    // extend the link.
                    ssb.setSpan(MyURLSpan(span.url),
                        spannableString.getSpanStart(span),
                        spannableString.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }

                it.text = ssb
            }
        }
    }

    fun init() {
        // findViewById returns null when the layout lacks the id, and every later use of these
        // fields is null-safe.
        mViewGroupBubble = itemView.findViewById(R.id.bubble)
        textViewUnknownText = itemView.findViewById(R.id.message_unknown)
    }

    override fun onBind(data: Message) {
        super.onBind(data)

        mViewGroupBubble?.isSelected = isSelected

        // Only the matching generated binding receives the style; any other binding is left
        // untouched.
        if (binding is ItemIncomingUnknownMessageBinding) {
            binding.style = style
        }
    }
}
