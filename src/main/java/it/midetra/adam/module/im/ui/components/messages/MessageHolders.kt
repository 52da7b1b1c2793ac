/*
 * Maps each message type and direction to a view-holder class and a layout, and builds and binds
 * holders from that table. The init block fills a HashMap keyed by (MessageType, direction) with
 * MessageHolderConfig entries, and the setters later overwrite the holder class or layout of an
 * existing entry in place. getViewType turns an item into a signed number, positive for received
 * messages and negative otherwise. The public getHolder turns that number back into a table entry,
 * and the private getHolder inflates the layout, binds it with data binding and creates the holder
 * by reflection. bind then copies display flags and listeners onto a created holder before calling
 * its onBind, and setters must run before holders are created because the table is read only at
 * creation time.
 */
package it.midetra.adam.module.im.ui.components.messages

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.BaseMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.DefaultMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.IncomingAudioMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.IncomingContactMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.IncomingDynamicMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.IncomingFileMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.IncomingHtmlMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.IncomingImageMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.IncomingLocationMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.IncomingTextMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.IncomingUnknownMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.IncomingVideoMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.InfoGroupMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.NoticeMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.OutcomingAudioMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.OutcomingContactMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.OutcomingDynamicMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.OutcomingFileMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.OutcomingHtmlMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.OutcomingImageMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.OutcomingLocationMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.OutcomingTextMessageViewHolder
import it.midetra.adam.module.im.ui.components.messages.viewholder.OutcomingVideoMessageViewHolder
import it.midetra.adam.module.im.ui.components.utils.DateFormatter
import it.midetra.adam.very.R

import java.util.Date
import java.util.HashMap

import kotlin.Pair

/**
 * Each instance builds its own table in init, so changes made through the setters stay within that
 * instance.
 */
class MessageHolders {
    /**
     * The key pairs a message type with a direction, and the value holds the holder class and
     * layout. Entries are added only in init. The setters change fields of existing values and
     * never add keys, so a pair that is absent here stays absent.
     */
    private var messageHolderConfigMap: HashMap<Pair<MessageType, MessageHolderConfig.MessageDirectionType>, MessageHolderConfig> = HashMap()

