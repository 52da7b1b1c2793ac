/*
 * Shows blocks as rows with a name, a description and a checkbox, and reports checkbox changes to
 * the listener. updateData only swaps the list and the context, and every bind needs that context
 * for its text colors. Each bind derives the checkbox state and the enabled look from
 * block.status, and writes that state back into block.checked.
 */
package it.dalvara.dea.view.block

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import it.very.mobile.R
import it.dalvara.windmanager.model.barring.Block

internal class BlockAdapter(private val listener: OnItemViewClicked) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var blocks: List<Block>? = null
    var context: Context? = null
    private var blockedStatus: String = "BLOCKED"
    private var unblockedStatus = "UNBLOCKED"
    private var suspendedStatus = "SUSPENDED"

    /**
     * Assigns both fields and nothing else; a null list gives zero rows.
     */
    internal fun updateData(list: List<Block>?, mContext: Context?) {
        blocks = list
        context = mContext
    }

    override fun getItemCount(): Int {
        return blocks?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // blocks is non-null here because getItemCount returns 0 while it is null, so no bind
        // happens then.
        val block = blocks!![position]
        if (holder is BlockViewHolder) {

            holder.nameView.text = block.name
            holder.descriptionView.text = block.description
            // Drops the listener from any earlier bind before the status below is set.
            holder.checkBox.setOnCheckedChangeListener(null)

            if (block.status == blockedStatus) {
                holder.checkBox.isChecked = true
                block.checked = true
            }else if(block.status == unblockedStatus){
                holder.checkBox.isChecked = false
                block.checked = false
            }

            // A SUSPENDED block gets a disabled, dimmed row and no checked listener, so its state
            // is never reported.
            if(suspendedStatus != block.status) {
                holder.checkBox.isEnabled = true
                holder.nameView.setTextColor(context?.resources?.getColor(R.color.generic_text_color)!!)
                holder.descriptionView.setTextColor(context?.resources?.getColor(R.color.generic_text_color)!!)
                holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    block.checked = isChecked
                    // The Boolean that onBlockChecked returns is ignored here.
                    listener.onBlockChecked(block, isChecked)
                }
            } else {
                holder.checkBox.isEnabled = false
                holder.nameView.setTextColor(context?.resources?.getColor(R.color.generic_text_color_alpha)!!)
                holder.descriptionView.setTextColor(context?.resources?.getColor(R.color.generic_text_color_alpha)!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = viewType
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BlockViewHolder(view)
    }

    /**
     * Returns the layout resource id itself as the view type, and onCreateViewHolder inflates
     * whatever id it receives.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.block_item
    }

    inner class BlockViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var nameView: TextView
        var descriptionView: TextView
        var checkBox : MaterialCheckBox

        init {
            nameView = itemView.findViewById<View>(R.id.block_name) as TextView
            descriptionView = itemView.findViewById<View>(R.id.block_description) as TextView
            checkBox = itemView.findViewById<View>(R.id.block_checkbox) as MaterialCheckBox
        }
    }

    internal interface OnItemViewClicked {
        fun onBlockChecked(block: Block, isChecked: Boolean): Boolean
    }
}
