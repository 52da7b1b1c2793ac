package it.midetra.adam.module.im.ui.components.group

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView implementation for displaying the participants of a group.
 * You can set [OnParticipantViewClickListener]s to the view through [ParticipantHolders].
 *
 * @see [ParticipantHolders]
 */
class ParticipantList : RecyclerView {

    /**
     * Set by every constructor. The context-only constructor parses it without attributes.
     */
    private lateinit var participantListStyle: ParticipantListStyle

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        parseStyle(context, attr)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        parseStyle(context, attr)
    }

    constructor(context: Context) : super(context) {
        parseStyle(context, null)
    }

    private fun parseStyle(context: Context, attr: AttributeSet?) {
        participantListStyle = ParticipantListStyle.parse(context, attr)
    }

    /**
     * You should use [.setAdapter] with
     * a [ParticipantListAdapter] as parameter.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        // Always throws, forcing callers onto the typed overload below.
        throw IllegalArgumentException("You can't set adapter to ParticipantList. Use #setAdapter(ParticipantListAdapter) instead.")
    }

    /**
     * Set [ParticipantListAdapter] to this view, optionally stacking
     * the items from the end of the list.
     *
     * @param adapter       the ParticipantListAdapter to set to this view.
     * @param reverseLayout whether the items are stacked from the end.
     */
    @JvmOverloads
    fun setAdapter(adapter: ParticipantListAdapter, reverseLayout: Boolean = false) {
        val itemAnimator = DefaultItemAnimator()
        // Disabled so item changes redraw in place rather than cross-fading.
        itemAnimator.supportsChangeAnimations = false

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // With reverseLayout true, items stack from the bottom.
        layoutManager.stackFromEnd = reverseLayout

        this.setItemAnimator(itemAnimator)
        this.setLayoutManager(layoutManager)

        // The adapter shares this layout manager and receives the parsed style before being
        // attached.
        adapter.setLayoutManager(layoutManager)
        adapter.setStyle(participantListStyle)

        // Calls the RecyclerView version directly, bypassing the throwing override above.
        super.setAdapter(adapter)
    }
}
