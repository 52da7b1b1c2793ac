/*
 * Turns a list of dashboard offers into popup rows: one row per offer, then an optional security
 * row, then a closing enrich-offer row. getCount and getItemViewType use the same status test to
 * decide whether the security row appears. getItem returns null for the two extra rows. getView
 * inflates or recycles a data-bound row, then sets its colour and label from the row type and the
 * offer's state. getMaxWidth measures every row through getView so the popup can be sized.
 */
package app.dashboard2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.AbstractOptionRowBinding
import app.helpers.hide
import app.helpers.show
import app.plan.usage.SubscriptionUsage
import it.dalvara.dea.helpers.data.DroidHelper
import it.very.mobile.R
import subscription.SubscriptionStatus

class OfferPopupAdapter(private val lifecycleOwner: LifecycleOwner?, private val context: Context, private val offers: List<DashboardOffer>, private val securityStatus: SecurityStatus, private val hasVeryProtetti: Boolean) : BaseAdapter() {

    /**
     * View type ids returned by getItemViewType; ITEM_VIEW_TYPE marks offer rows, and the other
     * two mark the extra rows after the offers.
     */
    companion object {
        const val ITEM_VIEW_TYPE = 1
        val HEADER_VIEW_TYPE = 0
        val VERY_PROTETTI_VIEW_TYPE = 2
    }

    /**
     * Returns null for the extra rows, so getView and any caller must handle a missing offer;
     * offer rows index straight into offers because they occupy positions 0 until offers.size.
     */
    override fun getItem(position: Int): DashboardOffer? {
        return if (getItemViewType(position) == HEADER_VIEW_TYPE || getItemViewType(position) == VERY_PROTETTI_VIEW_TYPE) {
            null
        } else {
            offers[position]
        }
    }

