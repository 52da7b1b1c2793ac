/*
 * Shows dashboard offers as RecyclerView cards, picking one of five view types per offer and
 * filling each card through data binding. getItemViewType sorts each offer into a code 0–4,
 * onCreateViewHolder inflates the matching layout, and bind fills the shared binding variables,
 * works out the data figures and hands off to bindOfferData or bindInactiveOffer. The offers list
 * is the state every method reads, and updateOffers replaces it and redraws everything. The
 * `holders` cache inherited from CachingAdapter lets playItemAnimation and updateOffers reach
 * cards that are already bound. User actions reach the caller only through the constructor
 * callbacks.
 */
package app.dashboard2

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
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import app.dashboard2.DashboardOffer.PlanOffer
import app.detail.CoverageScope
import app.helpers.bytesToGb
import app.helpers.setInvisible
import app.helpers.show
import app.offer.DataInsight
import app.offer.Option
import app.plan.usage.SubscriptionUsage
import app.plan.usage.SubscriptionUsage.findDataBundle
import app.plan.usage.SubscriptionUsage.findSmsBundle
import app.plan.usage.SubscriptionUsage.findVoiceInBundle
import app.plan.usage.SubscriptionUsage.findVoiceOutBundle
import app.plan.usage.SubscriptionUsage.getStatus
import app.plan.usage.SubscriptionUsage.isRoamingSecurity
import app.plan.usage.SubscriptionUsage.withoutRoamingOrWaiting
import app.ui.offer.CachingAdapter
import com.airbnb.lottie.LottieAnimationView
import it.ixretro.android.view.speedometer.DonutView
import it.very.mobile.R
import java.text.DecimalFormat
import java.text.NumberFormat
import subscription.SubscriptionStatus

/**
 * onShowOptionsClicked receives the popup action type and the popup row position exactly as the
 * popup reports them, before any index shift is applied.
 */
class OffersAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private var offers: List<DashboardOffer>,
    private val analyticsManager: AnalyticsTracker,
    val onShowOptionsClicked: (Int, Int) -> Unit,
    private val onRestartClicked: (String?) -> Unit,
    private val onVeryProtettiShieldClicked: () -> Unit,
    private val onGestisciSecurityClicked: () -> Unit,
    private val offerNameInfoAction: () -> Unit,
) : CachingAdapter<OffersAdapter.OfferViewHolder>() {


    companion object

    /**
     * Starts the entrance animations for the cached card at a position. A progress bar or roaming
     * counter tagged "animation_complete" is skipped, so each card animates once until
     * updateOffers clears the tag. A RoamingViewHolder is also an ActiveViewHolder, so both checks
     * can fire for it.
     */
    fun playItemAnimation(position: Int) {
        // Any failure, such as a position beyond the current offers list, is printed and swallowed
        // rather than thrown to the caller.
        try {
            val holder = holders[position]
            if (holder is ActiveViewHolder && holder.progressBar?.tag != "animation_complete") {
                OfferBuilder.startDonutAnimation(holder)
            }
            if (holder is RoamingViewHolder && holder.roamingCounter?.tag != "animation_complete") {
                OfferBuilder.animateRoamingCounters(holder, buildRoamingCounter(offers[position].asPlan()?.option))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The incoming list is filtered before it is stored, so positions refer to the filtered list.
     */
    fun updateOffers(options: List<DashboardOffer>) {
        this.offers = options.withoutRoamingOrWaiting()
        for (i in 0 until holders.size()) {

            val holderId = holders.keyAt(i)
            val holder = holders.valueAt(i)
            if (holder is ActiveViewHolder) {
                // Clearing the tag lets playItemAnimation run the donut animation again for this
                // card after the refresh.
                holder.progressBar?.tag = null
            }
        }
        notifyDataSetChanged()

    }

    /**
     * Precedence is: summary gives 0; a roaming-security option gives 4 whatever its status;
     * otherwise ACTIVE_IN_USE gives 3, NON_RENEWED gives 2, and anything else gives 1. For
     * example, a roaming-security plan that is ACTIVE_IN_USE gets 4, not 3.
     */
    override fun getItemViewType(position: Int): Int {
        val offer = offers[position]
        return if (offer.isSummary) {
            0
        } else {

            val option = offer.asPlan()?.option
            if (option != null && option.isRoamingSecurity()) {
                4
            } else {
                // Every non-summary offer that reaches this point must be a PlanOffer, or this
                // cast throws.
                val plan = offer as PlanOffer
                when (plan.option.getStatus()) {
                    SubscriptionStatus.ACTIVE_IN_USE -> 3
                    SubscriptionStatus.NON_RENEWED -> 2
                    else -> 1
                }
            }
        }
    }

    /**
     * Fills one card. The traffic figures start as null or false and are overwritten only when the
     * offer supplies them. The view type then decides which binder runs.
     */
    override fun bind(holder: OfferViewHolder, position: Int) {
        val binding = holder.binding
        holder.binding.lifecycleOwner = lifecycleOwner
        binding.setVariable(19, offers[position])
        binding.setVariable(4, analyticsManager)
        val offer = offers[position]
        var remainingTraffic: Long? = null
        var totalTraffic: Long? = null
        var isUnlimited = false
        var isActive = true

        if(holder is SecurityViewHolder){
            holder.securityButton?.setOnClickListener { onGestisciSecurityClicked() }
        }

        offer.ifSummary {
            // With no insight at key 0 the figures stay null and isUnlimited false.
            remainingTraffic = it.summaryInsight[0]?.available
            totalTraffic = it.summaryInsight[0]?.total
            isUnlimited = it.summaryInsight[0]?.unlimited ?: false
        }
        offer.ifPlan {
            // Type 3 cards read the roaming data bundle; every other plan reads the national one.
            // With no bundle found, the figures stay null.
            val type = if (getItemViewType(position) == 3) CoverageScope.ROAMING else CoverageScope.NATIONAL
            val dataMetric: DataInsight? = it.option.findDataBundle(type)
            if (dataMetric != null) {
                remainingTraffic = dataMetric.available.toLong()
                totalTraffic = dataMetric.total.toLong()
                isUnlimited = dataMetric.isUnlimited
            }
        }

        //reset offset priority if not active
        if (offers.size == 1) {
            // The card can only become inactive when the list holds exactly one offer. A summary
            // has no plan, so the comparison is null != NON_RENEWED, and it stays active.
            isActive =
                offer.asPlan()?.option?.let { it.getStatus() } != SubscriptionStatus.NON_RENEWED
        }
        // showDashboardTitle is stored on the offer itself. Once an inactive offer has been set to
        // 8, later binds of that offer skip this whole block, including the main-plan variable.
        if (offer.showDashboardTitle == 0) {
            if (!isActive) {
                offer.showDashboardTitle = 8
            }
            binding.setVariable(45, OfferBuilder.findMainPlan(offers))
        }
        holder.offerName?.isVisible = isActive

        // Unlimited offers are marked complete here, so whatever reads animationComplete treats
        // them as already animated.
        if (holder is ActiveViewHolder) {
            holder.animationComplete = isUnlimited
        }
        // Type 4 has no branch. Security cards get only the common steps above and the button
        // listener. The casts for 0, 1 and 3 hold because onCreateViewHolder builds
        // ActiveViewHolder or RoamingViewHolder for those types.
        when (getItemViewType(position)) {
            0, 1 -> bindOfferData(
                holder as ActiveViewHolder,
                offer,
                remainingTraffic,
                totalTraffic,
                position = position,
                isUnlimited = isUnlimited
            )
            2 -> bindInactiveOffer(holder as InactiveViewHolder, offer)
            3 -> bindOfferData(
                holder as ActiveViewHolder,
                offer,
                remainingTraffic,
                totalTraffic,
                isRoaming = true,
                position = position,
                isUnlimited = isUnlimited
            )
        }
        if (holder is ActiveViewHolder) {
            holder.offerNameInfo?.setOnClickListener {
                offerNameInfoAction()
            }
        }
    }

    /**
     * Collects the roaming voice-in, voice-out and SMS bundles. A null option gives null, and any
     * single bundle may itself be null inside the result.
     */
    fun buildRoamingCounter(option: Option?): RoamingCounterItem? {
        if (option == null) return null

        val type = CoverageScope.ROAMING
        val voiceInData: DataInsight? = option.findVoiceInBundle(type)
        val voiceOutData: DataInsight? = option.findVoiceOutBundle(type)
        val smsData: DataInsight? = option.findSmsBundle(type)
        return RoamingCounterItem(smsData, voiceInData, voiceOutData)
    }

    /**
     * Wires the card's list icon to a popup of the offers and tints the icon when any offer can be
     * restarted. Each call builds a new popup and replaces the icon's listeners.
     */
    fun setupSecurityStatus(
        lifecycleOwner: LifecycleOwner?,
        holder: ActiveViewHolder,
        securityStatus: SecurityStatus
    ) {
        val context = holder.binding.root.context
        var latest = 0L
        holder.listIcon?.setImageResource(R.drawable.ic_list_icon_more)
        // The popup lists the non-summary offers only when the list contains a summary. Otherwise
        // it gets an empty list.
        val options = if (OfferBuilder.containsSummary(offers)) offers.filter { offer -> offer.isNotSummary } else listOf()
        val popupWindow = OfferBuilder.createOffersPopup(
            lifecycleOwner,
            holder,
            options, { action, position ->
                onShowOptionsClicked(action, position)

                // Header and Very Protetti rows only reach onShowOptionsClicked. Every other row
                // is also tracked for analytics.
                if (action == OfferPopupAdapter.HEADER_VIEW_TYPE || action == OfferPopupAdapter.VERY_PROTETTI_VIEW_TYPE) {
                } else {
                    // Popup positions are one ahead of the options list: position 1 maps to
                    // options[0].
                    val selectedOption = options[position - 1]
                    if (selectedOption.asPlan()?.option != null) {
                        val params = Bundle().apply {
                            putString("content_type", "homepage_offerte_menu")
                            putString("item_id", selectedOption.asPlan()?.option?.name)
                        }
                        analyticsManager.trackEvent(AnalyticsEvents.selectContentEvent, params)
                    }
                }
            }, securityStatus = securityStatus)

        // A hidden icon is made visible and scales up from 0 to full size around its centre over
        // 1000 ms with a bounce.
        holder.listIcon?.let {
            if (it.isVisible.not()) {
                it.isVisible = true
                ScaleAnimation(
                    0f, 1f,
                    0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, .5f, ScaleAnimation.RELATIVE_TO_SELF, .5f
                ).let { animation ->
                    animation.duration = 1000
                    animation.interpolator = BounceInterpolator()
                    it.startAnimation(animation)
                }
            }
            popupWindow.setOnDismissListener {
                // Recording the dismiss time lets the touch listener ignore a press that arrives
                // within 300 ms. That way a touch that closes the popup by landing on the icon
                // does not reopen it at once.
                latest = System.currentTimeMillis()
                holder.listIcon?.setImageResource(R.drawable.ic_list_icon_more)
            }
            // Only ACTION_DOWN opens the popup. Returning false leaves the event unconsumed for
            // the view's other handling.
            it.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN && (System.currentTimeMillis() > latest + 300)) {
                    holder.listIcon?.setImageResource(R.drawable.ic_list_icon_close)
                    popupWindow.show()
                    it.performClick()
                    val params = Bundle().apply {
                        putString("content_type", "homepage")
                        putString("item_id", "offerte_menu")
                    }
                    analyticsManager.trackEvent(AnalyticsEvents.selectContentEvent, params)
                }
                false
            }
            // The icon is tinted when at least one plan reports restartableData as restartable. A
            // missing value counts as not restartable.
            if (offers.any { offer ->
                    offer.asPlan()?.restartableData?.value?.restartable ?: false
                }) {
                it.setColorFilter(ContextCompat.getColor(context, R.color.button_second_color))
            } else {
                it.setColorFilter(null)
            }
        }
    }

    /**
     * Types 0 and 1, and any unknown code, use the default active layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        when (viewType) {
            2 -> {
                val dashboardInactiveOfferItemBinding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.dashboard_inactive_offer_item,
                        parent, false
                    )
                return InactiveViewHolder(dashboardInactiveOfferItemBinding)
            }
            3 -> {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.dashboard_roaming_offer_item,
                        parent, false
                    )
                return RoamingViewHolder(binding)
            }
            4 -> {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.dashboard_security_offer_item,
                        parent, false
                    )
                return SecurityViewHolder(binding)
            }
            else -> {
                val dashboardOfferItemBinding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.dashboard_offer_item,
                        parent, false
                    )
                return ActiveViewHolder(dashboardOfferItemBinding)
            }
        }
    }

    /**
     * Holds the three roaming counters passed to the roaming layout; each may be null.
     */
    data class RoamingCounterItem(
        val smsData: DataInsight?,
        val voiceInData: DataInsight?,
        val voiceOutData: DataInsight?,
    )

    /**
     * Fills an active or roaming card: the alert flag, remaining and total text, the donut, click
     * handlers and the popup observer. A card at position 0 also starts its donut animation.
     */
    fun bindOfferData(
        holder: ActiveViewHolder,
        item: DashboardOffer,
        availableGB: Long?,
        totalGB: Long?,
        isRoaming: Boolean = false,
        position: Int,
        isUnlimited: Boolean = false
    ) {
        /**
         * The alert threshold uses integer division before scaling. With a total of 1050 and 150
         * available, 1050/100 = 10, times 20 is 200, so 150 <= 200 raises the alert. With both
         * values null, 0 <= 0 also raises it.
         */
        val isLongToFinish = (availableGB ?: 0) <= ((totalGB ?: 0) / 100) * 20.0f
        item.asPlan()?.isAlert = isLongToFinish
        holder.restartButton?.isVisible = false

        /**
         * The value is rounded to one decimal and parsed back with the default-locale parser. This
         * matches DecimalFormat's default-locale output, so the round trip holds when the decimal
         * separator is a comma.
         */
        val remainingGb = bytesToGb(availableGB)
        val formattedRemainingGb = DecimalFormat("0.0").format(remainingGb)
        val parsedRemainingGb = NumberFormat.getNumberInstance().parse(formattedRemainingGb)
        var decimalRemainingTraffic = parsedRemainingGb?.toDouble()

        if (isUnlimited) {
            holder.remainingTraffic?.text = "Illimitati"
            holder.totalTraffic?.text = "Giga totali"
            // Unlimited offers draw a full donut with fixed 100/100 values instead of their real
            // figures.
            OfferBuilder.bindDataUsage(holder, 100, 100)
        } else {
            decimalRemainingTraffic?.let {
                val decimalFormat =
                    if (it % 1 == 0.0) DecimalFormat("0") else DecimalFormat("0.0")
                holder.remainingTraffic?.let { t ->
                    t.text = decimalFormat.format(remainingGb)
                    t.setTextColor(OfferBuilder.getOfferColor(t.context, isLongToFinish))
                }
            }
            val totalGb = bytesToGb(totalGB)
            val formattedTotalGb = DecimalFormat("0.0").format(totalGb)
            val parsedTotalGb = NumberFormat.getNumberInstance().parse(formattedTotalGb)
            val decimalTotal = parsedTotalGb?.toDouble()
            decimalTotal?.let {
                val decimalFormat =
                    if (it % 1 == 0.0) DecimalFormat("0") else DecimalFormat("0.0")
                holder.totalTraffic?.let { t ->
                    t.text = String.format(
                        t.context.getString(R.string.traffic_data_total),
                        decimalFormat.format(totalGb)
                    )
                }
            }
            OfferBuilder.bindDataUsage(holder, totalGB, availableGB)
        }

        holder.restartButton?.setOnClickListener { onRestartClick(item, this, it) }
        holder.veryProtettiImage?.setOnClickListener {
            onVeryProtettiShieldClicked()
        }

        /**
         * The observer follows the adapter's lifecycleOwner, not the holder, and replaces the one
         * from the holder's previous bind.
         */
        holder.popUpObserver?.let { (data, observer) -> data.removeObserver(observer) }
        /**
         * Each emission of canShowPopUp either sets up the list icon popup and shows the shield,
         * or hides the list icon.
         */
        val popUpObserver = Observer<Boolean> {
            applyAnimationState(this, holder, item, it)

        }
        item.canShowPopUp.observe(lifecycleOwner, popUpObserver)
        /**
         * The LiveData is kept with its observer so the next bind of this holder can remove
         * exactly this pair.
         */
        holder.popUpObserver = item.canShowPopUp to popUpObserver

        if (position == 0) {
            OfferBuilder.startDonutAnimation(holder)
        }

        /**
         * Roaming counters are set only when the offer has a plan option. Otherwise the method
         * returns here, after everything above has been bound.
         */
        if (isRoaming) {
            val option =
                item.asPlan()?.option ?: return
            (holder as RoamingViewHolder).roamingBinding.setVariable(
                39,
                buildRoamingCounter(option)
            )
        }
    }

    /**
     * Inactive cards only need the auto top-up link, which requests a restart with no item id.
     */
    fun bindInactiveOffer(holder: InactiveViewHolder, item: DashboardOffer) {
        holder.discoverAutoTopUp?.setOnClickListener { onEmptyOfferClick(item, this, it) }
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    /**
     * Views are looked up by id from whichever layout was inflated. Those absent from a layout
     * stay null, which is why every use goes through safe calls.
     */
    open class OfferViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val dashboardTitle: TextView? = itemView.findViewById(R.id.dashboardTitle)
        val offerName: TextView? = itemView.findViewById(R.id.offerName)
    }

    open class ActiveViewHolder(activeDataBinding: ViewDataBinding) :
        OfferViewHolder(activeDataBinding) {
        val listIcon: ImageView? = itemView.findViewById(R.id.listIcon)
        val remainingTraffic: TextView? = itemView.findViewById(R.id.remaining_traffic)
        val totalTraffic: TextView? = itemView.findViewById(R.id.total_traffic)
        val progressBar: DonutView? = itemView.findViewById(R.id.progress_bar_internet)
        val restartButton: Button? = itemView.findViewById(R.id.restart_button)
        val veryProtettiImage: LottieAnimationView? = itemView.findViewById(R.id.imgVeryProtetti)
        val offerNameInfo: ImageView? = itemView.findViewById(R.id.offer_name_info)
        /**
         * Set on every bind from the offer's unlimited flag.
         */
        var animationComplete: Boolean = false
        /**
         * Null until the first bind. After that it always holds the observer currently attached
         * for this holder.
         */
        var popUpObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null
    }

    class InactiveViewHolder(roamingDataBinding: ViewDataBinding) :
        OfferViewHolder(roamingDataBinding) {
        val discoverAutoTopUp: TextView? = itemView.findViewById(R.id.discoverAutoTopUp)
    }

    /**
     * roamingBinding is the same binding object as the base class's binding, kept under the
     * roaming type for the counter variable.
     */
    class RoamingViewHolder(roamingDataBinding: ViewDataBinding) : ActiveViewHolder(roamingDataBinding) {
        val roamingBinding: ViewDataBinding = roamingDataBinding
        val roamingCounter: LinearLayout? = itemView.findViewById(R.id.roamingCounter)
        val voiceOutTitle: TextView? = itemView.findViewById(R.id.voiceOutTitle)
        val voiceOutSeekBar: SeekBar? = itemView.findViewById(R.id.voiceOutSeekBar)


        val voiceInTitle: TextView? = itemView.findViewById(R.id.voiceInTitle)
        val voiceInSeekBar: SeekBar? = itemView.findViewById(R.id.voiceInSeekBar)

        val smsTitle: TextView? = itemView.findViewById(R.id.smsTitle)
        val smsSeekBar: SeekBar? = itemView.findViewById(R.id.smsSeekBar)
    }


    /**
     * A security card is an ActiveViewHolder, so the active-card steps in bind that check for
     * ActiveViewHolder also apply to it.
     */
    class SecurityViewHolder(dashboardSecurityOfferItemBindingImpl: ViewDataBinding) :
        ActiveViewHolder(dashboardSecurityOfferItemBindingImpl) {
        val securityButton: Button? = itemView.findViewById(R.id.btnGestisci)
    }

    /**
     * A true value builds the popup with the offer's current security status, falling back to
     * NOT_ACTIVE when none is set, and shows the shield. A false value only hides the list icon
     * and leaves the shield as it was.
     */
    private fun applyAnimationState(
        adapter: OffersAdapter,
        holder: OffersAdapter.ActiveViewHolder,
        offer: DashboardOffer,
        showAnimation: Boolean
    ) {
        if (showAnimation) {
            adapter.setupSecurityStatus(adapter.lifecycleOwner, holder, offer.securitySatus.value ?: SecurityStatus.NOT_ACTIVE)
            holder.veryProtettiImage?.show()
        } else {

            holder.listIcon?.setInvisible()
        }
    }

    /**
     * Only plan offers react. They request a restart with a null id, while onRestartClick passes
     * the option's itemUUID.
     */
    private fun onEmptyOfferClick(
        offer: DashboardOffer,
        adapter: OffersAdapter,
        view: View
    ) {
        if (offer is PlanOffer) {
            adapter.onRestartClicked(null)
        }
    }

    /**
     * Summary offers are ignored. Plan offers pass their option's itemUUID to the restart
     * callback.
     */
    private fun onRestartClick(
        offer: DashboardOffer,
        adapter: OffersAdapter,
        view: View
    ) {
        if (offer is PlanOffer) {
            adapter.onRestartClicked(offer.option.itemUUID)
        }
    }

}