    /**
     * Adds one entry for each type and direction. Every type listed here gets both directions
     * except UNKNOWN, which gets only INCOMING.
     */
    init {
        messageHolderConfigMap[Pair(MessageType.TEXT, MessageHolderConfig.MessageDirectionType.INCOMING)] = MessageHolderConfig(IncomingTextMessageViewHolder::class.java, R.layout.item_incoming_text_message)
        messageHolderConfigMap[Pair(MessageType.TEXT, MessageHolderConfig.MessageDirectionType.OUTCOMING)] = MessageHolderConfig(OutcomingTextMessageViewHolder::class.java, R.layout.item_outcoming_text_message)
        messageHolderConfigMap[Pair(MessageType.IMAGE, MessageHolderConfig.MessageDirectionType.INCOMING)] = MessageHolderConfig(IncomingImageMessageViewHolder::class.java, R.layout.item_incoming_image_message)
        messageHolderConfigMap[Pair(MessageType.IMAGE, MessageHolderConfig.MessageDirectionType.OUTCOMING)] = MessageHolderConfig(OutcomingImageMessageViewHolder::class.java, R.layout.item_outcoming_image_message)
        messageHolderConfigMap[Pair(MessageType.FILE, MessageHolderConfig.MessageDirectionType.INCOMING)] = MessageHolderConfig(IncomingFileMessageViewHolder::class.java, R.layout.item_incoming_file_message)
        messageHolderConfigMap[Pair(MessageType.FILE, MessageHolderConfig.MessageDirectionType.OUTCOMING)] = MessageHolderConfig(OutcomingFileMessageViewHolder::class.java, R.layout.item_outcoming_file_message)
        messageHolderConfigMap[Pair(MessageType.LOCATION, MessageHolderConfig.MessageDirectionType.INCOMING)] = MessageHolderConfig(IncomingLocationMessageViewHolder::class.java, R.layout.item_incoming_location_message)
        messageHolderConfigMap[Pair(MessageType.LOCATION, MessageHolderConfig.MessageDirectionType.OUTCOMING)] = MessageHolderConfig(OutcomingLocationMessageViewHolder::class.java, R.layout.item_outcoming_location_message)
        messageHolderConfigMap[Pair(MessageType.CONTACT, MessageHolderConfig.MessageDirectionType.INCOMING)] = MessageHolderConfig(IncomingContactMessageViewHolder::class.java, R.layout.item_incoming_contact_message)
        messageHolderConfigMap[Pair(MessageType.CONTACT, MessageHolderConfig.MessageDirectionType.OUTCOMING)] = MessageHolderConfig(OutcomingContactMessageViewHolder::class.java, R.layout.item_outcoming_contact_message)
        messageHolderConfigMap[Pair(MessageType.VIDEO, MessageHolderConfig.MessageDirectionType.INCOMING)] = MessageHolderConfig(IncomingVideoMessageViewHolder::class.java, R.layout.item_incoming_video_message)
        messageHolderConfigMap[Pair(MessageType.VIDEO, MessageHolderConfig.MessageDirectionType.OUTCOMING)] = MessageHolderConfig(OutcomingVideoMessageViewHolder::class.java, R.layout.item_outcoming_video_message)
        messageHolderConfigMap[Pair(MessageType.AUDIO, MessageHolderConfig.MessageDirectionType.INCOMING)] = MessageHolderConfig(IncomingAudioMessageViewHolder::class.java, R.layout.item_incoming_audio_message)
        messageHolderConfigMap[Pair(MessageType.AUDIO, MessageHolderConfig.MessageDirectionType.OUTCOMING)] = MessageHolderConfig(OutcomingAudioMessageViewHolder::class.java, R.layout.item_outcoming_audio_message)
        // NOTICE uses the same holder and layout for both directions, but as two separate config
        // objects, so a setter call for one direction leaves the other unchanged.
        messageHolderConfigMap[Pair(MessageType.NOTICE, MessageHolderConfig.MessageDirectionType.INCOMING)] = MessageHolderConfig(NoticeMessageViewHolder::class.java, R.layout.item_notice_message)
        messageHolderConfigMap[Pair(MessageType.NOTICE, MessageHolderConfig.MessageDirectionType.OUTCOMING)] = MessageHolderConfig(NoticeMessageViewHolder::class.java, R.layout.item_notice_message)
        // INFO follows the same pattern as NOTICE: identical values in two independent entries.
        messageHolderConfigMap[Pair(MessageType.INFO, MessageHolderConfig.MessageDirectionType.INCOMING)] = MessageHolderConfig(InfoGroupMessageViewHolder::class.java, R.layout.item_info_group_message)
        messageHolderConfigMap[Pair(MessageType.INFO, MessageHolderConfig.MessageDirectionType.OUTCOMING)] = MessageHolderConfig(InfoGroupMessageViewHolder::class.java, R.layout.item_info_group_message)
        // No OUTCOMING entry is added for UNKNOWN. Calling any setter with UNKNOWN and OUTCOMING
        // therefore reaches a !! on a missing entry and throws NullPointerException.
        messageHolderConfigMap[Pair(MessageType.UNKNOWN, MessageHolderConfig.MessageDirectionType.INCOMING)] = MessageHolderConfig(IncomingUnknownMessageViewHolder::class.java, R.layout.item_incoming_unknown_message)
        messageHolderConfigMap[Pair(MessageType.DYNAMIC, MessageHolderConfig.MessageDirectionType.INCOMING)] = MessageHolderConfig(IncomingDynamicMessageViewHolder::class.java, R.layout.item_incoming_dynamic_message)
        messageHolderConfigMap[Pair(MessageType.DYNAMIC, MessageHolderConfig.MessageDirectionType.OUTCOMING)] = MessageHolderConfig(OutcomingDynamicMessageViewHolder::class.java, R.layout.item_outcoming_dynamic_message)
        messageHolderConfigMap[Pair(MessageType.HTML, MessageHolderConfig.MessageDirectionType.INCOMING)] = MessageHolderConfig(IncomingHtmlMessageViewHolder::class.java, R.layout.item_incoming_html_message)
        messageHolderConfigMap[Pair(MessageType.HTML, MessageHolderConfig.MessageDirectionType.OUTCOMING)] = MessageHolderConfig(OutcomingHtmlMessageViewHolder::class.java, R.layout.item_outcoming_html_message)
    }

