/*
 * Renders a file message inside a chat list row by adding a file panel into the bubble of a shared
 * base layout and filling it from a ChannelFileMessage. The list builds the row with
 * createViewHolder, stores it through setViewHolder, then calls render. render reads mHolder, so
 * setViewHolder must run first. The base decorator draws the bubble and ticks, and this class adds
 * sender-based avatars, the file name, size and type, and an error label.
 */
package it.midetra.sample.adam.eime.rendering

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import it.midetra.sample.adam.eime.R
import it.midetra.talk.eime.core.domain.AccessPoint
import it.midetra.talk.eime.core.foundations.errors.ErrorManager
import it.midetra.talk.eime.core.modules.generic.messages.ChannelFileMessage
import it.midetra.talk.eime.presentation.rendering.messages.decorators.ChannelBaseMessageViewHolder
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelBaseMessageDecorator
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener

class MessagesListChannelDeaFileMessageDecorator : MessagesListChannelBaseMessageDecorator<MessagesListChannelDeaFileMessageDecorator.MessagesListChannelFileMessageViewHolder, ChannelFileMessage<*>>() {
    /**
     * Kept here as well as in the base class so render can reach the file-specific views; it stays
     * null until setViewHolder runs.
     */
    private var mHolder: MessagesListChannelFileMessageViewHolder? = null

    override fun createViewHolder(parent: ViewGroup): MessagesListChannelFileMessageViewHolder? {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dea_item_message_base, parent, false)
        view.setOnClickListener {

        }
        return MessagesListChannelFileMessageViewHolder(view)
    }

    override fun getViewType(): Int {
        return TYPE
    }

    override fun onClicked(view: View) {

    }

    override fun getViewHolder(): MessagesListChannelFileMessageViewHolder {
        return mHolder!!
    }

    override fun setViewHolder(holder: MessagesListChannelFileMessageViewHolder?) {
        // requireNotNull throws IllegalArgumentException on a null holder before anything reaches
        // the base class.
        mHolder = requireNotNull(holder)
        super.setViewHolder(holder)
    }

    override fun render() {
        // The outgoing and incoming bubble drawables and the six tick drawables are handed to the
        // base decorator before super.render() runs.
        setBaseBubble(R.drawable.dea_msg_out, R.drawable.dea_msg_in)
        setBaseTick(R.drawable.ic_clock, R.drawable.ic_clock, R.drawable.ic_tick, R.drawable.ic_tick, R.drawable.eime_msg_error, R.drawable.ic_half_tick)
        super.render()
        // A message counts as mine when its sender address equals the current user's profile
        // address; if reading either one throws, the failure is logged as a warning and the
        // message is treated as incoming.
        val isMyMessage = try {
            model.sender.channelInfo.address == AccessPoint.getUserInstance().userProfile.channelInfo.address
        } catch (e: Exception) {
            ErrorManager.exception(e, ErrorManager.Severity.WARNING)
            false
        }
        // INVISIBLE rather than GONE keeps the hidden avatar's space in the layout; a message of
        // mine shows only the outgoing avatar.
        mHolder!!.mImageViewAvatarIn.visibility = if (isMyMessage) View.INVISIBLE else View.VISIBLE
        mHolder!!.mImageViewAvatarOut.visibility = if (isMyMessage) View.VISIBLE else View.INVISIBLE
        try {
            mHolder!!.mTextViewFilename.text = model.filename
            // fileSize is divided by 1024 twice before formatting, so 2,097,152 becomes 2.0 and
            // 524,288 becomes 0.5; this text fills the first slot of the info string, and the
            // upper-cased file type fills the second.
            val fileSize = String.format(mHolder!!.mTextViewFilename.context.resources.getString(R.string.chat_file_info_size), model.fileSize / 1024.0 / 1024.0)
            mHolder!!.mTextViewFileInfo.text = String.format(mHolder!!.mTextViewFilename.context.resources.getString(R.string.chat_file_info), fileSize, model.fileType.uppercase())
            val errorCode = model.errorCode
            mHolder!!.mTextViewFileError.text = getStringError(mHolder!!.mTextViewFilename.context.resources, errorCode)
            // Error codes 0 and -99 hide the error label
            mHolder!!.mTextViewFileError.visibility = if (errorCode == 0 || errorCode == -99) View.GONE else View.VISIBLE
        } catch (ex: Exception) {
            // A failure here is logged and skips the remaining assignments, so later views keep
            // whatever text and visibility they had before.
            ErrorManager.exception(ex)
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
     * Codes 1 and 1001 share the missing-attachment text, 2 and 1002 the extension text, and 3 and
     * 1003 the size text. Every other code falls to the server text; for example 5 shows it, while
     * 0 and -99 also get it but render hides the label.
     */
    private fun getStringError(resources: Resources, errorCode: Int): String {
        return when (errorCode) {
            1, 1001 -> resources.getString(R.string.chat_file_error_no_attachment)
            2 -> resources.getString(R.string.chat_file_error_extension)
            3 -> resources.getString(R.string.chat_file_error_size)
            1002 -> resources.getString(R.string.chat_file_error_extension)
            1003 -> resources.getString(R.string.chat_file_error_size)
            else -> resources.getString(R.string.chat_file_error_server)
        }
    }

    inner class MessagesListChannelFileMessageViewHolder(view: View) : ChannelBaseMessageViewHolder(view) {
        var mTextViewFilename: TextView
        var mTextViewFileInfo: TextView
        var mTextViewFileError: TextView
        var mImageViewAvatarIn: ImageView
        var mImageViewAvatarOut: ImageView

        init {
            val bubblesHolder = view.findViewById<RelativeLayout>(R.id.relative_layout_bubble_message)
            // Inflate with custom message layout for DEA
            val fileMessageView: View = LayoutInflater.from(view.context).inflate(R.layout.dea_item_message_file, null)
            // The panel is inflated without a parent, so its root's XML layout params are dropped
            // and the bubble container's defaults apply once it is added.
            bubblesHolder.addView(fileMessageView)

            mTextViewFilename = fileMessageView.findViewById(R.id.text_view_file_name)
            mTextViewFileInfo = fileMessageView.findViewById(R.id.text_view_file_info)
            mTextViewFileError = fileMessageView.findViewById(R.id.text_view_file_error)

            mImageViewAvatarIn = super.mView.findViewById(R.id.image_view_avatar_in)
            mImageViewAvatarOut = super.mView.findViewById(R.id.image_view_avatar_out)
        }
    }

    companion object {
        /**
         * The view type id is the hash of the message type constant, so all rows from this
         * decorator share one type.
         */
        val TYPE = ChannelFileMessage.TYPE.hashCode()
    }
}
