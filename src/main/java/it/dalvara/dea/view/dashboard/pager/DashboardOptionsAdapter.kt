/*
 * Binds a list of offer items to dashboard cards in a card slider. It picks one of three layouts
 * per item, depending on whether the item is a summary and on its commercial status. bindItem
 * reads each item's available and total data and decides whether the title shows. It then hands
 * the holder to bindOffer or to the inactive click setup. bindOffer fills the traffic texts and
 * donut, flags the item as an alert below a 20% threshold, and observes the item's canShowPopUp to
 * build or hide the options popup. animateItem starts the animations of an already bound position,
 * and updateOptions swaps in a filtered list, clears donut tags and rebinds every card.
 */
package it.dalvara.dea.view.dashboard.pager

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import it.ixretro.android.view.speedometer.DonutView
import it.very.mobile.R
import it.dalvara.dea.DeaApplication
import it.dalvara.dea._di.applicationComponent
import it.dalvara.dea.analytics.AnalyticsConstants
import it.dalvara.dea.common.bytesToGigabytes
import app.helpers.hide
import it.dalvara.dea.helpers.enums.CommercialStatus
import it.dalvara.dea.helpers.options.OptionHelper
import it.dalvara.dea.widget.cardslider.CardSliderAdapter
import it.dalvara.windmanager.model.dashboard.DataInsight
import it.dalvara.windmanager.model.dashboard.Option
import it.dalvara.windmanager.model.movements.TrafficGroup
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * offers is replaced wholesale by updateOptions. onShowOptionsClicked receives every popup
 * selection. onRestartClicked receives null from an inactive card, or the option's itemUUID from
 * the restart button.
 */
