/*
 * RecyclerView adapter that draws each MfaLine as a radio button, checked according to its
 * selected flag, and forwards clicks on that button to the listener. setLines replaces the whole
 * list and redraws every row.
 */
package app.ui.mfa

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R

class MfaLineAdapter(private val listener: (MfaLine) -> Unit) : RecyclerView.Adapter<MfaLineViewHolder>() {

    private var lines: List<MfaLine> = ArrayList()

    fun setLines(lines: List<MfaLine>) {
        this.lines = lines
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MfaLineViewHolder, position: Int) {
        with(lines[position]) {
            holder.radioButton?.text = line
            holder.radioButton?.isChecked = selected
            // The listener gets the MfaLine bound at this position, not a copy.
            holder.radioButton?.setOnClickListener { listener(this) }
        }
    }

    override fun getItemCount() = lines.size

    /**
     * The layout id doubles as the view type, which onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int) = R.layout.item_mfa_line

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MfaLineViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return MfaLineViewHolder(v)
    }
}