    /**
     * Returns the widest row in pixels plus 16dp; for example, rows of 120px and 200px at density
     * 2 give 200 + 32 = 232.
     */
    fun getMaxWidth(): Int {

        var maxWidth = 0
        var oldView: View? = null
        var id = Int.MIN_VALUE
        // Throwaway parent used only for inflation; the measured rows are never attached to it.
        val vh = FrameLayout(context)
        // UNSPECIFIED lets each row report its natural size with no width or height limit.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        for (i in 0 until count) {
            val type = getItemViewType(i)
            // A measured view is passed back as convertView only while the view type stays the
            // same, so a row is never rebound from a view of another type.
            if (type != id) {
                oldView = null
                id = type
            }
            val view = getView(i, oldView, vh)
            view.measure(widthMeasureSpec, heightMeasureSpec)
            oldView = view
            val w = view.measuredWidth + DroidHelper.dpToPx(16f, context).toInt()
            if (w > maxWidth) {
                maxWidth = w
            }
        }
        return maxWidth
    }

    /**
     * One extra row always follows the offers, and a second one is added when hasVeryProtetti is
     * set and the status is none of ACTIVE, NON_RENEWED or ACTIVE_IN_CANCELLATION; for example, 3
     * offers with status NOT_ACTIVE give 5 rows. This test must stay identical to the one in
     * getItemViewType.
     */
    override fun getCount(): Int {
        return offers.size + if (hasVeryProtetti && securityStatus != SecurityStatus.ACTIVE && securityStatus != SecurityStatus.NON_RENEWED && securityStatus != SecurityStatus.ACTIVE_IN_CANCELLATION) 2 else 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Positions below offers.size are offers. Position offers.size is the security row when
     * getCount added it, otherwise the enrich-offer row, and any higher position is the
     * enrich-offer row; with 3 offers and the security row shown, positions 3 and 4 map to
     * VERY_PROTETTI_VIEW_TYPE and HEADER_VIEW_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == offers.size) {

            if (hasVeryProtetti && securityStatus != SecurityStatus.ACTIVE && securityStatus != SecurityStatus.NON_RENEWED && securityStatus != SecurityStatus.ACTIVE_IN_CANCELLATION) {
                VERY_PROTETTI_VIEW_TYPE
            } else {
                HEADER_VIEW_TYPE
            }
        } else {
            if (position > offers.size) HEADER_VIEW_TYPE else ITEM_VIEW_TYPE
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View?
        val viewHolder: ViewHolder
        // Null on the extra rows, which sends them down the null branches below.
        val item = getItem(position) as DashboardOffer.PlanOffer?
        if (convertView == null) {
            val binding = DataBindingUtil.inflate<AbstractOptionRowBinding>(LayoutInflater.from(parent?.context), R.layout.popup_viewholder, parent, false)
            viewHolder = ViewHolder(binding)
            view = viewHolder.root
            view.tag = viewHolder
            // With a lifecycle owner the binding can observe live data; without one it shows only
            // the values set here.
            lifecycleOwner?.run { binding.lifecycleOwner = this }
        } else {
            view = convertView
            viewHolder = view.tag as ViewHolder
        }
        // 19 is the generated binding id of the layout's item variable
        viewHolder.binding.setVariable(19, item)
        val optionName = view.findViewById<TextView>(R.id.optionName)
        val divider = view.findViewById<View>(R.id.divider)
        // Sets the base colour: extra rows and offers without an option use colorPrimary,
        // restartable offers use button_second_color, and the rest use generic_text_color. The
        // divider is shown on every row and hidden again on the last one below.
        if (item?.option == null) {
            divider?.show()
            optionName?.setTextColor(ContextCompat.getColor(optionName.context, R.color.colorPrimary))
        } else {
            val restartableValue = item.restartableData.value

            if (restartableValue != null && restartableValue.restartable) {
                optionName?.setTextColor(ContextCompat.getColor(optionName.context, R.color.button_second_color))
                divider?.show()

            } else {
                optionName?.setTextColor(ContextCompat.getColor(optionName?.context!!, R.color.generic_text_color))
                divider?.show()
            }
        }
        val text = if (getItemViewType(position) == HEADER_VIEW_TYPE) {
            context.getString(R.string.dashboard_popup_enrich_offer_title)
        } else if (getItemViewType(position) == VERY_PROTETTI_VIEW_TYPE) {

            // NOT_ACTIVE and SUSPENDED show the active_very_protetti string in colorPrimary,
            // NON_RENEWED and ACTIVE_IN_CANCELLATION show the plain string in threshold_alarm, and
            // ACTIVE or any other status uses generic_text_color.
            when (securityStatus) {
                SecurityStatus.NOT_ACTIVE -> {
                    optionName.setTextColor(ContextCompat.getColor(optionName.context, R.color.colorPrimary))
                    context.getString(R.string.dashboard_popup_enrich_active_very_protetti)
                }
                SecurityStatus.NON_RENEWED -> {
                    optionName.setTextColor(ContextCompat.getColor(optionName.context, R.color.threshold_alarm))
                    context.getString(R.string.dashboard_popup_enrich_very_protetti)
                }
                SecurityStatus.ACTIVE_IN_CANCELLATION -> {
                    optionName.setTextColor(ContextCompat.getColor(optionName.context, R.color.threshold_alarm))
                    context.getString(R.string.dashboard_popup_enrich_very_protetti)
                }
                SecurityStatus.ACTIVE -> {
                    optionName.setTextColor(ContextCompat.getColor(optionName.context, R.color.generic_text_color))
                    context.getString(R.string.dashboard_popup_enrich_very_protetti)
                }
                SecurityStatus.SUSPENDED -> {
                    optionName.setTextColor(ContextCompat.getColor(optionName.context, R.color.colorPrimary))
                    context.getString(R.string.dashboard_popup_enrich_active_very_protetti)
                }
                else -> {
                    optionName.setTextColor(ContextCompat.getColor(optionName.context, R.color.generic_text_color))

                    context.getString(R.string.dashboard_popup_enrich_very_protetti)
                }
            }
        } else {
            item?.title
        }
        // Runs after the base colour so it overrides it: a non-summary roaming security option
        // whose status is NON_RENEWED turns threshold_alarm.
        item?.takeIf { it.isNotSummary }?.run {
            SubscriptionUsage.run {
                if (option.isRoamingSecurity()) {
                    if (option.getStatus() == SubscriptionStatus.NON_RENEWED) {
                        optionName.setTextColor(ContextCompat.getColor(optionName.context, R.color.threshold_alarm))
                    }
                }
            }
        }
        // Applies the same override to a roaming security option whose status is
        // ACTIVE_IN_CANCELLATION.
        item?.takeIf { it.isNotSummary }?.run {
            SubscriptionUsage.run {
                if (option.isRoamingSecurity()) {
                    if (option.getStatus() == SubscriptionStatus.ACTIVE_IN_CANCELLATION) {
                        optionName.setTextColor(ContextCompat.getColor(optionName.context, R.color.threshold_alarm))
                    }
                }
            }
        }
        optionName?.text = text
        // The last row has no divider below it.
        if (position == count - 1) {
            divider.hide()
        }
        return viewHolder.root
    }

    /**
     * Kept in the row's tag; root is the view handed back to the list.
     */
    private class ViewHolder(val binding: AbstractOptionRowBinding) {
        val root = binding.root
    }
}
