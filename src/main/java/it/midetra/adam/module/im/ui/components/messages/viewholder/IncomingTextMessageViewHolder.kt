/*
 * Displays an incoming plain-text message in a bubble. applyStyle pads the bubble and sets the
 * text colour, pixel size, font, auto-link mask and link colour. It then rebuilds whatever text
 * the view currently holds so that only its URL spans survive, each replaced by a MyURLSpan over
 * the same range. onBind sets the bubble's selected state and hands the style, message and text
 * payload to the generated binding. Only the text present when applyStyle runs goes through the
 * span rewrite.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.databinding.ItemIncomingTextMessageBinding
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.TextMessagePayloadModel
import it.midetra.adam.module.im.helper.MyURLSpan
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R

class IncomingTextMessageViewHolder constructor(binding: ViewDataBinding) : BaseIncomingMessageViewHolder(binding) {
    @Nullable
    private var mViewGroupBubble : ViewGroup ?= null
    @Nullable
    private var mTextViewText : TextView ?= null

    /**
     * Must follow the field declarations, or their null initialisers would wipe out the views
     * found here.
     */
    init {
        init()
    }

    private fun init() {
        mViewGroupBubble = binding!!.root.findViewById(R.id.bubble)
        mTextViewText = binding!!.root.findViewById(R.id.message_text)
    }

    override fun applyStyle(@NonNull style: MessagesListStyle) {
        super.applyStyle(style)
        if(mViewGroupBubble !=null) {
            mViewGroupBubble!!.setPadding(
                    style.incomingDefaultBubblePaddingLeft,
                    style.incomingDefaultBubblePaddingTop,
                    style.incomingDefaultBubblePaddingRight,
                    style.incomingDefaultBubblePaddingBottom
            )
        }
        if (mTextViewText != null) {
            mTextViewText!!.setTextColor(style.incomingTextColor)
            mTextViewText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.incomingTextSize.toFloat())
            mTextViewText!!.setTypeface(ResourcesCompat.getFont(mTextViewText!!.context, style.incomingTextFontFamily))
            mTextViewText!!.setAutoLinkMask(style.textAutoLinkMask)
            mTextViewText!!.setLinkTextColor(style.incomingTextLinkColor)
            configureLinksBehavior(mTextViewText!!)
            // remove formatting for spans
            val text = mTextViewText!!.getText()
            if (text is Spannable) {
                val urlSpans = text.getSpans(0, text.length, URLSpan::class.java)
                val ssbb = SpannableStringBuilder(text)
                ssbb.clearSpans()
                for (span in urlSpans) {
                    // Start and end come from the original text because clearSpans has already
                    // removed the spans from the copy; the offsets match since both have the same
                    // length. EXCLUSIVE_INCLUSIVE extends the span over text inserted at its end.
                    ssbb.setSpan(MyURLSpan(span.url), text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                mTextViewText!!.setText(ssbb)
            }
        }
    }

    override fun onBind(@NonNull data : Message) {
        super.onBind(data)
        mViewGroupBubble?.isSelected = isSelected
        if(binding is ItemIncomingTextMessageBinding){
            binding.style = style
            binding.message = data
            // Throws ClassCastException unless the payload is a TextMessagePayloadModel.
            binding.payload = (data.payload as TextMessagePayloadModel)
        }
    }
}