class DashboardOptionsAdapter(
    private val lifecycleOwner: LifecycleOwner,
    var offers: List<OfferItem>,
    val onShowOptionsClicked: (pageNumber: Int, itemPosition: Int) -> Unit,
    val onRestartClicked: (String?) -> Unit
) : CardSliderAdapter<DashboardOptionsAdapter.BaseViewHolder>() {


    /**
     * Roaming SMS, incoming voice and outgoing voice insights for one option, set on the roaming
     * layout; any of the three may be null.
     */
    data class RoamingCounterItem(
        val smsData: DataInsight?,
        val voiceInData: DataInsight?,
        val voiceOutData: DataInsight?
    )

    /**
     * Sets the lifecycle owner and binding variables, works out the data figures and title
     * visibility, then dispatches by view type. The casts below rely on the holder having been
     * created by onCreateViewHolder for the same getItemViewType result.
     */
    override fun bindItem(holder: BaseViewHolder, position: Int) {
        with(holder.binding) {
            lifecycleOwner = this@DashboardOptionsAdapter.lifecycleOwner
            // Binding variable of the offer item
            setVariable(24, offers[position])
            val context = root.context

            val offerItem = offers[position]
            // These stay null when the item carries no matching insight; bindOffer then counts
            // them as zero for the threshold check.
            var availableDataGb: Long? = null
            var totalDataGb: Long? = null
            var commercialStatus: CommercialStatus? = null

            // Summary items take their figures from the first insight, so the insights list must
            // hold at least one entry.
            offerItem.ifSummary { summaryItem ->
                val insight = summaryItem.insights[0]
                availableDataGb = insight?.available
                totalDataGb = insight?.total
            }

            // Option items read the roaming data insight on roaming cards (view type 3,
            // VIEW_TYPE_ROAMING) and the national one on every other card.
            offerItem.ifOptionItem { optionItem ->
                val trafficGroup =
                    if (getItemViewType(position) == 3) TrafficGroup.ROAMING else TrafficGroup.NATIONAL
                OptionHelper.findDataInsight(optionItem.option, trafficGroup)?.let {
                    availableDataGb = it.available.toLong()
                    totalDataGb = it.total.toLong()
                }
            }

            // The title can only be hidden when the slider holds a single offer, and then only if
            // its status is NON_RENEWED; with two or more offers, canShowDashboardTitle is always
            // true.
            val canHideTitle = offers.size == 1
            if (canHideTitle) {
                commercialStatus =
                    offerItem.asOptionItem()?.option?.let { OptionHelper.getCommercialStatus(it) }
            }
            val canShowDashboardTitle =
                !canHideTitle || commercialStatus != CommercialStatus.NON_RENEWED

            // Hiding writes GONE into the item itself, so on later binds of the same item this
            // branch is skipped.
            if (offerItem.showDashboardTitle == View.VISIBLE) {
                if (!canShowDashboardTitle) {
                    offerItem.showDashboardTitle = View.GONE
                }

                // Binding variable of the first active offer item
                setVariable(
                    18,
                    DashboardPagerUtils.findFirstActiveOptionItem(offers)
                )
            }
            // offerName is looked up by id and may be absent from the inflated layout, hence the
            // safe call.
            holder.offerName?.isVisible = canShowDashboardTitle

            // Roaming holders are RoamingViewHolder, a subclass of OfferViewHolder, so the same
            // cast works for them. Inactive holders only get the restart click.
            when (getItemViewType(position)) {
                VIEW_TYPE_SUMMARY,
                VIEW_TYPE_ACTIVE -> {
                    (holder as OfferViewHolder).bindOffer(
                        offerItem,
                        availableDataGb,
                        totalDataGb,
                        position = position
                    )
                }
                VIEW_TYPE_INACTIVE -> {
                    (holder as InactiveViewHolder).setupInactiveClick(offerItem)
                }
                VIEW_TYPE_ROAMING -> {
                    (holder as OfferViewHolder).bindOffer(
                        offerItem,
                        availableDataGb,
                        totalDataGb,
                        true,
                        position = position
                    )

                }
                else -> {
                }
            }
        }
    }

    override fun getItemCount(): Int = offers.size

    /**
     * Summary items map to VIEW_TYPE_SUMMARY, and every other item must be an OptionItem because
     * of the cast. ACTIVE_IN_USE selects the roaming layout, NON_RENEWED the inactive one, and any
     * other status the standard offer layout.
     */
    override fun getItemViewType(position: Int): Int {
        val offerItem = offers[position]

        if (offerItem.isSummary) {
            return VIEW_TYPE_SUMMARY
        }

        val commercialStatus =
            OptionHelper.getCommercialStatus((offerItem as OfferItem.OptionItem).option)

        return when (commercialStatus) {
            CommercialStatus.ACTIVE_IN_USE -> VIEW_TYPE_ROAMING
            CommercialStatus.NON_RENEWED -> VIEW_TYPE_INACTIVE
            else -> VIEW_TYPE_ACTIVE
        }
    }

    /**
     * Returns null for a null option; otherwise it looks up the three roaming counters on the
     * ROAMING traffic group.
     */
    private fun createRoamingCounterItem(option: Option?): RoamingCounterItem? =
        option?.let {
            val roamingTrafficGroup = TrafficGroup.ROAMING
            RoamingCounterItem(
                OptionHelper.findSmsInsight(it, roamingTrafficGroup),
                OptionHelper.findVoiceInInsight(it, roamingTrafficGroup),
                OptionHelper.findVoiceOutInsight(it, roamingTrafficGroup)
            )
        }

    /**
     * Runs each time an item's canShowPopUp emits true, so the popup and the icon's listeners are
     * rebuilt on every such emission. The lifecycleOwner parameter shadows the adapter's own
     * property.
     */
    @SuppressLint("ClickableViewAccessibility", "DefaultLocale")
    fun initPopUpMenu(
        lifecycleOwner: LifecycleOwner?,
        holder: OfferViewHolder
    ) {
        val context = holder.binding.root.context
        // Shared by the dismiss and touch listeners below. Starting at 0 means the first press
        // always passes the timeout check.
        var dismissTime = 0L

        holder.listIcon?.setImageResource(R.drawable.ic_list_icon_more)

        // This local list shadows the adapter's offers for the rest of the method. The popup lists
        // non-summary items only when DashboardPagerUtils reports an enabled item, and gets an
        // empty list otherwise.
        val offers = when {
            DashboardPagerUtils.hasEnabledItem(offers) ->
                offers.filter { it.isNotSummary }

            else ->
                emptyList()
        }
        val popupWindow = DashboardPagerUtils.initDashboardPopUp(
            lifecycleOwner,
            holder,
            offers
        ) { pageNumber, itemPosition ->
            onShowOptionsClicked(pageNumber, itemPosition)

            // Rows other than the footer map to the filtered list shifted by one, so itemPosition
            // 1 is its first element. Only selections whose option is non-null are logged.
            if (pageNumber != PopUpAdapter.footerViewType) {
                val offerItem = offers[itemPosition - 1]

                if (offerItem.asOptionItem()?.option != null) {
                    val selectOfferParams = Bundle()
                    selectOfferParams.putString(
                        "content_type",
                        "homepage_offerte_menu"
                    )
                    selectOfferParams.putString(
                        "item_id",
                        offerItem.asOptionItem()?.option?.name
                    )
                    applicationComponent.analytics
                        .logEvent(AnalyticsConstants.SELECT_CONTENT, selectOfferParams)
                }
            }
        }

        holder.listIcon?.apply {
            val lastVisibility = visibility

            // Setup the list icon animation if necessary
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE

                val scaleAnim = ScaleAnimation(
                    0f, 1f, 0f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                )
                scaleAnim.duration = 1000
                scaleAnim.interpolator = BounceInterpolator()
                startAnimation(scaleAnim)
            }

            // Setup the behavior when the popup is dismissed
            popupWindow.setOnDismissListener {
                dismissTime = System.currentTimeMillis()
                holder.listIcon?.setImageResource(R.drawable.ic_list_icon_more)
            }

            // Only ACTION_DOWN opens the popup, and only more than DISMISS_TIMEOUT ms after the
            // last dismiss. For a dismiss at t=1000, a press at t=1250 does nothing, while one at
            // t=1301 opens it. Returning false leaves the event unconsumed.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN &&
                    System.currentTimeMillis() > dismissTime + DISMISS_TIMEOUT
                ) {
                    holder.listIcon?.setImageResource(R.drawable.ic_list_icon_close)
                    popupWindow.show()
                    performClick()

                    val selectOfferParams = Bundle()
                    selectOfferParams.putString(
                        "content_type",
                        "homepage"
                    )
                    selectOfferParams.putString(
                        "item_id",
                        "offerte_menu"
                    )
                    applicationComponent.analytics
                        .logEvent(AnalyticsConstants.SELECT_CONTENT, selectOfferParams)
                }
                false
            }

            // Tints the icon when any item in the adapter's full list, not the filtered local one,
            // reports restartable data.
            if (this@DashboardOptionsAdapter.offers.any { it.asOptionItem()?.restartableData?.value?.isRestartable == true }) {
                setColorFilter(
                    ContextCompat.getColor(context, R.color.button_second_color)
                )
            } else {
                colorFilter = null
            }
        }
    }

    /**
     * Inflates the layout matching the view type. SUMMARY and ACTIVE both fall through to the
     * standard offer layout and an OfferViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            VIEW_TYPE_INACTIVE -> {
                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.dashboard_inactive_offer_item,
                        parent,
                        false
                    )

                return InactiveViewHolder(binding)
            }

            VIEW_TYPE_ROAMING -> {
                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.dashboard_roaming_offer_item,
                        parent,
                        false
                    )

                return RoamingViewHolder(binding)
            }

            else -> {
                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.dashboard_offer_item,
                        parent,
                        false
                    )

                return OfferViewHolder(binding)
            }
        }
    }

    /**
     * Summary items get a listener that does nothing. Option items call onRestartClicked with null
     * rather than an id.
     */
    private fun InactiveViewHolder.setupInactiveClick(offerItem: OfferItem) {
        discoverAutoTopUp?.setOnClickListener {
            if (offerItem is OfferItem.OptionItem) {
                // restart
                onRestartClicked(null)
            }
        }
    }

    /**
     * Fills one standard or roaming card. bindItem supplies the data figures and sets isRoaming
     * only for roaming holders, which the cast near the end requires to be RoamingViewHolder.
     */
    private fun OfferViewHolder.bindOffer(
        offerItem: OfferItem,
        availableDataGb: Long?,
        totalDataGb: Long?,
        isRoaming: Boolean = false,
        position: Int
    ) {


            // Alert when at most 20% of the total traffic is left
            val isBelowThreshold =
                (availableDataGb ?: 0L) <= ((totalDataGb ?: 0L).div(100).times(20f))
            // The total is divided by 100 as a Long before being multiplied by 20. So a total of
            // 1050 gives 10 * 20 = 200f: available 200 is an alert and 201 is not. With both
            // figures null, 0 <= 0 sets the alert. Summary items are not written to.
            offerItem.asOptionItem()?.isAlert = isBelowThreshold

        // Hide the restart button
        restartButton?.visibility = View.GONE

        // The value is rounded to one decimal and parsed back with the default locale, the same
        // locale the DecimalFormat uses, to test for a whole number. The original figure is then
        // formatted with the chosen pattern. For example, 2.96 gives "3.0", parses to 3.0 and
        // shows as "3", while 2.44 gives "2.4" and shows as "2.4".
        val availableGbFloat = availableDataGb.bytesToGigabytes()
        val availableFormattedDecimal = DecimalFormat("0.0").format(availableGbFloat)

        val availableGbDouble =
            NumberFormat.getNumberInstance().parse(availableFormattedDecimal)?.toDouble()

        availableGbDouble?.also {
            val availableFormatter = if (it % 1 == 0.0) {
                DecimalFormat("0")
            } else {
                DecimalFormat("0.0")
            }
            remainingTraffic?.text = availableFormatter.format(availableGbFloat)
            //change the available gb text view when less 20%
            val themeColor =
                DashboardPagerUtils.getThresholdColor(isBelowThreshold)
            // The colour comes from DashboardPagerUtils and depends only on whether the threshold
            // was crossed.
            remainingTraffic?.setTextColor(themeColor)

        }

        // The total is shown rounded to a whole number inside the traffic_data_total string.
        totalTraffic?.text = String.format(
            DeaApplication.instance.applicationContext.getString(R.string.traffic_data_total),
            DecimalFormat("0").format(totalDataGb.bytesToGigabytes())
        )

        DashboardPagerUtils.updateDonutValues(this, totalDataGb, availableDataGb)

        // Option items pass their itemUUID, and the !! requires that their option be set when the
        // button is pressed.
        restartButton?.setOnClickListener {
            if (offerItem is OfferItem.OptionItem) {
                onRestartClicked(offerItem.option!!.itemUUID)
            }
        }

        // Each bind replaces this holder's observer on the item's canShowPopUp, tied to the
        // adapter's lifecycle owner. A true value rebuilds the popup menu for this holder, and a
        // false value hides the list icon.
        popUpObserver?.let { observedItem?.canShowPopUp?.removeObserver(it) }
        val observer = Observer { canShowPopUp: Boolean ->
            if (canShowPopUp) {
                initPopUpMenu(lifecycleOwner, this)
            } else {
                listIcon?.hide()
            }
        }
        // Both are kept so the next bind on this holder can detach this observer from this item
        // before observing the new one.
        popUpObserver = observer
        observedItem = offerItem
        offerItem.canShowPopUp.observe(
            lifecycleOwner,
            observer
        )
        // Only the first card animates at bind time; the other positions rely on animateItem.
        if (position == 0) {
            DashboardPagerUtils.startAnimation(this)
        }
        // The roaming counter variable is set only when the item has an option.
        if (isRoaming) {
            val option = offerItem.asOptionItem()?.option
            if (option != null) {
                // Binding variable of the roaming counter item
                (this as RoamingViewHolder).roamingBinding.setVariable(
                    11,
                    createRoamingCounterItem(option)
                )
            }
        }
    }

    /**
     * Looks up the bound holder for the position in holders. A missing holder makes the cast
     * throw, and the catch prints it just like any other exception. Each animation is skipped once
     * its view's tag equals "animation_complete".
     */
    fun animateItem(position: Int) {
        try {
            val viewHolderSparseArray = holders
            val holder = viewHolderSparseArray.get(position) as BaseViewHolder
            if (holder is OfferViewHolder) {
                if (holder.progressBarInternet?.tag != "animation_complete")
                    DashboardPagerUtils.startAnimation(holder)
            }
            // A RoamingViewHolder is also an OfferViewHolder, so a roaming card can start both the
            // donut and the seekbar animations in one call.
            if (holder is RoamingViewHolder) {
                if (holder.roamingCounter?.tag != "animation_complete") {
                    val item = offers[position]
                    DashboardPagerUtils.startSeekbarAnimation(
                        holder, createRoamingCounterItem((item.asOptionItem()?.option))
                    )
                }
            }
        } catch (e: Exception){
            e.printStackTrace();
        }
    }

    /**
     * Stores the output of OptionHelper.filterOffers rather than the given list. It then clears
     * every donut tag so animateItem runs the donut animation again, and rebinds every card.
     */
    fun updateOptions(options: List<OfferItem>) {
        offers = OptionHelper.filterOffers(options)
        val viewHolderSparseArray = holders
        for (i in 0 until viewHolderSparseArray.size()) {
            val viewHolder = viewHolderSparseArray.valueAt(i)
            if (viewHolder is OfferViewHolder) {
                viewHolder.progressBarInternet?.tag = null
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Views are looked up by id and kept nullable, so a layout without a given id leaves that
     * field null.
     */
    open class BaseViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var offerName: TextView?

        init {
            binding.root.findViewById<TextView>(R.id.dashboardTitle)
            offerName = binding.root.findViewById(R.id.offerName)
        }

    }

    open class OfferViewHolder(binding: ViewDataBinding) : BaseViewHolder(binding) {

        /**
         * These fields serve the standard offer card and are inherited by the roaming card.
         */
        var progressBarInternet: DonutView?
        var listIcon: ImageView?
        var restartButton: Button?
        var remainingTraffic: TextView?
        var totalTraffic: TextView?
        var popUpObserver: Observer<Boolean>? = null
        /**
         * The item the current popUpObserver is registered on, so that bindOffer can detach the
         * observer on a rebind.
         */
        var observedItem: OfferItem? = null

        init {
            listIcon = binding.root.findViewById(R.id.listIcon)
            remainingTraffic = binding.root.findViewById(R.id.remaining_traffic)
            totalTraffic = binding.root.findViewById(R.id.total_traffic)
            progressBarInternet = binding.root.findViewById(R.id.progress_bar_internet)
            restartButton = binding.root.findViewById(R.id.restart_button)
        }
    }

    /**
     * Holder for the inactive card; only the view that triggers a restart is looked up.
     */
    class InactiveViewHolder(binding: ViewDataBinding) : BaseViewHolder(binding) {

        var discoverAutoTopUp: TextView?

        init {
            discoverAutoTopUp = binding.root.findViewById(R.id.discoverAutoTopUp)
        }
    }

    /**
     * Keeps its binding as roamingBinding so bindOffer can set the roaming counter variable on it.
     * This is the same binding the base class holds.
     */
    class RoamingViewHolder(val roamingBinding: ViewDataBinding) : OfferViewHolder(roamingBinding) {

        var roamingCounter: LinearLayout?
        var voiceOutTitle: TextView?
        var voiceOutSeekBar: SeekBar?
        var voiceInTitle: TextView?
        var voiceInSeekBar: SeekBar?
        var smsTitle: TextView?
        var smsSeekBar: SeekBar?

        init {
            roamingCounter = roamingBinding.root.findViewById(R.id.roamingCounter)
            voiceOutTitle = roamingBinding.root.findViewById(R.id.voiceOutTitle)
            voiceOutSeekBar = roamingBinding.root.findViewById(R.id.voiceOutSeekBar)
            voiceInTitle = roamingBinding.root.findViewById(R.id.voiceInTitle)
            voiceInSeekBar = roamingBinding.root.findViewById(R.id.voiceInSeekBar)
            smsTitle = roamingBinding.root.findViewById(R.id.smsTitle)
            smsSeekBar = roamingBinding.root.findViewById(R.id.smsSeekBar)
        }
    }

    companion object {

        private const val VIEW_TYPE_SUMMARY = 0
        private const val VIEW_TYPE_ACTIVE = 1
        private const val VIEW_TYPE_INACTIVE = 2
        /**
         * bindItem also compares against the literal 3 when choosing the traffic group, so that
         * check follows this value.
         */
        private const val VIEW_TYPE_ROAMING = 3

        // Minimum time in ms between a popup dismiss and the next opening
        private const val DISMISS_TIMEOUT = 300L
    }

}
