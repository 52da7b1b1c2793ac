/*
 * One row of the line list, which shows the line id formatted as a phone number and routes taps to
 * the selection callback. A tap on the title passes the bound Line, and a tap on the icon passes
 * null. The icon is visible only on the first row.
 */
package app.hilt.topup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.customer.Line
import app.util.TextFormatter
import it.very.mobile.R

class LineViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    var titleView: TextView? = null
    var clickIcon: ImageView? = null

    init {
        // The whole row is registered as a click target, but onClick does nothing, so only taps on
        // the title or the icon reach the callback.
        view.setOnClickListener(this)
        titleView = itemView.findViewById(R.id.txt_detail_title)
        clickIcon = itemView.findViewById(R.id.img_detail_click)
    }

    fun bind(line: Line, listener: (Line?) -> Unit, pos: Int) {
        // Only position 0 shows the icon. Other rows use GONE, so the hidden icon takes up no
        // space.
        if (pos == 0) {
            clickIcon?.visibility = View.VISIBLE
        } else {
            clickIcon?.visibility = View.GONE
        }
        // Listeners are set again on every bind so that a recycled holder reports the line it
        // shows now, not the one it showed before.
        titleView?.setOnClickListener { view -> onLineClick(listener, line, view) }
        clickIcon?.setOnClickListener { view -> onIconClick(listener, view) }
        titleView?.text = TextFormatter.formatPhoneNumber(line.id)
    }

    private fun onLineClick(
        listener: (Line?) -> Unit,
        line: Line,
        @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        listener(line)
    }

    private fun onIconClick(
        listener: (Line?) -> Unit,
        @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        listener(null)
    }

    override fun onClick(v: View) {}
}
