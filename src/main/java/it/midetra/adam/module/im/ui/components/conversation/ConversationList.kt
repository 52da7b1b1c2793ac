package it.midetra.adam.module.im.ui.components.conversation

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that parses its style from XML attributes and accepts only a
 * ConversationListAdapter.
 */
class ConversationList : RecyclerView {

    private lateinit var conversationListStyle: ConversationListStyle

    /**
     * This constructor parses the style without XML attributes.
     */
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
        conversationListStyle = ConversationListStyle.parse(context, attrs)
    }

    /**
     * We throw an [IllegalArgumentException] because we would like to you use
     * [ConversationList.setAdapter].
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        // Blocks the generic setter, so the layout manager and style are always configured
        // together with the adapter.
        throw IllegalArgumentException("You can't set adapter to ConversationList. Use " +
                "#setAdapter(ConversationListAdapter) instead.")
    }

    /**
     * Sets custom implementation of [ConversationListAdapter] and adapts [ConversationList]
     * configuration to adapter.
     * @param adapter custom implementation of [ConversationListAdapter]
     */
    fun setAdapter(adapter: ConversationListAdapter) {
        this.setAdapter(adapter, false)
    }

    /**
     * Sets custom implementation of [ConversationListAdapter] and adapts [ConversationList]
     * configuration to adapter.
     * @param adapter custom implementation of [ConversationListAdapter]
     * @param reverse reverse layout and scroll position.
     */
    fun setAdapter(adapter: ConversationListAdapter, reverse: Boolean) {
        val animator = DefaultItemAnimator()
        // Updates to an item rebind in place without the change cross-fade.
        animator.supportsChangeAnimations = false
        val layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, reverse)
        super.setItemAnimator(animator)
        super.setLayoutManager(layoutManager)
        // The adapter gets the layout manager and the style before it is attached.
        adapter.setLayoutManager(layoutManager)
        adapter.setStyle(conversationListStyle)
        // Calls the base setter directly, since the override in this class throws.
        super.setAdapter(adapter)
    }
}
