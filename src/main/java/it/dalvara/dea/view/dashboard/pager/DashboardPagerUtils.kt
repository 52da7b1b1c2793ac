/*
 * Builds the ordered list of offer items the dashboard pager shows for a line, sets up the popup
 * that lists those offers, and drives the donut and seekbar animations on the view holders.
 * createAdapterOfferItems filters the line's options and may put a summary in front, built from
 * insightsData. It then sorts the option items and marks one item to show the dashboard title,
 * using the finder helpers below to pick it. The animation helpers record their progress in view
 * tags, "animation_started" and "animation_complete", on the views they animate.
 */
package it.dalvara.dea.view.dashboard.pager

import android.animation.ValueAnimator
import android.util.Pair
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import it.very.mobile.R
import it.dalvara.dea.DeaApplication
import it.dalvara.dea.common.bytesToGigabytes
import it.dalvara.dea.helpers.enums.CommercialStatus
import it.dalvara.dea.helpers.options.OptionHelper
import it.dalvara.dea.helpers.options.OptionHelper.isRoaming
import it.dalvara.dea.widget.NewDonutAnimation
import it.dalvara.windmanager.model.dashboard.InsightSummaryValue
import it.dalvara.windmanager.model.dashboard.RestartableProduct
import it.dalvara.windmanager.model.main.Line
import it.dalvara.windmanager.model.movements.TrafficGroup
import java.text.DecimalFormat
import java.text.NumberFormat

object DashboardPagerUtils {

    fun createAdapterOfferItems(
        insightsData: SparseArray<InsightSummaryValue>,
        line: Line
    ): List<OfferItem> {
        // The line's main plan is always kept, other options depend on their commercial status
        val filteredOptions = line.options
            .filter {
                // An ACTIVE_IN_USE option passes only when it is a roaming option; any status not
                // matched here is dropped.
                it.itemUUID == line.tariffPlan?.itemUUID || when (OptionHelper.getCommercialStatus(it)) {
                    CommercialStatus.NON_RENEWED -> true
                    CommercialStatus.WAITING_FOR_ACTIVATION -> true
                    CommercialStatus.ACTIVE_IN_CANCELLATION -> true
                    CommercialStatus.ACTIVE -> true
                    CommercialStatus.ACTIVE_IN_USE -> it.isRoaming()
                    CommercialStatus.WAITING_FOR_ACTIVATION -> true
                    else -> false
                }
            }


        val newList = mutableListOf<OfferItem>()
        // A summary is added only when more than one option remains after
        // filterNonActiveRoamingOptions; the national totals are written into the caller's
        // insightsData entry 0 in place, and nothing is written when that key is absent.
        if (OptionHelper.filterNonActiveRoamingOptions(filteredOptions).size > 1) {
            // national summary is stored under key 0
            insightsData[0]?.total =
                OptionHelper.sumTrafficTotal(filteredOptions, TrafficGroup.NATIONAL)
            insightsData[0]?.available =
                OptionHelper.sumDataUsage(filteredOptions, TrafficGroup.NATIONAL)
            // The summary goes in at index 0 and the option items are appended after it, so it
            // stays first.
            newList.add(0, OfferItem.Summary(insightsData))
        }

        // The comparator sorts in ascending order and reversed() flips only the option list. The
        // result is the main plan first, then non-roaming before roaming options, each group
        // newest activationDate first; e.g. national options activated at 20 and 10 come in that
        // order, ahead of a roaming option.
        newList.addAll(
            filteredOptions
                .map { option ->
                    val isMainOffer = option.itemUUID == line.tariffPlan?.itemUUID
                    OfferItem.OptionItem(
                        option = option,
                        restartableData = MutableLiveData(RestartableProduct()),
                        mainPlan = isMainOffer
                    )
                }
                .sortedWith(compareBy({ it.isSummary }, { it.mainPlan }, { !it.option.isRoaming() }, { it.option.isRoaming() }, { it.option.activationDate })).reversed()
        )

        // The title goes on the summary when there is one, otherwise on the main plan item; with
        // neither, no item is marked.
        val temp = if (hasEnabledItem(newList)) {
            getFirstOfferItem(newList)
        } else {
            findFirstActiveOptionItem(newList)
        }
        temp?.showDashboardTitle = View.VISIBLE
        temp?.line = line

        return newList
    }

    /**
     * Returns the head of the list, or null when it is empty.
     */
    fun getFirstOfferItem(newList: List<OfferItem>): OfferItem? {
        if (newList.isEmpty()) {
            return null
        }

        return newList[0]
    }

    /**
     * Picks the first option item flagged as the main plan, whatever its commercial status, or
     * null if there is none.
     */
    fun findFirstActiveOptionItem(newList: List<OfferItem>) =
        newList.firstOrNull { it.asOptionItem()?.mainPlan == true }?.asOptionItem()


    /**
     * Same lookup as findFirstActiveOptionItem, but yields that option's itemUUID.
     */
    fun findFirstActiveOptionName(newList: List<OfferItem>) =
        newList.firstOrNull { it.asOptionItem()?.mainPlan == true }?.asOptionItem()?.option?.itemUUID

    /**
     * Returns the alarm color when status is true and the primary color otherwise, both resolved
     * through the application context.
     */
    fun getThresholdColor(status: Boolean): Int {
        return if (status) {
            ContextCompat.getColor(
                DeaApplication.instance.applicationContext,
                R.color.threshold_alarm
            )
        } else {
            ContextCompat.getColor(
                DeaApplication.instance.applicationContext,
                R.color.colorPrimary
            )
        }
    }

