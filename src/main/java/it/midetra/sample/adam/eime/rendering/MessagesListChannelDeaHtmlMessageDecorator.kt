/*
 * Renders an HTML message inside a chat list row by adding a text panel into the bubble of a
 * shared base layout and parsing the model's HTML into it. The list creates the holder with
 * createViewHolder, stores it through setViewHolder and then calls render. render reads mHolder,
 * so the holder must be set first. Link taps are published as a global event, while plain clicks
 * and long clicks on the text go to the item listener with the row position.
 */
package it.midetra.sample.adam.eime.rendering

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.midetra.sample.adam.eime.R
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import it.midetra.talk.eime.core.domain.AccessPoint
import it.midetra.talk.eime.core.foundations.errors.ErrorManager
import it.midetra.talk.eime.core.foundations.events.GlobalEventsDispatcher
import it.midetra.talk.eime.core.foundations.helpers.Utils
import it.midetra.talk.eime.core.modules.generic.messages.ChannelHtmlMessage
import it.midetra.adam.module.im.helper.URLImageParser
import it.midetra.talk.eime.presentation.helpers.html.UlTagHandler
import it.midetra.talk.eime.presentation.rendering.messages.decorators.ChannelBaseMessageViewHolder
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelBaseMessageDecorator
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener

class MessagesListChannelDeaHtmlMessageDecorator : MessagesListChannelBaseMessageDecorator<MessagesListChannelDeaHtmlMessageDecorator.MessagesListChannelHtmlMessageViewHolder, ChannelHtmlMessage<*>>() {
    private var mHolder: MessagesListChannelHtmlMessageViewHolder? = null

    override fun createViewHolder(parent: ViewGroup): MessagesListChannelHtmlMessageViewHolder? {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dea_item_message_base, parent, false)
        view.setOnClickListener {
        }
        return MessagesListChannelHtmlMessageViewHolder(view)
    }

    override fun getViewType(): Int {
        return TYPE
    }

    override fun onClicked(view: View) {
    }

    override fun getViewHolder(): MessagesListChannelHtmlMessageViewHolder {
        return mHolder!!
    }

    override fun setViewHolder(holder: MessagesListChannelHtmlMessageViewHolder?) {
        mHolder = requireNotNull(holder)
        super.setViewHolder(holder)
    }

    override fun render() {
        setBaseBubble(R.drawable.dea_msg_out, R.drawable.dea_msg_in)
        setBaseTick(R.drawable.ic_clock, R.drawable.ic_clock, R.drawable.ic_tick, R.drawable.ic_tick, R.drawable.eime_msg_error, R.drawable.ic_half_tick)
        super.render()
        // If the sender's address equals the current user's address, the message is outgoing. Any
        // exception while reading either address is logged as a warning, and the message counts as
        // incoming.
        val isMyMessage = try {
            model.sender.channelInfo.address == AccessPoint.getUserInstance().userProfile.channelInfo.address
        } catch (e: Exception) {
            ErrorManager.exception(e, ErrorManager.Severity.WARNING)
            false
        }
        mHolder!!.mImageViewAvatarIn.visibility = if (isMyMessage) View.INVISIBLE else View.VISIBLE
        mHolder!!.mImageViewAvatarOut.visibility = if (isMyMessage) View.VISIBLE else View.INVISIBLE
        mHolder!!.mTextViewHtmlMessage.setLinkTextColor(ContextCompat.getColor(mActivity, R.color.eime_black))
        // From API 24 the compact HTML mode is used with no tag handler, while older versions use
        // the legacy overload with UlTagHandler. Both pass URLImageParser, bound to this text
        // view, as the image getter.
        val htmlMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(model.html, Html.FROM_HTML_MODE_COMPACT,
                    URLImageParser(mHolder!!.mTextViewHtmlMessage, mHolder!!.mTextViewHtmlMessage.context),
                    null)
        else
            Html.fromHtml(model.html, URLImageParser(mHolder!!.mTextViewHtmlMessage,
                    mHolder!!.mTextViewHtmlMessage.context), UlTagHandler())
        // Html.fromHtml can leave trailing line breaks after block elements, which would otherwise
        // show as empty lines at the end of the bubble.
        mHolder?.mTextViewHtmlMessage?.text = Utils.trimTrailingWhitespace(htmlMessage)
        // linkifyHtml runs after the text is set and installs the link movement method. Taps on
        // URLs go to urlClickListener, and because it returns true, each tap counts as handled.
        BetterLinkMovementMethod.linkifyHtml(mHolder!!.mTextViewHtmlMessage).setOnLinkClickListener(urlClickListener)
        // Returning true consumes the long press even when no item listener is set. position is
        // read when the click happens, not when render runs.
        mHolder!!.mTextViewHtmlMessage.setOnLongClickListener { v ->
            if (onItemClickListener != null) {
                onItemClickListener?.onItemLongClick(v, position)
            }
            true
        }
        mHolder!!.mTextViewHtmlMessage.setOnClickListener { v ->
            if (onItemClickListener != null) {
                onItemClickListener?.onItemClick(v, position)
            }
        }
    }

    override fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        super.setOnItemClickListener(onItemClickListener)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    override fun setUnReadMessages(selected: Boolean) {
        super.setUnReadMessages(selected)
    }

    /**
     * Every tapped link is published as CLICK_URL_CHAT_MESSAGE with the raw URL, which may be
     * null.
     */
    private val urlClickListener = object : BetterLinkMovementMethod.OnLinkClickListener {
        override fun onClick(textView: TextView?, url: String?): Boolean {
            GlobalEventsDispatcher.getInstance().fireEvent("CLICK_URL_CHAT_MESSAGE", url)
            return true
        }
    }

    /**
     * Created once per row: it adds the HTML panel into the base bubble and caches its text view,
     * and the avatars come from the base holder's mView.
     */
    inner class MessagesListChannelHtmlMessageViewHolder(view: View) : ChannelBaseMessageViewHolder(view) {
        val mTextViewHtmlMessage: TextView
        val mImageViewAvatarIn: ImageView
        val mImageViewAvatarOut: ImageView

        init {
            val bubblesHolder = view.findViewById<RelativeLayout>(R.id.relative_layout_bubble_message)
            // Inflate with custom message layout for DEA
            val htmlMessageView: View = LayoutInflater.from(view.context).inflate(R.layout.dea_item_message_html, null)
            // The panel is inflated with no parent, so its root's XML layout params are dropped
            // and the bubble container's defaults apply once it is added.
            bubblesHolder.addView(htmlMessageView)

            mTextViewHtmlMessage = htmlMessageView.findViewById(R.id.text_view_html_message)

            mImageViewAvatarIn = super.mView.findViewById(R.id.image_view_avatar_in)
            mImageViewAvatarOut = super.mView.findViewById(R.id.image_view_avatar_out)
        }
    }

    companion object {
        /**
         * The view type id is the hash of the message type constant.
         */
        val TYPE = ChannelHtmlMessage.TYPE.hashCode()
    }
}
