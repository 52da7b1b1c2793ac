package it.midetra.adam.module.im.ui.components.contact

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom implementation of {@link RecyclerView} for showing contacts.
 * Set the custom <@link ContactListAdapter> for update the layout when contact list changes.
 * Apply the custom <@link ContactListStyle> to update the view with a specific style.
 */
class ContactList : RecyclerView {

    /**
     * Assigned in every constructor, so it is set before any setAdapter call.
     */
    private lateinit var contactListStyle: ContactListStyle

    constructor(context: Context) : super(context) {
        parseStyle(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        parseStyle(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        parseStyle(context, attrs)
    }

    private fun parseStyle(context: Context, attrs: AttributeSet?) {
        this.contactListStyle = ContactListStyle.parse(context, attrs)
    }

    /**
     * Generic adapters are not supported, use <@link #setAdapter(ContactListAdapter)> instead.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Plain adapters are rejected so that the style and layout manager are always handed to a
        // ContactListAdapter.
        throw IllegalArgumentException("You can't set adapter to ConversationList. Use #setAdapter(ConversationListAdapter) instead.")
    }

    /**
     * Set the <@link ContactListAdapter> without stacking the items from the end.
     */
    fun setAdapter(adapter: ContactListAdapter) {
        setAdapter(adapter, false)
    }

    /**
     * Set the <@link ContactListAdapter> and apply the current style to it.
     * When reverseLayout is true the items are stacked from the end.
     */
    fun setAdapter(adapter: ContactListAdapter, reverseLayout: Boolean) {
        val animator = DefaultItemAnimator()
        // With change animations off, notifyDataSetChanged rebinds rows in place without a
        // cross-fade.
        animator.supportsChangeAnimations = false
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        linearLayoutManager.stackFromEnd = reverseLayout

        itemAnimator = animator
        layoutManager = linearLayoutManager
        // The adapter keeps its own reference to this layout manager.
        adapter.setLayoutManager(linearLayoutManager)
        // Must run before super.setAdapter, because creating holders reads the adapter's lateinit
        // style and throws if it is unset.
        adapter.setStyle(contactListStyle)
        super.setAdapter(adapter)
    }

}
