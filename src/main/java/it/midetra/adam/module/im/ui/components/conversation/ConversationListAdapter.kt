package it.midetra.adam.module.im.ui.components.conversation

import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.midetra.adam.module.im.domain.BasicConversation
import it.midetra.adam.module.im.ui.adapters.BaseDataBoundListAdapter
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import it.midetra.adam.module.im.ui.helpers.PrimaryActionModeCallback
import it.midetra.adam.very.R
import java.util.Locale

/**
 * A [RecyclerView.Adapter] for a [BasicConversation] list/queue.
 *
 * This adapter shows different [BasicConversation] implementations depending on the
 * [ConversationHolders] which is used during adapter construction. Hence, items in
 * the list or queue are automatically filtered if passing [ConversationHolders] tied to one kind
 * of implementation only.
 *
 */
class ConversationListAdapter
constructor(
        private val holders: ConversationHolders,
        private val isArchivedConversationHolders: Boolean = false)
    : BaseDataBoundListAdapter<ConversationListAdapter.ConversationWrapper>() {

    private val primaryActionModeCallback = PrimaryActionModeCallback()

    private var selectedItemsCount = 0
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var itemsFiltered = mutableListOf<ConversationWrapper>()

    private var onConversationClickListener: ConversationListAdapter.OnConversationClickListener? = null
    private var onConversationLongClickListener: ConversationListAdapter.OnConversationLongClickListener? = null
    private var onConversationViewClickListener: ConversationListAdapter.OnConversationViewClickListener? = null
    private var onConversationViewLongClickListener : ConversationListAdapter.OnConversationViewLongClickListener? = null
    private var selectionModeListener: ConversationListAdapter.SelectionModeListener? = null

    private val viewClickListenersArray = SparseArray<OnConversationViewClickListener?>()

    // Must be set through setStyle before any view holder is created or any row is selected; both
    // read it, and reading it unset throws UninitializedPropertyAccessException.
    private lateinit var conversationListStyle: ConversationListStyle

    init {
        isSelectionModeEnabled = false
    }

    // Constructor
    constructor() : this(ConversationHolders())

    // The archived flag goes both to the holders and to this adapter, which then shows the extract
    // and delete actions instead of pin, mute and archive.
    constructor(isArchivedConversationHolders: Boolean) :
            this(ConversationHolders(isArchivedConversationHolders), isArchivedConversationHolders)

    /**
     * The class to wrap a conversation and provide selected items management
     * @property item BasicConversation
     * @property isSelected Boolean
     * @constructor
     */
    inner class ConversationWrapper(var item: BasicConversation) {
        // Every wrapper starts unselected.
        var isSelected: Boolean = false
    }

    // Implementation

    // TODO da sistemare filtro e selezione per conversazioni archiviate
    private fun addItemsByRegex(regex: String) {
        // This is a plain substring match, not a regular expression. It filters the itemsFiltered
        // snapshot into items. For example, the title "  Team Chat " becomes "team chat" and
        // matches the query " CHAT" once that is lowercased and trimmed to "chat".
        items.clear()
        itemsFiltered
                .filter { it.item.title.lowercase(Locale.getDefault()).trim().contains(regex) }
                .forEach { items.add(it) }
        notifyDataSetChanged()

    }

    /**
     * clear != filtering : se sono in ricerca allora vado ovunque
     * @param conversations MutableList<ConversationWrapper>
     */
    private fun addItemsWrapperWithSearchOption(
            conversations: MutableList<ConversationWrapper>) {
        items.clear()
        conversations.forEach { items.add(it) }
        notifyDataSetChanged()
    }

    /**
     * Checks if selected items are deletable
     *
     * @return
     */
    private fun checkDeletableConversation() : Boolean {
        getSelectedConversation()?.forEach {
            // A null isDeletable counts as deletable; only an explicit false blocks deletion.
            if(it.isDeletable != null && !it.isDeletable!!) return false
        }
        return true
    }

    /**
     * Methods to manage the ActionModeItems for delete, pin, mute and archive menu
     */
    private fun checkMenuItems() {
        // The numbers passed to addMenuItem (100, 200, 300, 400) set the order of the action mode
        // buttons.
        if(!isArchivedConversationHolders) {

            // Check if should show pin or unpin menu item
            val checkMenuPinnedItems = checkMenuPinnedItems()
            // When everything is already pinned, the pin entry is swapped for unpin with the unpin
            // title and icon; otherwise the reverse.
            val removedItemId = if (checkMenuPinnedItems) R.id.action_pinned else R.id.action_unpinned
            val addedItemId = if (checkMenuPinnedItems) R.id.action_unpinned else R.id.action_pinned
            val addedItemTitle = if (checkMenuPinnedItems) R.string.menu_unpinned else R.string.menu_pinned
            val actionModeUnPinnedIcon = if (checkMenuPinnedItems)
                conversationListStyle.actionModeUnPinnedIcon
            else
                conversationListStyle.actionModePinnedIcon

            // Manage pin menu item
            primaryActionModeCallback.removeMenuItem(removedItemId)
            primaryActionModeCallback.addMenuItem(addedItemId, 100, addedItemTitle, actionModeUnPinnedIcon)

            // Manage mute menu item
            primaryActionModeCallback.addMenuItem(R.id.action_mute, 200, R.string.menu_mute,
                    conversationListStyle.actionModeMuteIcon)

            // Manage archive menu item
            primaryActionModeCallback.addMenuItem(R.id.action_archive, 300, R.string.menu_archive,
                    conversationListStyle.actionModeArchiveIcon)

            // Manage delete menu item
            if(checkDeletableConversation())
                primaryActionModeCallback.addMenuItem(R.id.action_delete, 400, R.string.menu_delete,
                        conversationListStyle.actionModeDeleteIcon)
            else
                primaryActionModeCallback.removeMenuItem(R.id.action_delete)

        } else {
            // Manage extract menu item
            primaryActionModeCallback.addMenuItem(R.id.action_extract, 100, R.string.menu_extract,
                    conversationListStyle.actionModeExtractIcon)
            // Manage delete menu item
            primaryActionModeCallback.addMenuItem(R.id.action_delete, 200, R.string.menu_delete,
                    conversationListStyle.actionModeDeleteIcon)
        }
    }

    // Returns true only when every selected entry is pinned; an empty selection returns false.
    // For example, selected pinned flags [true, true] give true and [true, false, true]
    // give false.
    private fun checkMenuPinnedItems(): Boolean {
        val selected = getSelectedConversation().orEmpty()
        return selected.isNotEmpty() && selected.all { it.isPinned }
    }

    /**
     * Method that decrement the items when unselected
     */
    private fun decrementSelectedItemsCount() {
        // Selection mode ends when the count reaches zero; manageActionMode then finishes the
        // action mode.
        selectedItemsCount--
        isSelectionModeEnabled = selectedItemsCount > 0
    }

    /**
     * Produces a [ConversationWrapper] list from a [MutableList] of [BasicConversation]
     */
    private fun generateWrapper(
            conversations: MutableList<BasicConversation>) {
        items.clear()
        for (i in 0 until conversations.size) {
            val conversation = conversations[i]
            items.add(ConversationWrapper(conversation))
        }
    }

    /**
     * Produces a [ConversationWrapper] list and populate itemsFiltered from a [MutableList]
     * of [BasicConversation] during the search option process
     */
    private fun generateWrapperWithSearchOption(
            conversations: MutableList<BasicConversation>) {
        items.clear()
        itemsFiltered.clear()
        for (i in 0 until conversations.size) {
            val conversation = conversations[i]
            items.add(ConversationWrapper(conversation))
        }
        // items and itemsFiltered hold the same wrapper objects, so a selection flag set on one
        // list shows in the other.
        itemsFiltered.addAll(items)
    }

    // Returns the first row with a matching id, or -1 if none matches; this is a linear scan.
    private fun getConversationPositionById(s: String?): Int {
        for (i in items.indices) {
            if (items[i].item.conversationId.contentEquals(s))
                return i
        }
        return -1
    }

    /**
     * Method that manage ActionMode
     *
     * @param v
     */
    private fun manageActionMode(v: View) {
        // The action mode is started only once, while mode is null; later taps only refresh the
        // menu and the title.
        if (!isSelectionModeEnabled) {
            //Finish contextual mode
            primaryActionModeCallback.finishActionMode()
        } else {
            //Start contextual mode
            if (primaryActionModeCallback.mode == null) {
                val idsForEnableAndDisable = intArrayOf(R.id.action_delete, R.id.action_archive,
                        R.id.action_pinned, R.id.action_unpinned, R.id.action_mute,
                        R.id.action_unmute, R.id.action_extract)

                primaryActionModeCallback.menuItemIds = idsForEnableAndDisable
                primaryActionModeCallback.startActionMode(v, R.menu.action_mode_all)
                primaryActionModeCallback.onActionItemClickListener = object :
                        PrimaryActionModeCallback.OnActionItemClickListener {
                    override fun onActionItemClick(item: MenuItem) {
                        notifyActionItemClicked(item)
                    }

                    // Closing the action mode from the system bar also clears the selection here.
                    override fun onActionModeFinished() {
                        unselectAllItems()
                    }
                }
            }

            // Manage menu Items
            checkMenuItems()

            val mode = primaryActionModeCallback.mode
            // The action mode title shows the number of selected rows.
            mode?.title = selectedItemsCount.toString()
        }
    }

    /**
     * Method that notify actionModeItems clicked
     *
     * @param item
     */
    private fun notifyActionItemClicked(item: MenuItem) {
        selectionModeListener?.onActionItemClick(item)
    }

    /**
     * Method that notify conversations clicked
     *
     * @param conversation
     */
    private fun notifyConversationClicked(conversation: BasicConversation) {
        onConversationClickListener?.onConversationClick(conversation)
    }

    /**
     * Method that notify conversations long clicked
     *
     * @param conversation
     */
    private fun notifyConversationLongClicked(conversation: BasicConversation) {
        onConversationLongClickListener?.onConversationLongClick(conversation)
    }

    /**
     * Method that notify conversations view clicked
     *
     * @param view
     * @param conversation
     */
    private fun notifyConversationViewClicked(view: View?, conversation: BasicConversation) {
        onConversationViewClickListener?.onConversationViewClick(view, conversation)
    }

    /**
     * Method that notify conversations view long clicked
     *
     * @param view
     * @param conversation
     */
    private fun notifyConversationViewLongClicked(view: View?, conversation: BasicConversation) {
        onConversationViewLongClickListener?.onConversationViewLongClick(view, conversation)
    }

    /**
     * Add a List of items
     *
     * @param items        the list of items
     * @param reverseItems The items that must be reversed
     */
    fun addItems(items: MutableList<BasicConversation>, reverseItems: Boolean) {
        // An empty input clears the list and returns.
        if (items.isEmpty()) {
            this.items.clear()
            notifyDataSetChanged()
            return
        }

        // reverse() reorders the caller's list in place.
        if (reverseItems)
            items.reverse()

        // Only addItemsWithSearchOption refreshes itemsFiltered; this path leaves the search
        // snapshot as it was.
        generateWrapper(items)

        notifyDataSetChanged()
    }

    /**
     * Add a List of items with the possibility to search an element
     *
     * @param items        the list of items
     * @param reverseItems The items that must be reversed
     */
    fun addItemsWithSearchOption(items: MutableList<BasicConversation>, reverseItems: Boolean) {
        if (items.isEmpty()) {
            this.items.clear()
            itemsFiltered.clear()
            notifyDataSetChanged()
            return
        }

        if (reverseItems)
            items.reverse()

        generateWrapperWithSearchOption(items)

        notifyDataSetChanged()
    }

    override fun bind(
            holder: BaseViewHolder<ConversationWrapper>,
            item: ConversationWrapper,
            position: Int) {
        // The row is read from items by position; the item argument is not used.
        val conversationWrapper = items[position]
        holders.bind(
                holder,
                conversationWrapper,
                conversationWrapper.isSelected,
                getConversationClickListener(conversationWrapper),
                getConversationLongClickListener(conversationWrapper),
                viewClickListenersArray)
    }

    /**
     * Removes all items from the list
     *
     * @param resetPagination `true` to notify the data set change
     */
    @JvmOverloads
    fun clear(resetPagination : Boolean = true) {
        items.clear()
        // Callers passing false must notify the view themselves.
        if (resetPagination)
            notifyDataSetChanged()
    }

    override fun createBindingViewHolder(
            parent: ViewGroup,
            viewType: Int): BaseViewHolder<ConversationWrapper> {
        return holders.getHolder(parent, viewType, conversationListStyle)
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from holders, so the row layout depends on the conversation type.
        return holders.getViewType(items[position].item)
    }

    /**
     * Checks if list of [ConversationWrapper.item] has items
     *
     * @return `true` if empty, `false` otherwise
     */
    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    /**
     * Deletes items from list
     *
     * @param conversations the conversations to delete
     */
    fun delete(conversations: List<BasicConversation>?) {
        // A null list throws NullPointerException. Each position is looked up after the previous
        // removal, so indexes always match the shrinking list. Ids not in the list are skipped.
        for (conversation in conversations!!) {
            val i = getConversationPositionById(conversation.conversationId)
            if (i >= 0) {
                this.items.removeAt(i)
                notifyItemRemoved(i)
            }
        }
    }

    /**
     * Delete one item
     *
     * @param item the Channel to be deleted
     */
    fun delete(item: BasicConversation) {
        deleteById(item.conversationId)
    }

    /**
     * Delete one item by id
     *
     * @param channelId the Channel id to be deleted
     */
    fun deleteById(channelId: String?) {
        val i = getConversationPositionById(channelId)
        if (i >= 0) {
            this.items.removeAt(i)
            notifyItemRemoved(i)
        }
    }

    /**
     * Delete multiple items by id
     *
     * @param channelsIds the Channel ids to be deleted
     */
    fun deleteByIds(channelsIds: Array<String?>?) {
        // A null array throws NullPointerException; ids not in the list are skipped.
        for (id in channelsIds!!) {
            val i = getConversationPositionById(id)
            if (i >= 0) {
                this.items.removeAt(i)
                notifyItemRemoved(i)
            }
        }
    }

    /**
     * Deletes selected channel
     */
    fun deleteSelectedConversation() {
        // Clearing the selection afterwards resets the count and ends selection mode.
        delete(getSelectedConversation())
        unselectAllItems()
    }

    /**
     * Disable the contextual mode
     */
    fun disableSelectionMode() {
        // The listener is cleared first, so later taps and long presses take the normal click
        // path.
        selectionModeListener = null
        unselectAllItems()
    }

    /**
     * Activate the contextual mode
     *
     * @param selectionModeListener
     */
    fun enableSelectionMode(selectionModeListener: ConversationListAdapter.SelectionModeListener?) {
        // A null listener is rejected with IllegalArgumentException; disableSelectionMode turns
        // selection off.
        if (selectionModeListener == null) {
            throw IllegalArgumentException("SelectionListener must not be null." +
                    " Use `disableSelectionMode()` if you want to disable selection mode")
        }

        this.selectionModeListener = selectionModeListener
    }

    /**
     * Add the selected channel at the list
     *
     * @return the list of channels selected
     */
    fun getSelectedConversation(): ArrayList<BasicConversation>? {
        // The result is never null despite its type; it is empty when nothing is selected.
        val selectedConversations = ArrayList<BasicConversation>()
        for (wrapper in this.items) {
            if (wrapper.isSelected)
                selectedConversations.add(wrapper.item)
        }
        return selectedConversations
    }

    /**
     * Check the text written in the search view and manage the filter
     *
     * @param newText
     */
    fun manageSearchViewOption(newText: String?) {
        // A null or empty query restores the full snapshot.
        if (newText != null && newText.isNotEmpty())
            addItemsByRegex(newText.lowercase(Locale.getDefault()).trim())
        else
            addItemsWrapperWithSearchOption(itemsFiltered)
    }

    /**
     * Register a view to which apply a client defined click listener
     *
     * @param viewId                         the view's id
     * @param onConversationViewClickListener
     */
    fun registerViewClickListener(viewId: Int, onConversationViewClickListener: ConversationListAdapter.OnConversationViewClickListener?) {
        // Listeners are keyed by view id, so a second registration for the same id replaces the
        // first.
        this.viewClickListenersArray.append(viewId, onConversationViewClickListener)
    }

    /**
     * Set the layout manager
     *
     * @param layoutManager the layout Manager
     */
    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        this.layoutManager = layoutManager
    }

    /**
     * Set the [ConversationListAdapter.OnConversationClickListener]
     *
     * @param onConversationClickListener
     */
    fun setOnConversationClickListener(onConversationClickListener:
                                       ConversationListAdapter.OnConversationClickListener?) {
        this.onConversationClickListener = onConversationClickListener
    }

    /**
     * Set the [ConversationListAdapter.OnConversationLongClickListener]
     *
     * @param onConversationLongClickListener
     */
    fun setOnConversationLongClickListener(onConversationLongClickListener:
                                           ConversationListAdapter.OnConversationLongClickListener?) {
        this.onConversationLongClickListener = onConversationLongClickListener
    }

    /**
     * Set the [ConversationListAdapter.OnConversationViewClickListener]
     *
     * @param onConversationViewClickListener
     */
    fun setOnConversationViewClickListener(onConversationViewClickListener:
                                           ConversationListAdapter.OnConversationViewClickListener?) {
        this.onConversationViewClickListener = onConversationViewClickListener
    }

    /**
     * Set the [ConversationListAdapter.OnConversationViewLongClickListener]
     *
     * @param onConversationViewLongClickListener
     */
    fun setOnConversationViewLongClickListener(onConversationViewLongClickListener:
                                               ConversationListAdapter.OnConversationViewLongClickListener) {
        this.onConversationViewLongClickListener = onConversationViewLongClickListener
    }

    /**
     * Method that uncheck all selected channels
     */
    fun unselectAllItems() {
        // Only rows whose flag actually changes are redrawn.
        for (i in 0 until items.size) {
            val wrapper = items[i]
            if (wrapper.isSelected) {
                wrapper.isSelected = false
                notifyItemChanged(i)
            }
        }

        // Both the shared flag and the count are reset, so the next selection starts from zero.
        isSelectionModeEnabled = false
        selectedItemsCount = 0
    }

    fun setStyle(style: ConversationListStyle) {
        conversationListStyle = style
    }

    /**
     * Method for update all Channel List
     *
     * @param channel the channel to be updated
     * @return `true` if successfully updated, `false` otherwise
     */
    fun update(channel: BasicConversation): Boolean {
        return update(channel.conversationId, channel)
    }

    /**
     * Method for update one Channel in all Channel List
     *
     * @param channelId the old id
     * @param channel   the channel updated
     * @return `true` if successfully updated, `false` otherwise
     */
    fun update(channelId: String?, channel: BasicConversation): Boolean {
        val position = getConversationPositionById(channelId)

        if (position >= 0) {
            // The new wrapper keeps the old row's selection state.
            val channelWrapper = ConversationWrapper(channel)
            channelWrapper.isSelected = items[position].isSelected
            items[position] = channelWrapper
            notifyItemChanged(position)
            return true
        }
        return false
    }

    fun updateConversationName(conversation: BasicConversation) {
        update(conversation)
    }

    private fun getConversationClickListener(conversationWrapper: ConversationWrapper):
            View.OnClickListener {
        return View.OnClickListener { view ->
            if (selectionModeListener != null && isSelectionModeEnabled) {
                conversationWrapper.isSelected = !conversationWrapper.isSelected
                if (conversationWrapper.isSelected)
                    incrementSelectedItemsCount()
                else
                    decrementSelectedItemsCount()

                manageActionMode(view)
                notifyItemChanged(
                        getConversationPositionById(conversationWrapper.item.conversationId))
            } else {
                // Outside selection mode both the conversation listener and the view listener are
                // notified.
                notifyConversationClicked(conversationWrapper.item)
                notifyConversationViewClicked(view, conversationWrapper.item)
            }
        }
    }

    private fun getConversationLongClickListener(conversationWrapper: ConversationWrapper):
            View.OnLongClickListener {
        // Returning true consumes the long press. With a selection listener, the long press turns
        // selection mode on and then fires the row's click listener, which toggles this row's
        // selection.
        return View.OnLongClickListener { view ->
            if (selectionModeListener == null) {
                notifyConversationLongClicked(conversationWrapper.item)
                notifyConversationViewLongClicked(view, conversationWrapper.item)
            } else {
                isSelectionModeEnabled = true
                view.performClick()
            }
            true
        }
    }

    /**
     * Method that increment the items when selected
     */
    private fun incrementSelectedItemsCount() {
        selectedItemsCount++
    }

    interface SelectionModeListener {
        fun onActionItemClick(menuItem: MenuItem)
    }

    // TODO uniformare le tipologie di listener
    interface OnConversationClickListener {
        fun onConversationClick(conversation: BasicConversation)
    }

    interface OnConversationLongClickListener {
        fun onConversationLongClick(conversation: BasicConversation)
    }

    interface OnConversationViewClickListener {
        fun onConversationViewClick(view: View?, conversation: BasicConversation)
    }

    interface OnConversationViewLongClickListener {
        fun onConversationViewLongClick(view: View?, conversation: BasicConversation)
    }

    companion object {
        /**
         * This flag lives in the companion object, so every ConversationListAdapter instance reads
         * and writes the same value.
         */
        var isSelectionModeEnabled = false
    }
}
