/*
 * Binds each Line in a fixed list to a LineViewHolder row. Every row gets the same selection
 * callback, along with its position, which the holder uses to decide whether its icon shows.
 */
package app.hilt.topup

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.customer.Line
import app.helpers.inflateLayout
import it.very.mobile.R

class LineAdapter(
    private val lines: List<Line>,
    private val context: Context,
    private val onLineSelected: (Line?) -> Unit
) : RecyclerView.Adapter<LineViewHolder>() {
    override fun onBindViewHolder(holder: LineViewHolder, pos: Int) {
        val currentLine = lines[pos]
        // The position is passed on because the holder treats row 0 differently from the others.
        holder.bind(currentLine, onLineSelected, pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder {
        val view = parent.inflateLayout(R.layout.line_item_row, false)
        return LineViewHolder(view)
    }

    override fun getItemCount(): Int {
        return lines.size
    }
}
