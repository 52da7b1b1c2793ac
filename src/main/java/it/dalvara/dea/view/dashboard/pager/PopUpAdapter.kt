/*
 * Feeds a popup list with one row per offer plus a single trailing footer row, all inflated from
 * the same data-bound layout. Rows are recycled through a holder kept in each view's tag. The
 * footer gets a null item and a fixed title string, while offer rows show their own title.
 * measureMaxWidth runs every row through getView to size the popup to its widest row.
 */
package it.dalvara.dea.view.dashboard.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import it.very.mobile.R
import app.databinding.AbstractOptionRowBinding
import it.dalvara.dea.helpers.data.DroidHelper

class PopUpAdapter(
        lifecycleOwner: LifecycleOwner?,
        val context: Context,
        val offers: List<OfferItem>
) : BaseAdapter() {

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * The footer type is 0 and offer rows are 1; footerViewType exposes the footer value so
     * callers can tell the two apart.
     */
    companion object {
        @JvmStatic
        private val TYPE_ITEM = 1

        @JvmStatic
        val footerViewType: Int
            get() {
                return TYPE_FOOTER
            }

        @JvmStatic
        private val TYPE_FOOTER = 0
    }

    init {
        this.lifecycleOwner = lifecycleOwner
    }

    // Measures every row and returns the widest one plus a 16dp margin.
    @Suppress("unused")
    fun measureMaxWidth(): Int {
        val viewGroup = FrameLayout(context)
        // Unspecified specs let each row report its natural size.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var maxWidth = 0
        var view: View? = null
        var lastViewType = -1
        // For example, with two offers the count is 3: positions 0 and 1 are offer rows and 2 is
        // the footer. A view is reused only while the type stays the same, so the footer is
        // inflated fresh.
        for (position in 0 until count) {
            val type = getItemViewType(position)
            if (type != lastViewType) {
                view = null
                lastViewType = type
            }
            view = getView(position, view, viewGroup)
            view!!.measure(widthSpec, heightSpec)
            val width = view.measuredWidth + DroidHelper.dpToPx(16F, context).toInt()
            if (width > maxWidth) maxWidth = width
        }
        return maxWidth
    }

    override fun getItem(position: Int): OfferItem? {
        return if (getItemViewType(position) == footerViewType) return null
        else offers[position]
    }

    override fun getCount(): Int {
        return offers.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Any position at or past the offer count is the footer, and getCount adds exactly one
        // such row.
        return if (position >= offers.size) TYPE_FOOTER else TYPE_ITEM
    }

    override fun getView(
            position: Int, convertView: View?,
            parent: ViewGroup?
    ): View {
        var holder: PopUpViewHolder
        var rowView: View?
        var item = getItem(position) as OfferItem.OptionItem?
        if (convertView == null) {
            val binding: AbstractOptionRowBinding = DataBindingUtil.inflate<AbstractOptionRowBinding>(
                    LayoutInflater.from(
                            parent?.context
                    ), R.layout.popup_viewholder, parent, false
            )
            holder = PopUpViewHolder(binding)
            // Keeping the holder in the tag lets a recycled convertView skip inflation and reuse
            // its binding.
            holder.root.tag = holder
            // The binding gets an owner only when one was supplied, which lets LiveData bound in
            // the layout refresh the row.
            if (lifecycleOwner != null)
                binding.lifecycleOwner = lifecycleOwner
            rowView = holder.root
        } else {
            holder = convertView.tag as PopUpViewHolder
            rowView = convertView
        }

        // 24 is the data binding variable id of the offer
        holder.binding.setVariable(24, item)
        val offerName = if (getItemViewType(position) == footerViewType) {
            context.getString(R.string.dashboard_popup_enrich_offer_title)
        } else item?.title
        // The title is written directly onto the optionName view after binding. The safe call
        // skips this if the layout has no such view.
        rowView.findViewById<TextView>(R.id.optionName)?.text = offerName

        return holder.root
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class PopUpViewHolder {
        val root: View
        val binding: AbstractOptionRowBinding

        constructor(binding: AbstractOptionRowBinding) {
            this.root = binding.root
            this.binding = binding
        }
    }
}
