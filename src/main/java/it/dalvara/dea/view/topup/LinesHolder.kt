/*
 * Binds one Line to a list row. The row's title shows the line's id formatted as a phone number,
 * and tapping the title sends that line to the caller's listener. Only the row at position 0 shows
 * the click image.
 */
package it.dalvara.dea.view.topup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R
import app.util.TextFormatter
import it.dalvara.windmanager.model.main.Line

class LinesHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener
{
    private var clickImage: ImageView?=null
    private var titleView: TextView? = null

    override fun onClick(v: View) {
    }

    init
    {
        v.setOnClickListener(this)
        titleView = itemView.findViewById<View>(R.id.txt_detail_title) as TextView?
        clickImage = itemView.findViewById<View>(R.id.img_detail_click) as ImageView?
    }


    fun bind(context:Context,line: Line, listener: (Line?) -> Unit,  position: Int)
    {
        // Both branches set the visibility because holders are recycled. Without the else, a
        // holder reused from row 0 would keep showing the image. GONE also frees the image's
        // space.
        if (position == 0)
        {
            clickImage?.setVisibility(View.VISIBLE)
        } else {
            clickImage?.setVisibility(View.GONE)
        }

        // The listeners are replaced on every bind, so each tap reports the line currently bound,
        // not one from an earlier use of this holder.
        titleView?.setOnClickListener { listener.invoke(line) }
        // Tapping the image reports no line selected
        clickImage?.setOnClickListener {
            listener.invoke(null)
        }
        titleView?.setText(TextFormatter.instance.formatPhoneNumber(line.id))
    }

}
