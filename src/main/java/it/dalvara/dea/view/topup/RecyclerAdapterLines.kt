/*
 * Shows a fixed list of Line items in a RecyclerView. Each row inflates line_item_row into a
 * LinesHolder. Binding passes the item, the one shared listener and the row position, so the
 * holder can treat row 0 differently.
 */
package it.dalvara.dea.view.topup

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R
import app.helpers.inflateLayout
import it.dalvara.windmanager.model.main.Line

class RecyclerAdapterLines(private val lines: List<Line>,  val context: Context, val listener: (Line?) -> Unit) : RecyclerView.Adapter<LinesHolder>()
{
    override fun onBindViewHolder(holder: LinesHolder, position: Int)
    {
        val line: Line = lines[position]
        holder.bind(context, line, listener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinesHolder = LinesHolder(parent.inflateLayout(R.layout.line_item_row, false))
    override fun getItemCount(): Int = lines.size

}
