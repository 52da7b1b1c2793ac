/*
 * Backs a RecyclerView list of users, each wrapped with owner, edit-mode and selection flags, and
 * hands view-type choice, holder creation and binding to a ParticipantHolders object. addItems
 * rebuilds the whole list, while update and the delete methods find rows by id with a linear scan
 * and send matching change notifications. Clicks and long clicks go to the registered participant
 * listeners until a SelectionModeListener is set. After that, a long press starts selection mode,
 * clicks toggle rows, and a running count feeds an action mode whose title shows it. The
 * selection-mode flag lives in the companion object, so all adapter instances share it, and
 * setStyle must run before the first holder is created.
 */
package it.midetra.adam.module.im.ui.components.group

import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.ui.adapters.BaseDataBoundListAdapter
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import it.midetra.adam.module.im.ui.helpers.PrimaryActionModeCallback
import it.midetra.adam.very.R

/**
 * holders defaults to a fresh ParticipantHolders; it picks each row's view type from the user and
 * builds and binds every holder.
 */
class ParticipantListAdapter(private val holders: ParticipantHolders = ParticipantHolders()) : BaseDataBoundListAdapter<ParticipantListAdapter.ParticipantWrapper>() {
    private var onParticipantClickListener: OnParticipantClickListener? = null
    private var onParticipantLongClickListener: OnParticipantLongClickListener? = null
    private var onParticipantViewClickListener: OnParticipantViewClickListener? = null
    private var onParticipantViewLongClickListener: OnParticipantViewLongClickListener? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var selectionModeListener: SelectionModeListener? = null
    private val primaryActionModeCallback = PrimaryActionModeCallback()
    /**
     * Changed only by click toggles and reset to zero by unselectAllItems; it is never recomputed
     * from the items' isSelected flags.
     */
    private var selectedItemsCount: Int = 0
    /**
     * Passed whole to holders.bind for every row, keyed by view id.
     */
    private val viewClickListenersArray = SparseArray<OnParticipantViewClickListener>()
    /**
     * createBindingViewHolder reads this, so the first holder creation before setStyle throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var participantListStyle: ParticipantListStyle

    companion object {
        // Shared by all adapter instances
        var isSelectionModeEnabled = false
    }

    init {
        // Constructing any adapter clears the shared flag, which also ends selection mode for
        // every other instance's next click.
        isSelectionModeEnabled = false
    }

    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ParticipantWrapper> =
            holders.getHolder(parent, viewType, participantListStyle)

    override fun bind(holder: BaseViewHolder<ParticipantWrapper>, item: ParticipantWrapper, position: Int) {
        // Reads the wrapper from items at position rather than using the item parameter.
        val participantWrapper = items[position]
        // New click and long-click listeners are built on every bind, each capturing this wrapper.
        holders.bind(holder, participantWrapper, participantWrapper.isSelected, getParticipantClickListener(participantWrapper), getParticipantLongClickListener(participantWrapper), viewClickListenersArray)
    }

    override fun getItemViewType(position: Int): Int = holders.getViewType(items[position].item)

    @JvmOverloads
    fun clear(notifyDataSetChanged: Boolean = true) {
        items.clear()
        if (notifyDataSetChanged) notifyDataSetChanged()
    }

    /**
     * With reverse true the caller's list is reversed in place. An empty list clears and notifies
     * instead of building wrappers.
     */
    fun addItems(participants: MutableList<User>, reverse: Boolean , isEditMode : Boolean = false, ownerId: String? = null) {
        if (participants.isEmpty()) {
            clear()
            return
        }
        if (reverse) participants.reverse()
        generateWrapper(participants, ownerId, isEditMode)
        notifyDataSetChanged()
    }

    fun update(participant: User): Boolean {
        return update(participant.id, participant)
    }

    fun update(oldId: String?, newParticipant: User): Boolean {
        // Looks up by the old id, so a participant whose id changed can still be swapped in place.
        val position = getParticipantPositionById(oldId)
        if (position >= 0) {
            // The new wrapper keeps imOwner, isEditMode and isSelected from the wrapper it replaces.
            val oldWrapper = items[position]
            items[position] = ParticipantWrapper(newParticipant, oldWrapper.imOwner, oldWrapper.isEditMode).also { it.isSelected = oldWrapper.isSelected }
            notifyItemChanged(position)
            return true
        }
        return false
    }

    /**
     * The position is searched again for each participant after earlier removals, so every
     * notifyItemRemoved uses the current index; users not found are skipped.
     */
    fun delete(participants: List<User>?) {
        participants?.let {
            for (participant in it) {
                val pos = getParticipantPositionById(participant.id)
                if (pos >= 0) {
                    items.removeAt(pos)
                    notifyItemRemoved(pos)
                }
            }
        }
    }


