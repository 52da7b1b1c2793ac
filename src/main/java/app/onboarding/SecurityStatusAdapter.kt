/*
 * Shows SummaryItem rows in a RecyclerView, each with a formatted date, event text and a status
 * icon. Callers push a whole new list through submitItems, which swaps the stored list and redraws
 * every row. onBindViewHolder maps each item's status to an icon and a tint, and hides the icon
 * for any other status. All rows share one layout, which is also the view type that
 * onCreateViewHolder inflates.
 */
package app.onboarding

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.helpers.hide
import app.util2.DateUtils

import it.very.mobile.R

import summary.SummaryStatus
import summary.SummaryItem

class SecurityStatusAdapter() :
    RecyclerView.Adapter<SecurityStatusAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 and no rows show until submitItems is called.
     */
    private var items: List<SummaryItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type is a layout resource id (see getItemViewType), so it is inflated directly.
        // attachToRoot is false because RecyclerView attaches the row itself.
        val layout = LayoutInflater.from(parent.context)
            .inflate(
                viewType,
                parent,
                false
            )
        return ViewHolder(layout)
    }

    /**
     * Returns the same layout for every position, so all rows share one view type and one pool of
     * recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_row_security
    }

    fun submitItems(newItems: List<SummaryItem>) {
        this.items = newItems
        // Redraws every row without comparing the old and new lists.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.dateView?.text = DateUtils.formatDate(items[position].date, "dd/MM/yyyy")
        holder.eventView?.text = items[position].event

        // Set visible first because a recycled holder may still be hidden from an earlier row
        // whose status fell through to the else branch.
        holder.statusIcon?.visibility = View.VISIBLE
        when (items[position].status) {
            SummaryStatus.Active -> {
                holder.statusIcon?.setImageResource(R.drawable.ic_check_confirm)
                // MULTIPLY blends the primary colour with the icon's own pixels. The red cases
                // below use SRC_IN, which replaces the icon's colour and keeps only its shape.
                holder.statusIcon?.setColorFilter(
                    (ContextCompat.getColor(holder.statusIcon!!.context, R.color.colorPrimary)),
                    PorterDuff.Mode.MULTIPLY
                )
            }

            SummaryStatus.Suspended -> {
                holder.statusIcon?.setImageResource(R.drawable.ic_delete_account)
                holder.statusIcon?.setColorFilter(
                    ContextCompat.getColor(holder.statusIcon!!.context, R.color.app_red),
                    PorterDuff.Mode.SRC_IN
                )
            }

            SummaryStatus.Deactivated -> {
                holder.statusIcon?.setImageResource(R.drawable.ic_delete_account)
                holder.statusIcon?.setColorFilter(
                    ContextCompat.getColor(holder.statusIcon!!.context, R.color.app_red),
                    PorterDuff.Mode.SRC_IN
                )
            }

            else -> {
                // Any status other than the three above hides the icon.
                holder.statusIcon?.hide()
            }

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Views are looked up once per holder. Every access in onBindViewHolder goes through ?., so if
     * a layout lacks one of these ids, that field is null and its binding is skipped.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var dateView: AppCompatTextView? = itemView.findViewById(R.id.tvDate)
        var eventView: AppCompatTextView? = itemView.findViewById(R.id.tvEvent)
        var statusIcon: ImageView? = itemView.findViewById(R.id.imgStatus)
    }
}
