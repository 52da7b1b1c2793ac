/*
 * Displays an outgoing HTML message whose tapped links are passed to the IM component instead of
 * being opened by default handling. The constructor caches the bubble and the HTML text view.
 * applyStyle styles both views, sets the auto-link mask and link color, and installs a link click
 * handler. onBind copies the selection flag onto the bubble and passes the style, message and HTML
 * payload to the data binding.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.ImComponent
import it.midetra.adam.module.im.databinding.ItemOutcomingHtmlMessageBinding
import it.midetra.adam.module.im.domain.HtmlMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R
import it.midetra.eime.core.runtime.EimeRuntime

open class OutcomingHtmlMessageViewHolder(binding: ViewDataBinding) :
    BaseOutcomingMessageViewHolder(binding) {

    private var viewGroupBubble: ViewGroup? = null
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
        viewGroupBubble?.apply {
            setPadding(
                style.outcomingDefaultBubblePaddingLeft,
                style.outcomingDefaultBubblePaddingTop,
                style.outcomingDefaultBubblePaddingRight,
                style.outcomingDefaultBubblePaddingBottom
            )
        }
        textViewHtml?.apply {
            setTextColor(style.outcomingHtmlTextColor)
            // As in the other outgoing holders, the size is in pixels and is not scaled by the
            // user's font setting.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, style.outcomingHtmlTextSize.toFloat())
            typeface = ResourcesCompat.getFont(context, style.outcomingHtmlTextFontFamily)
            autoLinkMask = style.textAutoLinkMask
            setLinkTextColor(style.outcomingHtmlTextLinkColor)
            configureLinksBehavior(this)

            // The click listener resolves the IM component on every click.
            BetterLinkMovementMethod.linkifyHtml(this)
                .setOnLinkClickListener { _, s ->
                    // Forward the clicked URL to the IM component's emitter
                    val urlObservableEmitter = EimeRuntime.appComponents
                        .get(ImComponent::class).urlObservableEmitter
                    // If the component has no emitter, the URL is dropped, and because the handler
                    // still returns true the default link handling does not run either.
                    urlObservableEmitter?.onNext(s)
                    true // Return true to consume the event and prevent default link behavior
                }
        }
    }

    override fun onBind(data: Message) {
        super.onBind(data)
        // The selection flag is copied onto the bubble on every bind, so a recycled row shows the
        // current item's state.
        viewGroupBubble?.isSelected = isSelected
        if (binding is ItemOutcomingHtmlMessageBinding) {
            binding.style = style
            binding.message = data
            // The payload must be an HtmlMessagePayloadModel or this cast throws; with another
            // binding class nothing is bound here.
            binding.payload = data.payload as HtmlMessagePayloadModel
        }
    }
}
