/*
 * Wraps User lists in ContactWrapper items for the base adapter and keeps a second list,
 * itemsFiltered, as the full snapshot that search draws from. addItemsWithSearchOption fills both
 * lists, and manageSearchViewOption rebuilds items from the snapshot by matching names. Rows are
 * created and bound through ContactHolders, and row clicks report the row's User to
 * OnContactClickListener. setStyle must run before any holder is created, which
 * ContactList.setAdapter ensures.
 */
package it.midetra.adam.module.im.ui.components.contact

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.ui.adapters.BaseDataBoundListAdapter
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import java.util.Locale

/**
 * Custom implementation of {@link BaseDataBoundListAdapter} that set the contact specific holder.
 * Is it possible setting a custom <@link ContactHolders> instance for retrieve the correct layout for the item.
 * When contact are clicked is possible return the selected items with specific listener.
 */
class ContactListAdapter @JvmOverloads constructor(private val holders: ContactHolders = ContactHolders()) : BaseDataBoundListAdapter<ContactListAdapter.ContactWrapper>() {

    /**
     * Only addItemsWithSearchOption refills or empties this list; addItems and clear leave it as
     * it was.
     */
    private var itemsFiltered :  MutableList<ContactWrapper> = mutableListOf()

    /**
     *
     * @return Return true if the total items are equals to zero;
     */
    val isEmpty: Boolean
        get() = items.isEmpty()

    /**
     * LayoutManager of the list showing this adapter.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * When null, clicks are silently dropped by notifyContactClicked.
     */
    private var onContactClickListener: OnContactClickListener? = null
    /**
     * createBindingViewHolder reads this, so creating a holder before setStyle throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactListStyle: ContactListStyle

    /**
     * Wrapper that contains the contact data used by the holders.
     */
    inner class ContactWrapper constructor(var item: User)

    /**
     * Listener for click on contact item.
     */
    interface OnContactClickListener {
        fun onContactClick(contact: User)
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        this.layoutManager = layoutManager
    }

    fun setOnContactClickListener(onContactClickListener: OnContactClickListener?) {
        this.onContactClickListener = onContactClickListener
    }

    fun setStyle(style: ContactListStyle) {
        contactListStyle = style
    }

    /**
     * Keeps names whose lowercased, trimmed form contains the text as a plain substring, since
     * String.contains takes no pattern. Example: query "an" matches a name "Anna " because it
     * becomes "anna".
     */
    private fun addItemsByRegex(regex: String) {
        this.items.clear()
        for (item in this.itemsFiltered) {
            if (item.item.name.lowercase(Locale.getDefault()).trim().contains(regex)) {
                this.items.add(item)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * manageSearchViewOption passes itemsFiltered here. This works because it is a separate list
     * from items, so clearing items does not empty the source.
     */
    private fun addItemsWrapperWithSearchOption(contacts: List<ContactWrapper>) {
        this.items.clear()
        for (contact in contacts) {
            this.items.add(contact)
        }
        notifyDataSetChanged()
    }

    /**
     * Does not notify and does not touch itemsFiltered; the caller notifies.
     */
    private fun generateWrapper(contacts: List<User>) {
        this.items.clear()
        for (contact in contacts) {
            this.items.add(ContactWrapper(contact))
        }
    }

    private fun generateWrapperWithSearchOption(contacts: List<User>) {
        this.items.clear()
        this.itemsFiltered.clear()
        for (contact in contacts) {
            this.items.add(ContactWrapper(contact))
        }
        // Both lists now hold the same wrapper objects, but in two separate lists.
        this.itemsFiltered.addAll(this.items)
    }

    private fun notifyContactClicked(contact: User) {
        if (onContactClickListener != null) {
            onContactClickListener!!.onContactClick(contact)
        }
    }

    /**
     * With reverse set, the caller's own list is reversed in place before wrapping. Example: [A,
     * B, C] is shown as C, B, A, and the caller's list stays reversed.
     */
    fun addItems(contacts: MutableList<User>, reverse: Boolean) {
        if (contacts.isEmpty()) {
            items.clear()
            notifyDataSetChanged()
            return
        }
        if (reverse) {
            contacts.reverse()
        }
        generateWrapper(contacts)
        notifyDataSetChanged()
    }

    /**
     * Like addItems, but it also resets the search snapshot, so later searches filter this list.
     */
    fun addItemsWithSearchOption(contacts: MutableList<User>, reverse: Boolean) {
        if (contacts.isEmpty()) {
            items.clear()
            this.itemsFiltered.clear()
            notifyDataSetChanged()
            return
        }
        if (reverse) {
            contacts.reverse()
        }
        generateWrapperWithSearchOption(contacts)
        notifyDataSetChanged()
    }

    /**
     *  Clear the adapter from all contacts loaded.
     */
    @JvmOverloads
    fun clear(notifyDataSetChanged: Boolean = true) {
        // itemsFiltered is kept, so an empty search afterwards shows the earlier snapshot again.
        items.clear()
        if (notifyDataSetChanged) {
            notifyDataSetChanged()
        }
    }

    /**
     * Null or empty text restores the full snapshot. Whitespace-only text such as "  " trims to
     * "", which every name contains, so all rows show.
     */
    fun manageSearchViewOption(newText: String?) {
        if (newText != null && newText.isNotEmpty()) {
            addItemsByRegex(newText.lowercase(Locale.getDefault()).trim())
        } else {
            this@ContactListAdapter.addItemsWrapperWithSearchOption(itemsFiltered)
        }
    }


    /**
     * The wrapper is read from items by position rather than from the item parameter. A new
     * listener per bind makes the click report this row's User.
     */
    override fun bind(holder: BaseViewHolder<ContactWrapper>, item: ContactWrapper, position: Int) {
        val contactWrapper = items[position]
        holders.bind(holder, contactWrapper, getContactClickListener(contactWrapper))
    }

    private fun getContactClickListener(contactWrapper: ContactWrapper): View.OnClickListener {
        return View.OnClickListener { notifyContactClicked(contactWrapper.item) }
    }

    override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ContactWrapper> {
        // ContactHolders throws IllegalStateException for any viewType other than 1.
        return holders.getHolder(parent, viewType, contactListStyle)
    }

    /**
     * Every contact maps to view type 1.
     */
    override fun getItemViewType(position: Int) = holders.getViewType(items[position].item)
}