    // region Methods
    fun bind(holder: BaseViewHolder<Message>, item: Message, isSelected: Boolean,
             date: Date?, isOutcomingAvatarEnabled: Boolean, isIncomingAvatarEnabled: Boolean,
             isConversationGroup: Boolean, onMessageClickListener: View.OnClickListener?,
             onMessageLongClickListener: View.OnLongClickListener?,
             dateHeadersFormatter: DateFormatter.Formatter?,
             clickListenersArray: SparseArray<MessagesListAdapter.OnMessageViewClickListener>) {
        (holder as BaseMessageViewHolder).isSelected = isSelected
        // The cast above throws ClassCastException unless the holder is a BaseMessageViewHolder.
        // These flags, the date and the formatter are all stored before holder.onBind runs at the
        // end, so onBind sees this item's values and not those left over from an earlier bind of a
        // recycled holder.
        holder.isOutcomingAvatarEnable = isOutcomingAvatarEnabled
        holder.isIncomingAvatarEnable = isIncomingAvatarEnabled
        holder.isConversationGroup = isConversationGroup
        holder.date = date
        holder.dateHeadersFormatter = dateHeadersFormatter

        // Both item-level listeners are set on every bind, which replaces any listeners left on a
        // recycled holder. A null argument leaves the item view with no listener of that kind.
        holder.itemView.setOnLongClickListener(onMessageLongClickListener)
        holder.itemView.setOnClickListener(onMessageClickListener)
        // The SparseArray is keyed by view id, and each id is searched inside this item's layout.
        // Ids the layout lacks are skipped, so one array can serve every message layout. For
        // example, with ids a and b and a layout that contains only a, only a gets a click
        // listener.
        val count = clickListenersArray.size()
        for (i in 0 until count) {
            val id = clickListenersArray.keyAt(i)
            val view = holder.itemView.findViewById<View>(id)
            if (view != null) {
                // The lambda captures this bind's item and the found view, so a click reports the
                // message that is currently bound. The listener object is looked up in the array
                // by id when the click happens, not at bind time. The lambda's own argument v is
                // not used; view is passed instead.
                view.setOnClickListener { v ->
                    clickListenersArray.get(id).onMessageViewClick(view, item)
                }
            }
        }

        // Runs last, after the flags and listeners are in place.
        holder.onBind(item)
    }

