package it.midetra.adam.module.im.ui.components.messages

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.helper.ExtensionMethod
import it.midetra.adam.module.im.ui.adapters.BaseDataBoundPagedListAdapter
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import it.midetra.adam.module.im.ui.components.utils.DateFormatter
import it.midetra.adam.module.im.ui.helpers.PrimaryActionModeCallback
import it.midetra.adam.very.R

import java.util.Date

/**
 * Simple adapter for [MessagesList]
 *
 * @param holders   [MessageHolders] -- container for your view holders
 */
class MessagesListAdapter(
    private val holders: MessageHolders
) : BaseDataBoundPagedListAdapter<Message>(
    object : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(
            oldItem: Message,
            newItem: Message
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: Message,
            newItem: Message
        ): Boolean = oldItem.id == newItem.id && oldItem.status == newItem.status && ExtensionMethod.mapToJson(oldItem.payload) == ExtensionMethod.mapToJson(newItem.payload)
    }
) {

    constructor() : this(MessageHolders())

    enum class AvatarEnabled {
        BOTH,
        INCOMING,
        OUTCOMING
    }

    var layoutManager: LinearLayoutManager? = null
    private var onMessageViewLongClickListener: OnMessageViewLongClickListener? = null
    private var onMessageViewClickListener: OnMessageViewClickListener? = null
    private var onMessageClickListener: OnMessageClickListener? = null
    private var onMessageLongClickListener: OnMessageLongClickListener? = null
    private var dateHeadersFormatter: DateFormatter.Formatter? = null
    val selectedMessagesMap = HashMap<String, Message>()
    val dateMessageMap = HashMap<String, Date>()

    private lateinit var messagesListStyle: MessagesListStyle
    private var selectionModeListener: SelectionModeListener? = null
    private var selectedItemsCount: Int = 0

    private lateinit var messagesListNotSelectable: List<MessageType>

    private var isOutcomingAvatarEnabled = false
    private var isIncomingAvatarEnabled = false
    private var isConversationGroup = false

    companion object {
        var isSelectionModeEnabled = false
    }

    private val primaryActionModeCallback = PrimaryActionModeCallback()

    private val viewClickListenersArray = SparseArray<OnMessageViewClickListener>()

    init {
        isSelectionModeEnabled = false
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val position = layoutManager?.findFirstCompletelyVisibleItemPosition()
                if (positionStart == 0 && position != null && position <= 4) layoutManager?.scrollToPosition(0)
            }
        })
    }

    /**
     * This method sets style for MessagesList.
     *
     * @param messagesListStyle  [MessagesListStyle]
     */
    fun setStyle(messagesListStyle: MessagesListStyle) {
        this.messagesListStyle = messagesListStyle
    }

    /**
     * This method returns created viewHolder for item
     *
     * @param parent  parent ViewGroup
     * @param viewType  type of ViewHolder
     */
    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Message> {
        return holders.getHolder(parent, viewType, messagesListStyle)
    }

    /**
     * This method returns the view type for item
     *
     * @param position  position for item
     */
    override open fun getItemViewType(position: Int): Int = holders.getViewType(getItem(position)!!)

    /**
     * This method enables avatars for outcoming, incoming or both kinds of messages
     *
     * @param avatarEnabled  [AvatarEnabled]
     */
    fun setAvatar(avatarEnabled: AvatarEnabled) {
        when (avatarEnabled) {
            AvatarEnabled.OUTCOMING -> isOutcomingAvatarEnabled = true
            AvatarEnabled.INCOMING -> isIncomingAvatarEnabled = true
            AvatarEnabled.BOTH -> {
                isOutcomingAvatarEnabled = true
                isIncomingAvatarEnabled = true
            }
        }
    }

    fun setMessagesList(messages: PagedList<Message>?) {
        if (messages.isNullOrEmpty()) return

        for (i in 0 until messages.size) {

            val currentMessage = messages[i] ?: continue
            val current = Date(currentMessage.date)

            if (messages.size > i + 1) {
                val oldMessage = messages[i + 1] ?: continue
                val old = Date(oldMessage.date)

                if (!DateFormatter.isSameDay(current, old) && !dateMessageMap.containsKey(currentMessage.id)) {
                    dateMessageMap[currentMessage.id] = current
                }
            } else {
                if (!dateMessageMap.containsKey(currentMessage.id)) {
                    dateMessageMap[currentMessage.id] = current
                }
            }
        }

        submitList(messages)
    }

    override fun bind(holder: BaseViewHolder<Message>, item: Message, position: Int) {

        getItem(position)?.let {
            holders.bind(
                holder,
                it,
                selectedMessagesMap.containsKey(it.id),
                if (dateMessageMap.containsKey(it.id)) dateMessageMap.getValue(it.id) else null,
                isOutcomingAvatarEnabled,
                isIncomingAvatarEnabled,
                isConversationGroup,
                getMessageClickListener(it),
                it.getMessageLongClickListener(),
                dateHeadersFormatter,
                viewClickListenersArray
            )
        }
    }

    /**
     * This method sets selection listener for messages and enables selection mode. If [listener]
     * is null, [IllegalArgumentException] will be thrown, use [#disableSelectionMode()] if you want
     * to disable selection mode.
     *
     * @param listener [SelectionModeListener]
     * @param messagesListNotSelectable list ot [MessageType] which you don't want to select
     */
    fun enableSelectionMode(listener: SelectionModeListener?, messagesListNotSelectable: List<MessageType> = ArrayList()) {
        if (listener == null) throw IllegalArgumentException("SelectionListener must not be null. Use `disableSelectionMode()` if you want tp disable selection mode")
        this.selectionModeListener = listener
        this.messagesListNotSelectable = messagesListNotSelectable
    }

    /**
     * This method disables selection mode.
     */
    fun disableSelectionMode() {
        this.selectionModeListener = null
        unselectAllItems()
    }

    /**
     * This method unselects all selected items in MessageList.
     */
    fun unselectAllItems() {
        currentList?.let { list ->
            for (i in 0 until list.size) {
                val message = list[i] ?: continue
                if (selectedMessagesMap.containsKey(message.id)) {
                    selectedMessagesMap.remove(message.id)
                    notifyItemChanged(i)
                }
            }
        }
        isSelectionModeEnabled = false
        selectedItemsCount = 0
    }

    /**
     * This method is used for getting text of selected messages and unselects them
     * @param formatter - Formatter for messages
     * @param reverse - Boolean for reversing the list of message
     * @return text - Text of selected messages
     */
    fun getSelectedMessagesText(formatter: Formatter?, reverse: Boolean): String? {
        val string = getSelectedText(formatter, reverse)
        unselectAllItems()
        return string
    }

    /**
     * This method copies text of selected messages to the clipboard and unselects them
     * @param formatter - Formatter for messages
     * @param reverse - Boolean for reversing the list of message
     * @return text - Text of selected messages
     */
    fun copySelectedMessagesText(context: Context?, formatter: Formatter?, reverse: Boolean): String? {
        val string = getSelectedText(formatter, reverse)
        copyToClipboard(context, string)
        unselectAllItems()
        return string
    }

    private fun getSelectedText(formatter: Formatter?, reverse: Boolean): String {
        val builder = StringBuilder()
        val messages = getSelectedMessages()

        if (reverse) messages?.reverse()

        for (message in messages!!) {
            builder.append(if (formatter == null) message.toString() else formatter.format(message))
            builder.append("\n\n")
        }
        return builder.replace(builder.length - 2, builder.length, "").toString()
    }

    private fun copyToClipboard(context: Context?, copiedText: String) {
        val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(copiedText, copiedText))
    }

    private fun notifyActionItemClicked(item: MenuItem) {
        selectionModeListener?.onActionItemClick(item)
    }

    private fun incrementSelectedItemsCount() {
        selectedItemsCount++
    }

    private fun decrementSelectedItemsCount() {
        --selectedItemsCount
        isSelectionModeEnabled = selectedItemsCount > 0
    }

    private fun manageActionMode(itemView: View) {
        if (!isSelectionModeEnabled) {
            primaryActionModeCallback.finishActionMode()
            return
        }

        when (primaryActionModeCallback.mode) {
            null -> {
                primaryActionModeCallback.menuItemIds = intArrayOf(
                    R.id.action_delete,
                    R.id.action_copy,
                    R.id.action_forward
                )
                primaryActionModeCallback.startActionMode(itemView, R.menu.action_mode_all)
                primaryActionModeCallback.setOnActionItemClickListener(object :
                    PrimaryActionModeCallback.OnActionItemClickListener {
                    override fun onActionItemClick(item: MenuItem) {
                        notifyActionItemClicked(item)
                    }

                    override fun onActionModeFinished() {
                        unselectAllItems()
                    }
                })
            }
        }

        addMenuItems()
        primaryActionModeCallback.mode?.title = selectedItemsCount.toString()
    }

    private fun addMenuItems() {
        primaryActionModeCallback.addMenuItem(
            R.id.action_delete,
            100,
            R.string.menu_delete,
            messagesListStyle.actionModeDeleteIcon
        )
        if (checkCopyMessage()) {
            primaryActionModeCallback.addMenuItem(
                R.id.action_copy,
                200,
                R.string.menu_copy,
                messagesListStyle.actionModeCopyIcon
            )
        } else {
            primaryActionModeCallback.removeMenuItem(R.id.action_copy)
        }
        primaryActionModeCallback.addMenuItem(
            R.id.action_forward,
            300,
            R.string.menu_forward,
            messagesListStyle.actionModeForwardIcon
        )
    }

    private fun checkCopyMessage(): Boolean {
        val selectedMessages = getSelectedMessages()
        val copyable = true
        if (selectedMessages != null) {
            for (message in selectedMessages) {
                if (!(message.type == MessageType.TEXT)) {
                    return false
                }
            }
        }
        return copyable
    }

    private fun getMessagePositionById(id: String): Int {
        return currentList?.indexOfFirst { it?.id?.contentEquals(id) == true } ?: RecyclerView.NO_POSITION
    }

    fun getSelectedMessages(): ArrayList<Message>? {
        return ArrayList(selectedMessagesMap.values)
    }

    private fun Message.getMessageLongClickListener(): View.OnLongClickListener {
        return View.OnLongClickListener { view: View ->
            if (selectionModeListener == null) {
                notifyMessageLongClicked(this, view)
                notifyMessageViewLongClicked(view, this)
            } else {
                isSelectionModeEnabled = true
                view.performClick()
            }
            true
        }
    }

    private fun getMessageClickListener(message: Message): View.OnClickListener {
        return View.OnClickListener { view: View ->
            if (selectionModeListener == null || !isSelectionModeEnabled || messagesListNotSelectable.contains(message.type)) {
                notifyMessageClicked(message, view)
                notifyMessageViewClicked(view, message)
            } else {
                if (selectedMessagesMap.containsKey(message.id)) {
                    selectedMessagesMap.remove(message.id)
                } else {
                    selectedMessagesMap[message.id] = message

                }
                if (selectedMessagesMap.containsKey(message.id)) {
                    incrementSelectedItemsCount()
                } else {
                    decrementSelectedItemsCount()
                }
                manageActionMode(view)
                notifyItemChanged(getMessagePositionById(message.id))
            }
        }
    }

    private fun notifyMessageClicked(message: Message, view: View) {
        if (onMessageClickListener != null) {
            onMessageClickListener!!.onMessageClick(message, view)
        }
    }

    private fun notifyMessageLongClicked(message: Message, view: View) {
        if (onMessageLongClickListener != null) {
            onMessageLongClickListener!!.onMessageLongClick(message, view)
        }
    }

    private fun notifyMessageViewClicked(view: View, message: Message) {
        if (onMessageViewClickListener != null) {
            onMessageViewClickListener!!.onMessageViewClick(view, message)
        }
    }

    private fun notifyMessageViewLongClicked(view: View, message: Message) {
        if (onMessageViewLongClickListener != null) {
            onMessageViewLongClickListener!!.onMessageViewLongClick(view, message)
        }
    }

    fun setLinearLayoutManager(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    fun setConversationGroup(conversationGroup: Boolean) {
        isConversationGroup = conversationGroup
    }

    fun setDateHeadersFormatter(dateHeadersFormatter: DateFormatter.Formatter) {
        this.dateHeadersFormatter = dateHeadersFormatter
    }

    fun setOnMessageClickListener(onMessageClickListener: OnMessageClickListener?) {
        this.onMessageClickListener = onMessageClickListener
    }

    fun setOnMessageLongClickListener(onMessageLongClickListener: OnMessageLongClickListener?) {
        this.onMessageLongClickListener = onMessageLongClickListener
    }

    fun setOnMessageViewClickListener(onMessageViewClickListener: OnMessageViewClickListener?) {
        this.onMessageViewClickListener = onMessageViewClickListener
    }

    fun setOnMessageViewLongClickListener(onMessageViewLongClickListener: OnMessageViewLongClickListener) {
        this.onMessageViewLongClickListener = onMessageViewLongClickListener
    }

    fun registerViewClickListener(viewId: Int, listener: OnMessageViewClickListener?) {
        viewClickListenersArray.append(viewId, listener)
    }

    /**
     * Interface definition for a callback to be invoked when message item in message list is long clicked.
     */
    interface OnMessageLongClickListener {
        /**
         * Interface definition for a callback to be invoked when message item in message list is long clicked.
         * @param message
         * @param view
         */
        fun onMessageLongClick(message: Message, view: View)
    }

    /**
     * Interface definition for a callback to be invoked when [View] in message item is long clicked.
     */
    interface OnMessageViewLongClickListener {
        /**
         * Interface definition for a callback to be invoked when [View] in message item is long clicked.
         * @param view
         * @param message
         */
        fun onMessageViewLongClick(view: View?, message: Message)
    }

    /**
     * Interface definition for a callback to be invoked when message item is clicked.
     */
    interface OnMessageClickListener {
        /**
         * Interface definition for a callback to be invoked when message item in message list is clicked.
         * @param message
         * @param view
         */
        fun onMessageClick(message: Message, view: View)
    }

    /**
     * Interface definition for a callback to be invoked when view in message item is clicked.
     */
    interface OnMessageViewClickListener {
        /**
         * Interface definition for a callback to be invoked when view in message item is clicked.
         * @param view
         * @param message clicked message
         */
        fun onMessageViewClick(view: View?, message: Message)
    }

    /**
     * [MessagesListAdapter] selection listener
     */
    interface SelectionModeListener {
        /**
         * Call when some action was clicked in [ActionMode]. You can get messages by calling
         * [getSelectedMessages] method.
         * @param item Clicked [MenuItem]
         */
        fun onActionItemClick(item: android.view.MenuItem)
    }

    /**
     * The `Formatter` turns a selected message into text
     */
    interface Formatter {
        /**
         * Method which allows formatting a message in any required way
         */
        fun format(message: Message): String?
    }
}
