/*
 * Shows a list of block items as rows with a title, a description and a checkbox, and reports user
 * toggles to a BlockCheckListener. setData stores both the list and the context used to read text
 * colours, so the context must be non-null once rows are bound. With no list, getItemCount is zero
 * and nothing is bound. Each bind sets the checkbox from the item's status, writes that state back
 * into the item's isChecked, and then attaches a toggle listener unless the item is suspended.
 */
package app.block

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import it.very.mobile.R
import blocking.BlockItem

class BlockAdapter(private val listener: BlockCheckListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<BlockItem>? = null

    private var context: Context? = null
    /**
     * These strings are compared against BlockItem.status in onBindViewHolder. They are public
     * vars, so a caller can change which values count as blocked, unblocked or suspended.
     */
    var statusBlocked = "BLOCKED"
    var statusUnblocked = "UNBLOCKED"
    var statusSuspended = "SUSPENDED"

    interface BlockCheckListener {
        fun onBlockChecked(block: BlockItem, isChecked: Boolean): Boolean
    }

    fun setData(list: List<BlockItem>?, con: Context?) {
        items = list
        context = con
    }

    /**
     * A null list gives zero rows, so onBindViewHolder is never reached before setData supplies a
     * list.
     */
    override fun getItemCount(): Int = items?.count() ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val block = items!![position]
        if (holder is BlockViewHolder) {
            val blockViewHolder = holder
            blockViewHolder.title.text = block.title
            blockViewHolder.description.text = block.description
            // The previous listener is cleared first so that setting isChecked on a recycled row
            // does not report a toggle for the item that row showed before.
            blockViewHolder.checkBox.setOnCheckedChangeListener(null)
            // Only the blocked and unblocked statuses set the checkbox. Any other status,
            // suspended included, keeps whatever checked state the view already had.
            if (block.status == statusBlocked) {
                blockViewHolder.checkBox.isChecked = true
                block.isChecked = true
            } else if (block.status == statusUnblocked) {
                blockViewHolder.checkBox.isChecked = false
                block.isChecked = false
            }
            // A suspended item gets a disabled checkbox, faded text and no change listener. Every
            // other status gets an enabled, toggleable row in the normal colour.
            if (statusSuspended != block.status) {
                blockViewHolder.checkBox.isEnabled = true
                blockViewHolder.title.setTextColor(context!!.resources.getColor(R.color.generic_text_color))
                blockViewHolder.description.setTextColor(context!!.resources.getColor(R.color.generic_text_color))
                // The listener is attached after the checked state is set, so only user taps reach
                // onBlockChecked. The Boolean that onBlockChecked returns is ignored here.
                blockViewHolder.checkBox.setOnCheckedChangeListener { _, checked ->
                    block.isChecked = checked
                    listener.onBlockChecked(block, checked)
                }
            } else {
                blockViewHolder.checkBox.isEnabled = false
                blockViewHolder.title.setTextColor(context!!.resources.getColor(R.color.generic_text_color_alpha))
                blockViewHolder.description.setTextColor(context!!.resources.getColor(R.color.generic_text_color_alpha))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BlockViewHolder(itemView)
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.block_item
    }

    /**
     * Looks up the three row views once for each inflated row, and rebinding reuses them.
     */
    inner class BlockViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView
        var description: TextView
        var checkBox: MaterialCheckBox

        init {
            title = itemView.findViewById<View>(R.id.block_name) as TextView
            description = itemView.findViewById<View>(R.id.block_description) as TextView
            checkBox = itemView.findViewById<View>(R.id.block_checkbox) as MaterialCheckBox
        }
    }
}
