/*
 * Fills a list for choosing one of the user's lines. Each row shows a formatted line id and a star
 * when the line matches the favourite, and it reports a tap to the callback with that row's Line.
 */
package it.dalvara.dea.view.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import it.very.mobile.R
import app.util.TextFormatter
import it.dalvara.windmanager.model.main.Line

class DashboardLinesAdapter(private val context: Context,
                            private val dataSource: List<Line>,
                            private val favoriteLine: String?,
                            private val callback: (line: Line) -> Unit
) : BaseAdapter() {

    /**
     * Obtained once from the context and used by getView for every row.
     */
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each call inflates a new row and does not read convertView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val line = getItem(position) as Line
        val view = inflater.inflate(R.layout.select_line_list_item, parent, false)
        val lineIdView = view.findViewById<TextView>(R.id.txt_lineid)
        lineIdView.text = TextFormatter.formatLineId(line.id)
        val favouriteView = view.findViewById<ImageView>(R.id.img_favourite_line)
        favouriteView.setImageResource(R.drawable.ic_star_full)
        // The comparison ignores case, so a favourite of "ab12" matches id "AB12"; a null
        // favourite hides every star.
        if (favoriteLine != null && favoriteLine.equals(line.id, ignoreCase = true)) {
            favouriteView.visibility = View.VISIBLE
        } else {
            favouriteView.visibility = View.GONE
        }
        // The listener captures this row's line, so a tap passes exactly that Line to callback.
        view.setOnClickListener {
            callback(line)
        }
        return view
    }
}