    /**
     * Reverses getViewType. A positive value n selects the INCOMING entry of the type whose
     * ordinal is n - 1, and a negative value -n selects the OUTCOMING entry of that type. The
     * comparison uses ordinal + 1, while getViewType multiplies by item.type.value, so a message
     * resolves only if its type's value equals its ordinal + 1. Each branch reads the table at
     * call time, so setter changes made before this call are used.
     */
    fun getHolder(parent: ViewGroup, viewType: Int, messagesListStyle: MessagesListStyle): BaseViewHolder<Message> {

        // Example: a type at ordinal 0 accepts 1 for INCOMING and -1 for OUTCOMING, and ordinal 3
        // accepts 4 and -4.
        if (viewType == MessageType.TEXT.ordinal + 1) { //positive
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.TEXT, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.TEXT, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == -(MessageType.TEXT.ordinal + 1)) { //negative
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.TEXT, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.TEXT, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == MessageType.IMAGE.ordinal + 1) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.IMAGE, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.IMAGE, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == -(MessageType.IMAGE.ordinal + 1)) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.IMAGE, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.IMAGE, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == MessageType.FILE.ordinal + 1) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.FILE, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.FILE, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == -(MessageType.FILE.ordinal + 1)) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.FILE, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.FILE, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == MessageType.LOCATION.ordinal + 1) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.LOCATION, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.LOCATION, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == -(MessageType.LOCATION.ordinal + 1)) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.LOCATION, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.LOCATION, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == MessageType.CONTACT.ordinal + 1) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.CONTACT, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.CONTACT, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == -(MessageType.CONTACT.ordinal + 1)) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.CONTACT, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.CONTACT, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == MessageType.VIDEO.ordinal + 1) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.VIDEO, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.VIDEO, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == -(MessageType.VIDEO.ordinal + 1)) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.VIDEO, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.VIDEO, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == MessageType.AUDIO.ordinal + 1) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.AUDIO, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.AUDIO, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == -(MessageType.AUDIO.ordinal + 1)) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.AUDIO, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.AUDIO, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == MessageType.NOTICE.ordinal + 1) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.NOTICE, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.NOTICE, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == -(MessageType.NOTICE.ordinal + 1)) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.NOTICE, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.NOTICE, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == MessageType.INFO.ordinal + 1) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.INFO, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.INFO, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == -(MessageType.INFO.ordinal + 1)) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.INFO, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.INFO, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == MessageType.UNKNOWN.ordinal + 1 || viewType == -(MessageType.UNKNOWN.ordinal + 1)) {
            // UNKNOWN has only an INCOMING entry. An unknown message that was not received gets a
            // negative view type, and it is shown with that same INCOMING entry.
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.UNKNOWN, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.UNKNOWN, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == MessageType.DYNAMIC.ordinal + 1) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.DYNAMIC, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.DYNAMIC, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == -(MessageType.DYNAMIC.ordinal + 1)) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.DYNAMIC, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.DYNAMIC, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == MessageType.HTML.ordinal + 1) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.HTML, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.HTML, MessageHolderConfig.MessageDirectionType.INCOMING)]!!.holder, messagesListStyle)

        } else if (viewType == -(MessageType.HTML.ordinal + 1)) {
            return getHolder(parent, messageHolderConfigMap[Pair(MessageType.HTML, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.layout, messageHolderConfigMap[Pair(MessageType.HTML, MessageHolderConfig.MessageDirectionType.OUTCOMING)]!!.holder, messagesListStyle)

        } else {
            // Reached for 0 and for any number that matches no type above, so an unexpected view
            // type fails at once instead of producing a wrong holder.
            throw IllegalStateException("Wrong message view type.")
        }
    }

    // Received messages get a positive view type, all others a negative one
    fun getViewType(item: Message): Int {
        // Only RECEIVED and RECEIVED_READ count as received, and every other status yields -1.
        // Identity comparison with === is enough because enum constants are single instances.
        var type = if (item.status === MessageStatus.RECEIVED
                        || item.status === MessageStatus.RECEIVED_READ)
            1
        else
            -1
        // The sign is multiplied by the type's value. With a value of 3, a received message gives
        // 3 and any other gives -3. A value of 0 would give 0, which getHolder rejects.
        type *= item.type.value
        return type
    }

    /**
     * Replaces both the holder class and the layout of an existing entry and returns this so calls
     * can be chained. The entry must exist: a missing pair, such as UNKNOWN with OUTCOMING, throws
     * NullPointerException at the !! below. Holders created before the call keep the old class and
     * layout.
     */
    fun setMessageConfig(holder: Class<out BaseMessageViewHolder>, @LayoutRes layoutResId: Int,
                         messageType: MessageType, messageDirectionType: MessageHolderConfig.MessageDirectionType): MessageHolders {
        val messageHolderConfig = messageHolderConfigMap[Pair(messageType, messageDirectionType)]
        messageHolderConfig!!.holder = holder
        messageHolderConfig.layout = layoutResId
        return this
    }

    /**
     * Changes only the holder class and keeps the entry's current layout, so the new class is
     * paired with whatever layout is already set. The same missing-entry rule applies, and the
     * method returns this for chaining.
     */
    fun setMessageHolder(holder: Class<out BaseMessageViewHolder>,
                         messageType: MessageType, messageDirectionType: MessageHolderConfig.MessageDirectionType): MessageHolders {
        messageHolderConfigMap[Pair(messageType, messageDirectionType)]!!.holder = holder
        return this
    }

    /**
     * Changes only the layout and keeps the entry's holder class. A missing entry throws
     * NullPointerException, and the method returns this for chaining.
     */
    fun setMessageLayout(@LayoutRes layoutResId: Int, messageType: MessageType,
                         messageDirectionType: MessageHolderConfig.MessageDirectionType): MessageHolders {
        messageHolderConfigMap[Pair(messageType, messageDirectionType)]!!.layout = layoutResId
        return this
    }

    /**
     * Creates one holder. It inflates the layout, binds it with data binding, builds the holder
     * from a constructor that takes a ViewDataBinding, applies the style where allowed and sets
     * the holder as the binding's lifecycle owner. Failures inside the try are rethrown as
     * UnsupportedOperationException with the cause kept. Inflation and binding happen before the
     * try, so their errors are not wrapped.
     */
    private fun <HOLDER : BaseViewHolder<Message>> getHolder(parent: ViewGroup, @LayoutRes layoutResId: Int,
                                                             holderClass: Class<HOLDER>, messagesListStyle: MessagesListStyle?): BaseViewHolder<Message> {
        // Uses the parent's context, so the inflated views get the parent's theme.
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false: the parent supplies layout params, but the view is not added to
        // it, because the list attaches item views itself. The layout has to be a data-binding
        // layout for DataBindingUtil.bind to give a binding.
        val binding = DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(layoutResId, parent, false))
        return try {
            // The holder class must declare a constructor with exactly one parameter of type
            // ViewDataBinding. getDeclaredConstructor matches parameter types exactly, so a
            // constructor typed with a generated binding subclass is not found. The resulting
            // NoSuchMethodException is wrapped below.
            val constructor = holderClass.getDeclaredConstructor(ViewDataBinding::class.java)
            // Allows a non-public constructor to be called.
            constructor.isAccessible = true
            val holder = constructor.newInstance(binding)

            // Only DefaultMessageViewHolder instances get the style. Other holders, and every
            // holder when the style is null, are left unstyled.
            if (holder is DefaultMessageViewHolder && messagesListStyle != null) {
                holder.applyStyle(messagesListStyle)
            }

            // The holder serves as the binding's LifecycleOwner, so observed data in the layout
            // follows the holder's lifecycle. A null binding fails here at the !! and is wrapped
            // by the catch.
            binding!!.lifecycleOwner = holder
            holder
        } catch (e: Exception) {
            // The original exception is kept as the cause, so the underlying reflection or binding
            // error stays visible in the stack trace.
            throw UnsupportedOperationException("Somehow we couldn't create the ViewHolder for message.", e)
        }
    }

    // endregion

}
