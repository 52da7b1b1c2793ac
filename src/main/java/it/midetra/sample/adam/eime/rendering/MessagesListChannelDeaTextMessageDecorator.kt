/*
 * Renders a channel text message as a list row. The holder nests a text layout inside the base
 * row's bubble. Each render sets the bubble and tick drawables, then shows the out avatar when the
 * sender's address equals the address in AccessPoint's user profile, or the in avatar otherwise,
 * and fills in the model text. URL spans are swapped for MyURLSpan, so link taps become a global
 * event. setViewHolder must run before render, because render dereferences mHolder.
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
import it.midetra.talk.eime.core.modules.generic.messages.ChannelTextMessage
import it.midetra.talk.eime.presentation.rendering.messages.decorators.ChannelBaseMessageViewHolder
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelBaseMessageDecorator
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener

class MessagesListChannelDeaTextMessageDecorator : MessagesListChannelBaseMessageDecorator<MessagesListChannelDeaTextMessageDecorator.MessagesListChannelTextMessageViewHolder, ChannelTextMessage<*>>() {

    override fun getViewType(): Int {
        return TYPE
    }

    override fun render() {
        this.setBaseBubble(R.drawable.dea_msg_out, R.drawable.dea_msg_in)
        val tick = R.drawable.ic_clock
        // Of the six tick ids, the first pair is the clock, the second pair the tick, then the
        // error and half-tick icons.
        this.setBaseTick(tick, tick, R.drawable.ic_tick, R.drawable.ic_tick, R.drawable.eime_msg_error, R.drawable.ic_half_tick)

        super.render()

        var isMyMessage = false

        try {
            // If either channelInfo is null, the !! throws, the catch logs it as a warning and
            // isMyMessage stays false, so the row is drawn with the in avatar.
            isMyMessage = model.sender.channelInfo!!.address == AccessPoint.getUserInstance().userProfile.channelInfo!!.address
        } catch (e: Exception) {
            ErrorManager.exception(e, ErrorManager.Severity.WARNING)
        }

        mHolder!!.mImageViewAvatarIn.visibility = if (isMyMessage) View.INVISIBLE else View.VISIBLE
        mHolder!!.mImageViewAvatarOut.visibility = if (isMyMessage) View.VISIBLE else View.INVISIBLE
        mHolder!!.mTextViewMessage.text = model.text

        mHolder!!.mTextViewMessage.setLinkTextColor(ContextCompat.getColor(mActivity!!, R.color.eime_black))

        val current = mHolder!!.mTextViewMessage.text
        // Links are rewritten only when the TextView holds a Spannable. Spans and their bounds are
        // read from the original because clearSpans empties the copy, and spans of other kinds are
        // dropped. For example, a URLSpan over characters 4 to 12 becomes a MyURLSpan over 4 to
        // 12.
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

        // Returning true consumes the long press, so no click follows it. The listener is read
        // when the event fires, not when render runs.
        mHolder!!.mTextViewMessage.setOnLongClickListener { view ->
            if (this@MessagesListChannelDeaTextMessageDecorator.onItemClickListener != null) {
                this@MessagesListChannelDeaTextMessageDecorator.onItemClickListener!!.onItemLongClick(view, this@MessagesListChannelDeaTextMessageDecorator.getPosition())
            }
            true
        }

        mHolder!!.mTextViewMessage.setOnClickListener { view ->
            if (this@MessagesListChannelDeaTextMessageDecorator.onItemClickListener != null) {
                this@MessagesListChannelDeaTextMessageDecorator.onItemClickListener!!.onItemClick(view, this@MessagesListChannelDeaTextMessageDecorator.getPosition())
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
     * The row is inflated without being attached, and parent is used only for its layout params.
     * The empty click listener makes the row clickable while doing nothing on taps.
     */
    override fun createViewHolder(parent: ViewGroup): MessagesListChannelTextMessageViewHolder? {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dea_item_message_base, parent, false)
        view.setOnClickListener { }
        return MessagesListChannelTextMessageViewHolder(view)
    }

    /**
     * Throws if setViewHolder has not yet stored a holder.
     */
    override fun getViewHolder(): MessagesListChannelTextMessageViewHolder {
        return mHolder!!
    }

    override fun setViewHolder(holder: MessagesListChannelTextMessageViewHolder?) {
        // requireNotNull rejects a null holder with IllegalArgumentException before the base class
        // sees it. The typed copy lets render reach the holder's own fields.
        mHolder = requireNotNull(holder)
        super.setViewHolder(holder)
    }

    inner class MessagesListChannelTextMessageViewHolder(view: View) : ChannelBaseMessageViewHolder(view) {
        val mTextViewMessage: TextView
        val mImageViewAvatarIn: ImageView
        val mImageViewAvatarOut: ImageView

        init {
            val mLayoutBubble = view.findViewById<RelativeLayout>(R.id.relative_layout_bubble_message)
            // No parent is passed, so the nested layout's root layout_ attributes are ignored, and
            // addView gives it the bubble's default params.
            val mMessageView = LayoutInflater.from(view.context).inflate(R.layout.dea_item_message_text, null)
            mLayoutBubble.addView(mMessageView)
            mTextViewMessage = mMessageView.findViewById<TextView>(R.id.text_view_message)
            mImageViewAvatarIn = mView!!.findViewById<ImageView>(R.id.image_view_avatar_in)
            mImageViewAvatarOut = mView!!.findViewById<ImageView>(R.id.image_view_avatar_out)
        }
    }

    private var mHolder: MessagesListChannelTextMessageViewHolder? = null

    companion object {
        /**
         * The view type is the hash code of ChannelTextMessage.TYPE, so it stays the same as long
         * as that value does.
         */
        val TYPE = ChannelTextMessage.TYPE.hashCode()
    }
}