    enum class EnrichDirection {
        CHANGE_OFFER,
        NO_OFFER
    }

    /**
     * True as soon as any item is a summary; createAdapterOfferItems uses it to decide whether the
     * summary takes the title.
     */
    fun hasEnabledItem(newList: List<OfferItem>) =
        newList.any { it.isSummary }

    fun initDashboardPopUp(
        lifecycleOwner: LifecycleOwner?,
        holder: DashboardOptionsAdapter.OfferViewHolder,
        offers: List<OfferItem>,
        onItemClicked: (Int, Int) -> Unit
    ): ListPopupWindow {
        val listPopupWindow = ListPopupWindow(holder.binding.root.context)
        val adapter = PopUpAdapter(lifecycleOwner,holder.binding.root.context, offers)

        // The popup closes before the callback runs; the callback gets the clicked row's view type
        // and its position plus one.
        listPopupWindow.setOnItemClickListener { adapterView, view, i, l ->
            listPopupWindow.dismiss()
            onItemClicked(adapter.getItemViewType(i), i + 1)
        }
        listPopupWindow.anchorView = holder.listIcon
        listPopupWindow.setAdapter(adapter)
        listPopupWindow.verticalOffset = 12
        // The width fits the widest row. The negative horizontal offset then moves the popup left
        // so its right edge lines up with the icon's right edge, and listIcon must be non-null or
        // the !! throws.
        listPopupWindow.width = adapter.measureMaxWidth()
        listPopupWindow.horizontalOffset = -listPopupWindow.width + holder.listIcon!!.width
        // Dismissing the popup restores the "more" icon. The popup is returned unshown, so the
        // caller has to call show().
        listPopupWindow.setOnDismissListener {
            holder.listIcon?.setImageResource(R.drawable.ic_list_icon_more)
        }
        return listPopupWindow
    }


    fun updateDonutValues(
        holder: DashboardOptionsAdapter.OfferViewHolder,
        total: Long?,
        available: Long?
    ) {
        // The arc is reset to 0 first. The alert threshold is 20% of total plus one, e.g. a total
        // of 1000 gives 201; a null total or available leaves the matching values unchanged.
        holder.progressBarInternet?.setArcAngle(0f)
        total?.toFloat()?.let {
            holder.progressBarInternet?.setAlertValue(20f * it / 100 + 1)
            holder.progressBarInternet?.setMaxValue(it)
        }
        available?.toFloat()?.let {
            // The available amount is also stored as the tag of totalTraffic.
            holder.totalTraffic?.tag = it
            holder.progressBarInternet?.setValue(it)
        }
    }

    fun startAnimation(holder: DashboardOptionsAdapter.OfferViewHolder?) {
        val newAnimation = NewDonutAnimation(holder?.progressBarInternet)
        newAnimation.setDonutAnimationListener(object : NewDonutAnimation.DonutAnimationListener {
            override fun onAnimationProgress(
                start: Float,
                now: Float,
                isMultiplied: Boolean,
                finished: Boolean
            ) {
                if (finished) {
                    holder?.progressBarInternet?.tag = "animation_complete"
                }
                // Each step shows the current value in gigabytes. It is formatted to one decimal
                // and parsed back in the default locale, then shown without a decimal when that
                // rounded value is whole, e.g. 3.04 becomes "3" and 2.46 becomes "2.5".
                val gbText = now.toLong().bytesToGigabytes()
                val decFormat = DecimalFormat("0.0")
                NumberFormat.getNumberInstance().parse(
                    decFormat.format(
                        gbText
                    )
                )?.toDouble()?.let { input ->
                    val finalDecFormat = if (input % 1 == 0.0) DecimalFormat("0") else DecimalFormat("0.0")
                    holder?.remainingTraffic?.text = finalDecFormat.format(gbText)
                }
            }
        })
        newAnimation.duration = 1500
        // The started tag is set before the 1500 ms animation runs, and the listener replaces it
        // with the complete tag once it reports finished.
        holder?.progressBarInternet?.tag = "animation_started"
        holder?.progressBarInternet?.startAnimation(newAnimation)
    }

    fun startSeekbarAnimation(
        holder: DashboardOptionsAdapter.RoamingViewHolder,
        roamingCounterItem: DashboardOptionsAdapter.RoamingCounterItem?
    ) {
        val list = arrayOf(
            Pair(roamingCounterItem?.smsData, holder.smsSeekBar),
            Pair(roamingCounterItem?.voiceInData, holder.voiceInSeekBar),
            Pair(roamingCounterItem?.voiceOutData, holder.voiceOutSeekBar)
        )

        // Each of the three bars (SMS, voice in, voice out) animates from its total down to its
        // available amount over 1000 ms, with missing data counting as 0; e.g. total 100 and
        // available 40 sweeps the progress from 100 to 40.
        for (i in 0..2) {
            val triple = list[i]
            val totalBar = triple.first?.total?.toInt() ?: 0
            val availableBar =
                triple.first?.available?.toInt()
                    ?: 0
            ValueAnimator.ofInt(
                totalBar,
                availableBar
            ).apply {
                duration = 1000
                addUpdateListener {
                    val animatorValue = it.animatedValue as Int
                    triple.second?.progress = animatorValue
                    // Every bar writes the same complete tag on roamingCounter when it reaches its
                    // end value, so the first bar to get there sets it.
                    if (animatorValue == availableBar) {
                        holder.roamingCounter?.tag = "animation_complete"
                    }
                }
            }.start()
        }
    }


}
