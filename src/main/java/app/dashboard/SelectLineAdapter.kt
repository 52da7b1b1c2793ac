/*
 * Adapts a list of customer lines for a list view, with one row per Line showing its formatted id.
 * A star appears when the line's id matches favoriteLine, ignoring case. Tapping a row passes that
 * Line to callback.
 */
package app.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.customer.Line
import app.util.TextFormatter
import it.very.mobile.R

class SelectLineAdapter(
    private val context: Context,
    private val dataSource: List<Line>,
    private val favoriteLine: String?,
    val callback: (Line) -> Unit
) : BaseAdapter() {

    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val line = getItem(position) as Line
        // Inflates a fresh row on every call and ignores convertView, so no state from an earlier
        // row carries over.
        val rowView = inflater.inflate(R.layout.select_line_list_item, parent, false)

        rowView.findViewById<TextView>(R.id.txt_lineid).text = TextFormatter.getFormattedLineId(line.id)

        rowView.findViewById<ImageView>(R.id.img_favourite_line).apply {
            setImageResource(R.drawable.ic_star_full)
            // The star stays hidden whenever favoriteLine is null.
            visibility = if (favoriteLine != null && favoriteLine.equals(line.id, ignoreCase = true))
                View.VISIBLE else View.GONE
        }
        rowView.setOnClickListener {
            callback(line)
        }
        return rowView
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    /**
     * Throws for a position outside dataSource; getView relies on this returning a Line.
     */
    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        // Row ids are list positions, not line ids.
        return position.toLong()
    }

}
