/*
 * Shows an incoming message whose payload is HTML, in a bubble with a single text view. applyStyle
 * pads the bubble, sets the colour, pixel size, font, auto-link mask and link colour, and installs
 * a BetterLinkMovementMethod on the text view. Tapped links are forwarded to the IM component's
 * URL emitter instead of being opened directly. onBind sets the bubble's selected state and hands
 * the style, message and HTML payload to the generated binding.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.ImComponent
import it.midetra.adam.module.im.databinding.ItemIncomingHtmlMessageBinding
import it.midetra.adam.module.im.domain.HtmlMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R
import it.midetra.eime.core.runtime.EimeRuntime

class IncomingHtmlMessageViewHolder constructor(binding: ViewDataBinding) :
        BaseIncomingMessageViewHolder(binding) {

    @Nullable
    private var viewGroupBubble: ViewGroup? = null
    @Nullable
    private var textViewHtml: TextView? = null

    init {
        init()
    }

    private fun init() {
        viewGroupBubble = itemView.findViewById(R.id.bubble)
        textViewHtml = itemView.findViewById(R.id.message_html)
    }

    override fun applyStyle(style: MessagesListStyle) {
        super.applyStyle(style)
        viewGroupBubble?.setPadding(
                style.incomingDefaultBubblePaddingLeft,
                style.incomingDefaultBubblePaddingTop,
                style.incomingDefaultBubblePaddingRight,
                style.incomingDefaultBubblePaddingBottom
        )

        textViewHtml?.let {
            it.setTextColor(style.incomingHtmlTextColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.incomingHtmlTextSize.toFloat())
            it.typeface = ResourcesCompat.getFont(it.context, style.incomingHtmlTextFontFamily)
            // The style's mask decides which plain-text patterns, such as web addresses or phone
            // numbers, the TextView turns into links.
            it.autoLinkMask = style.textAutoLinkMask
            it.setLinkTextColor(style.incomingHtmlTextLinkColor)
            configureLinksBehavior(it)
            // The listener returns true, so every tap counts as handled and the URL only reaches
            // urlObservableEmitter. When that emitter is null, the tap has no effect.
            BetterLinkMovementMethod.linkifyHtml(textViewHtml!!).setOnLinkClickListener { _, url ->
                EimeRuntime.appComponents.get(ImComponent::class).urlObservableEmitter?.onNext(url)
                true
            }
        }
    }

    override fun onBind(data: Message) {
        super.onBind(data)
        viewGroupBubble?.isSelected = isSelected
        if (binding is ItemIncomingHtmlMessageBinding) {
            binding.style = style
            binding.message = data
            binding.payload =
                    (data.payload as HtmlMessagePayloadModel)
        }
    }

}
