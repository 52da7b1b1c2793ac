/*
 * Shows chat messages in a vertical RecyclerView whose style is read from the XML attributes when
 * it is constructed. Only a MessagesListAdapter can be attached. Attaching one sets the layout
 * manager, animator and bottom padding, then passes the layout manager and style to the adapter
 * before the base adapter is set.
 */
package it.midetra.adam.module.im.ui.components.messages

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.midetra.adam.module.im.helper.audiomanager.dipInt

class MessagesList : RecyclerView {
    /**
     * Every constructor assigns this, so it is always ready before setAdapter reads it.
     */
    lateinit var messagesListStyle: MessagesListStyle

    private fun parseStyle(context: Context, attrs: AttributeSet?) {
        messagesListStyle = MessagesListStyle.parse(context, attrs)
    }

    constructor(context: Context) : super(context) {
        parseStyle(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        parseStyle(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        parseStyle(context, attrs)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        throw IllegalArgumentException("You can't set adapter to MessagesList. Use #setAdapter(MessagesListAdapter) instead.")
    }

    fun setAdapter(adapter: MessagesListAdapter) {
       // With reverseLayout true, position 0 is drawn at the bottom of the list.
       setAdapter(adapter, true, false)
    }

    fun setAdapter(adapter: MessagesListAdapter, reverseLayout: Boolean, stackFromEnd: Boolean) {
        // Disabling change animations stops notifyItemChanged, such as on a selection toggle, from
        // cross-fading the item.
        val itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, reverseLayout).apply {
            this.stackFromEnd = stackFromEnd
        }

        setPadding(0, 0, 0, context.dipInt(messagesListStyle.rootMarginBottom))
        // Lets items scroll into the bottom padding instead of being clipped at it.
        clipToPadding = false
        setItemAnimator(itemAnimator)
        setLayoutManager(layoutManager)
        adapter.setLinearLayoutManager(layoutManager)
        adapter.setStyle(messagesListStyle)

        // Called last because the adapter needs its style when it creates view holders.
        super.setAdapter(adapter)
    }
}
