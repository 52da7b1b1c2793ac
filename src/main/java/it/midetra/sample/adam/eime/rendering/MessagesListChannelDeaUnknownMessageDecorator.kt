/*
 * Renders a ChannelUnknownMessage as a list row that shows the eime_unsupported_message string
 * instead of any model content. The holder nests the unknown-message layout inside the base row's
 * bubble. Each render sets the bubble and tick drawables, then shows the out avatar when the
 * sender's address equals the address in AccessPoint's user profile, or the in avatar otherwise.
 * Because render dereferences mHolder, setViewHolder must run first. Taps and long taps on the
 * text go to the item listener with the row position.
 */
package it.midetra.sample.adam.eime.rendering

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import it.midetra.sample.adam.eime.R
import it.midetra.talk.eime.core.domain.AccessPoint
import it.midetra.talk.eime.core.foundations.errors.ErrorManager
import it.midetra.talk.eime.core.modules.generic.messages.ChannelUnknownMessage
import it.midetra.talk.eime.presentation.rendering.messages.decorators.ChannelBaseMessageViewHolder
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelBaseMessageDecorator
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener

class MessagesListChannelDeaUnknownMessageDecorator : MessagesListChannelBaseMessageDecorator<MessagesListChannelDeaUnknownMessageDecorator.MessagesListChannelUnknownMessageViewHolder, ChannelUnknownMessage<*>>() {

    override fun getViewType(): Int {
        return TYPE
    }

    override fun render() {
        this.setBaseBubble(R.drawable.dea_msg_out, R.drawable.dea_msg_in)
        val tick = R.drawable.ic_clock
        this.setBaseTick(tick, tick, R.drawable.ic_tick, R.drawable.ic_tick, R.drawable.eime_msg_error, R.drawable.ic_half_tick)

        super.render()

        var isMyMessage = false

        try {
            // A null channelInfo on either side throws inside the try. It is logged as a warning
            // and leaves the row showing the in avatar.
            isMyMessage = model.sender.channelInfo!!.address == AccessPoint.getUserInstance().userProfile.channelInfo!!.address
        } catch (e: Exception) {
            ErrorManager.exception(e, ErrorManager.Severity.WARNING)
        }

        // INVISIBLE rather than GONE leaves the hidden avatar still taking its layout space.
        mHolder!!.mImageViewAvatarIn.visibility = if (isMyMessage) View.INVISIBLE else View.VISIBLE
        mHolder!!.mImageViewAvatarOut.visibility = if (isMyMessage) View.VISIBLE else View.INVISIBLE

        // getString returns plain text, so any URL spans handled below can only come from the
        // TextView's own processing of that string.
        mHolder!!.mTextViewMessage.text = mActivity!!.getString(R.string.eime_unsupported_message)

        mHolder!!.mTextViewMessage.setLinkTextColor(ContextCompat.getColor(mActivity!!, R.color.eime_black))

        val current = mHolder!!.mTextViewMessage.text
        // Spans and their bounds are read from the original, since clearSpans empties the copy.
        // Each URLSpan is recreated as a MyURLSpan over the same range, and spans of other kinds
        // are not kept.
        if (current is Spannable) {
            val spans = current.getSpans(0, current.length, URLSpan::class.java)

            //create a new SpannableString(or Editable)
            val spannable = SpannableStringBuilder(current)

            //clear all existing spans from the copy
            spannable.clearSpans()

            //loop through the spans and replace
            for (span in spans) {

                //wrap the link's URL in a span that dispatches the click as an event
                val myURLSpan = MyURLSpan(span.url)

                //apply the new span
                spannable.setSpan(myURLSpan, current.getSpanStart(span),
                        current.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }

            //set the new string to TextView
            mHolder!!.mTextViewMessage.text = spannable
        }

        // Returning true consumes the long press, so it does not also trigger a click.
        mHolder!!.mTextViewMessage.setOnLongClickListener { view ->
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemLongClick(view, position)
            }
            true
        }

        mHolder!!.mTextViewMessage.setOnClickListener { view ->
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(view, position)
            }
        }
    }

    override fun onClicked(view: View) {}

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
     * The row is inflated without being attached, and parent is used only for layout params. The
     * empty listener makes the whole row clickable but does nothing.
     */
    override fun createViewHolder(parent: ViewGroup): MessagesListChannelUnknownMessageViewHolder? {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dea_item_message_base, parent, false)
        view.setOnClickListener { }
        return MessagesListChannelUnknownMessageViewHolder(view)
    }

    override fun getViewHolder(): MessagesListChannelUnknownMessageViewHolder {
        return mHolder!!
    }

    override fun setViewHolder(holder: MessagesListChannelUnknownMessageViewHolder?) {
        // requireNotNull rejects a null holder with IllegalArgumentException before the base class
        // receives it.
        mHolder = requireNotNull(holder)
        super.setViewHolder(holder)
    }

    inner class MessagesListChannelUnknownMessageViewHolder(view: View) : ChannelBaseMessageViewHolder(view) {
        val mTextViewMessage: TextView
        val mImageViewAvatarIn: ImageView
        val mImageViewAvatarOut: ImageView

        init {
            val mLayoutBubble = view.findViewById<RelativeLayout>(R.id.relative_layout_bubble_message)
            // With no parent passed, the nested layout's root layout_ attributes are ignored, and
            // addView gives it the bubble's default params.
            val mMessageView = LayoutInflater.from(view.context).inflate(R.layout.dea_item_message_unknown, null)
            mLayoutBubble.addView(mMessageView)
            mTextViewMessage = mMessageView.findViewById<TextView>(R.id.text_view_message)
            mImageViewAvatarIn = mView!!.findViewById<ImageView>(R.id.image_view_avatar_in)
            mImageViewAvatarOut = mView!!.findViewById<ImageView>(R.id.image_view_avatar_out)
        }
    }

    private var mHolder: MessagesListChannelUnknownMessageViewHolder? = null

    companion object {
        /**
         * The view type is the hash code of the class's simple name, so renaming
         * ChannelUnknownMessage changes this id.
         */
        val TYPE = ChannelUnknownMessage::class.java.simpleName.hashCode()
    }
}