    fun delete(participant: User) {
        deleteById(participant.id)
    }

    fun deleteById(id: String?) {
        val pos = getParticipantPositionById(id)
        if (pos >= 0) {
            items.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    fun deleteByIds(ids: Array<String?>?) {
        // A null array is treated as empty.
        for (id in ids.orEmpty()) {
            val pos = getParticipantPositionById(id)
            if(pos >= 0) {
                items.removeAt(pos)
                notifyItemRemoved(pos)
            }
        }
    }

    fun registerViewClickListener(viewId: Int, onParticipantViewClickListener : OnParticipantViewClickListener?) {
        // On SparseArray, appending an existing viewId replaces its listener; a null listener is
        // stored as given.
        viewClickListenersArray.append(viewId, onParticipantViewClickListener)
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        this.layoutManager = layoutManager
    }

    fun setOnParticipantClickListener(onParticipantClickListener: OnParticipantClickListener?) {
        this.onParticipantClickListener = onParticipantClickListener
    }

    fun setOnParticipantLongClickListener(onParticipantLongClickListener: OnParticipantLongClickListener?) {
        this.onParticipantLongClickListener = onParticipantLongClickListener
    }

    fun setOnParticipantViewClickListener(onParticipantViewClickListener: OnParticipantViewClickListener?) {
        this.onParticipantViewClickListener = onParticipantViewClickListener
    }

    fun setOnParticipantViewLongClickListener(onParticipantViewLongClickListener: OnParticipantViewLongClickListener) {
        this.onParticipantViewLongClickListener = onParticipantViewLongClickListener
    }

    fun setStyle(style : ParticipantListStyle) {
        this.participantListStyle = style
    }

    /**
     * The listener always returns true, consuming the long press. With a selection listener set,
     * it turns on the shared flag and calls performClick, which runs the view's click listener;
     * the one from getParticipantClickListener then selects this row.
     */
    private fun getParticipantLongClickListener(participantWrapper: ParticipantWrapper) = View.OnLongClickListener { view ->
        if (selectionModeListener == null) {
            notifyParticipantLongClicked(participantWrapper.item)
            notifyParticipantViewLongClicked(view, participantWrapper.item)
        } else {
            // Long press enters selection mode and selects the item through its click listener
            isSelectionModeEnabled = true
            view.performClick()
        }
        true
    }

    private fun getParticipantClickListener(participantWrapper: ParticipantWrapper): View.OnClickListener? {
        // With no selection listener and no click listeners, the holder gets no click listener from this adapter.
        if (selectionModeListener == null && onParticipantClickListener == null && onParticipantViewClickListener == null) return null

        return View.OnClickListener { view ->
            if (selectionModeListener != null && isSelectionModeEnabled) {
                participantWrapper.isSelected = !participantWrapper.isSelected
                if (participantWrapper.isSelected) incrementSelectedItemsCount()
                else decrementSelectedItemsCount()
                manageActionMode(view)
                // The position is found by id at click time, because deletions may have shifted
                // the row since it was bound.
                notifyItemChanged(getParticipantPositionById((participantWrapper.item.id)))
            } else {
                notifyParticipantClicked(participantWrapper.item)
                notifyParticipantViewClicked(view, participantWrapper.item)
            }
        }
    }

    private fun decrementSelectedItemsCount() {
        selectedItemsCount--
        isSelectionModeEnabled = selectedItemsCount > 0
        selectionModeListener?.onSelectedItemChange(selectedItemsCount)
    }

    private fun incrementSelectedItemsCount() {
        selectedItemsCount++
        selectionModeListener?.onSelectedItemChange(selectedItemsCount)
    }

    /**
     * Returns the index of the first wrapper whose id matches by content, or -1. Example: ids [a,
     * b, c] searched for b return 1.
     */
    private fun getParticipantPositionById(id: String?): Int {
        val iterator = items.iterator()
        var position = -1
        var index = 0
        var participantWrapper: ParticipantWrapper
        while (iterator.hasNext()) {
            participantWrapper = iterator.next()
            if (participantWrapper.item.id.contentEquals(id)) {
                position = index
                break
            }
            index++
        }
        return position
    }

    /**
     * With the flag off, the action mode ends. Otherwise it is started only when no mode exists
     * yet, and the title is refreshed with the count on every call.
     */
    private fun manageActionMode(view: View) {
        if (!isSelectionModeEnabled) {
            primaryActionModeCallback.finishActionMode()
            return
        }
        if (primaryActionModeCallback.mode == null) {
            primaryActionModeCallback.menuItemIds = intArrayOf()
            primaryActionModeCallback.startActionMode(view, R.menu.action_mode_all)
            primaryActionModeCallback.onActionItemClickListener = object : PrimaryActionModeCallback.OnActionItemClickListener {
                override fun onActionItemClick(item: MenuItem) {
                    notifyActionItemClicked(item)
                }

                // When the action mode ends by any route, all rows are unselected.
                override fun onActionModeFinished() {
                    unselectAllItems()
                }
            }
        }

        primaryActionModeCallback.mode?.title = selectedItemsCount.toString()
    }

    fun unselectAllItems() {
        // mapIndexed is used only for its side effects; only rows that were selected are notified.
        // The selection listener is not told that the count went back to zero.
        items.mapIndexed { index, participantWrapper ->
            if (participantWrapper.isSelected) {
                participantWrapper.isSelected = false
                notifyItemChanged(index)
            }
        }
        isSelectionModeEnabled = false
        selectedItemsCount = 0
    }

    fun enableSelectionMode(selectionModeListener: SelectionModeListener?) {
        // A null argument throws IllegalArgumentException with this message.
        this.selectionModeListener = requireNotNull(selectionModeListener) { "SelectionListener must not be null. Use `disableSelectionMode()` if you want to disable selection mode" }
    }

    private fun notifyActionItemClicked(item: MenuItem) {
        selectionModeListener?.onActionItemClick(item)
    }

    fun disableSelectionMode() {
        selectionModeListener = null
        unselectAllItems()
    }


    /**
     * Collects the selected users in list order.
     */
    fun getSelectedParticipant() = ArrayList<User>().also { participantWrapperIterator ->
        items.forEach { participantWrapper ->
            if (participantWrapper.isSelected) {
                participantWrapperIterator.add(participantWrapper.item)
            }
        }
    }

    fun deleteSelectedParticipant() {
        // The selected rows are removed first, so unselectAllItems then mostly resets the flag and
        // the count.
        delete(getSelectedParticipant())
        unselectAllItems()
    }

    /**
     * Ids are returned in the adapter's current row order.
     */
    fun getParticipantList(): List<String> = ArrayList<String>(items.size).also { participantList ->
        items.forEach { participant ->
            participantList.add(participant.item.id)
        }
    }

    fun getParticipantListUser(): List<User> = ArrayList<User>(items.size).also { participantList ->
        items.forEach { participant ->
            participantList.add(participant.item)
        }
    }

    private fun notifyParticipantClicked(participant: User) {
        onParticipantClickListener?.onParticipantClick(participant)
    }

    private fun notifyParticipantLongClicked(participant: User) {
        onParticipantLongClickListener?.onParticipantLongClick(participant)
    }

    private fun notifyParticipantViewClicked(view: View?, participant: User) {
        onParticipantViewClickListener?.onParticipantViewClick(view, participant)
    }

    private fun notifyParticipantViewLongClicked(view: View?, participant: User) {
        onParticipantViewLongClickListener?.onParticipantViewLongClick(view, participant)
    }

    private fun generateWrapper(participants: MutableList<User>, ownerId : String?, isEditMode : Boolean) {
        items.clear()
        participants.forEach {
            // imOwner is true only when ownerId is non-null and equals the user's id; for example,
            // ownerId "u1" marks only u1's wrapper.
            items.add(ParticipantWrapper(it, if(ownerId != null) it.id == ownerId else false, isEditMode))
        }
    }

    fun isEmpty() : Boolean = items.isEmpty()

    fun interface OnParticipantClickListener {
        fun onParticipantClick(participant: User)
    }

    fun interface OnParticipantLongClickListener {
        fun onParticipantLongClick(participant: User)
    }

    fun interface OnParticipantViewClickListener {
        fun onParticipantViewClick(view: View?, participant: User)
    }

    fun interface OnParticipantViewLongClickListener {
        fun onParticipantViewLongClick(view: View?, participant: User)
    }

    /**
     * Both methods have empty default bodies, so implementers override only the callbacks they
     * need.
     */
    interface SelectionModeListener {
        fun onSelectedItemChange(selectedItemCount: Int) {

        }

        fun onActionItemClick(item: MenuItem) {

        }
    }

    /**
     * An inner class, so each wrapper holds a reference to its adapter. isSelected starts false
     * and is changed by clicks, update and unselectAllItems.
     */
    inner class ParticipantWrapper(var item: User, var imOwner: Boolean = false, var isEditMode : Boolean = false) {
        var isSelected = false
    }
}
