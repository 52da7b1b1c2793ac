/*
 * Turns a Line into the ordered list of dashboard entries and supplies the binding helpers the
 * offers adapter uses. buildOffers filters the line's options by status and adds a SummaryOffer at
 * the front when more than one option is left after withoutActiveRoaming. It then appends one
 * PlanOffer per option in a fixed order and marks a single entry with the line and the title flag.
 * The other functions build the offer popup and drive the donut and roaming-counter animations,
 * recording their progress in view tags.
 */
package app.dashboard2

import android.animation.ValueAnimator
import android.content.Context
import android.util.Pair
import android.util.SparseArray
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.customer.Line
import app.detail.CoverageScope
import app.plan.usage.SubscriptionUsage.getStatus
import app.plan.usage.SubscriptionUsage.isRoaming
import app.plan.usage.SubscriptionUsage.sumUsageAmount
import app.plan.usage.SubscriptionUsage.sumUsageLimit
import app.plan.usage.SubscriptionUsage.withoutActiveRoaming
import app.helpers.bytesToGb
import app.helpers.hasDataButNoVoice
import app.offer.RestartableProduct
import app.offer.TrafficInsight
import speedometer.anim.DonutArcAnimation
import subscription.SubscriptionStatus
import it.very.mobile.R
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Responsible of building [DashboardOffer] list from the [Line] properties.
 */
@Suppress("SameParameterValue")
object OfferBuilder {
    enum class OfferChoice {
        CHANGE_OFFER, NO_OFFER
    }

    fun buildOffers(
        context: Context,
        insightsData: SparseArray<TrafficInsight>, line: Line
    ): List<DashboardOffer> {
        // Keeps the tariff plan itself whatever its status, plus options in the listed statuses.
        // ACTIVE_IN_USE options pass only when isRoaming() is true.
        val packageOptions = line.options.filter { it.itemUUID == line.tariffPlan?.itemUUID || it.getStatus() == SubscriptionStatus.NON_RENEWED
            || it.getStatus() == SubscriptionStatus.WAITING_FOR_ACTIVATION || it.getStatus() == SubscriptionStatus.ACTIVE_IN_CANCELLATION
            || it.getStatus() == SubscriptionStatus.ACTIVE || (it.getStatus() == SubscriptionStatus.ACTIVE_IN_USE && it.isRoaming())
            || it.getStatus() == SubscriptionStatus.WAITING_FOR_ACTIVATION
        }

        val offers = mutableListOf<DashboardOffer>()

        // The key-0 insight is changed in place and skipped if absent. It receives the national
        // limit as total and the national usage as available.
        if (packageOptions.withoutActiveRoaming().size > 1) {
            insightsData[0]?.total = packageOptions.sumUsageLimit(CoverageScope.NATIONAL)
            insightsData[0]?.available = packageOptions.sumUsageAmount(CoverageScope.NATIONAL)
            // The summary is data-only when the main plan has data but no voice. If no option
            // matches the tariff plan, the flag stays false.
            offers.add(0, DashboardOffer.SummaryOffer(context, insightsData).also { summary ->
                packageOptions.find { it.itemUUID == line.tariffPlan?.itemUUID }?.let { mainPlan ->
                    summary.isDataOnly.value = mainPlan.optionInsights.hasDataButNoVoice()
                }
            })
        }

        OfferBuilder.let {
            // The ascending keys put the main plan last, non-roaming after roaming, then later
            // activation dates last. reversed() flips this order. For example, options main, other
            // and roaming end up as main, other, roaming, with newer activations first among ties.
            // The summary stays at index 0 because it was added beforehand.
            offers.addAll(
                packageOptions.map {
                    val isMainPlan = it.itemUUID == line.tariffPlan?.itemUUID

                    DashboardOffer.PlanOffer(
                        option = it,
                        restartableData = MutableLiveData(RestartableProduct()),
                        isMainPlan = isMainPlan,
                        isDataOnly = MutableLiveData(isMainPlan && it.optionInsights.hasDataButNoVoice())
                    )
                }.sortedWith(//Order for list
                    compareBy({ it.isSummary }, { it.isMainPlan }, { !it.option.isRoaming() }, { it.option.isRoaming() }, { it.option.activationDate })
                ).reversed()
            )
        }

        // When there is no summary and no main plan, offer is null and no entry is marked.
        val offer: DashboardOffer? = when {
            containsSummary(offers) -> firstOffer(offers)
            else -> findMainPlan(offers)
        }

        offer?.showDashboardTitle = 0

        offer?.line = line

        return offers
    }

    fun findMainPlanId(offers: List<DashboardOffer>): String? {
        return offers.find { it.asPlan()?.isMainPlan == true }?.asPlan()?.option?.itemUUID
    }

    fun getOfferColor(context: Context, isAlert: Boolean) = when {
        isAlert -> ContextCompat.getColor(context, R.color.threshold_alarm)
        else -> ContextCompat.getColor(context, R.color.colorPrimary)
    }

    fun containsSummary(offers: List<DashboardOffer>) = offers.any { it.isSummary }

    fun createOffersPopup(
        lifecycleOwner: LifecycleOwner?,
        holder: OffersAdapter.ActiveViewHolder,
        offers: List<DashboardOffer>,
        onItemClicked: (Int, Int) -> Unit,
        securityStatus: SecurityStatus
    ): ListPopupWindow {
        val popup = ListPopupWindow(holder.binding.root.context)
        val adapter = OfferPopupAdapter(lifecycleOwner, holder.binding.root.context, offers, securityStatus, true)

        popup.setOnItemClickListener { _: AdapterView<*>?, _: View?, i: Int, _: Long ->
            popup.dismiss()
            // The callback receives the row's view type and the clicked position plus one.
            onItemClicked(adapter.getItemViewType(i), i + 1)
        }
        popup.anchorView = holder.listIcon
        popup.setAdapter(adapter)
        popup.verticalOffset = 12
        popup.width = adapter.getMaxWidth()
        // A negative offset of popup width minus icon width lines up the popup's right edge with
        // the icon's. For example, width 300 and icon 48 give -252. listIcon must be non-null
        // here.
        popup.horizontalOffset = (-popup.width + holder.listIcon!!.width)
        popup.setOnDismissListener {
            holder.listIcon?.setImageResource(R.drawable.ic_list_icon_more)
        }
        return popup
    }

    fun bindDataUsage(holder: OffersAdapter.ActiveViewHolder, totalGB: Long?, availableGB: Long?) {
        holder.progressBar?.setArcAngle(0f)

        totalGB?.toFloat()?.let { totalGbValue ->
            holder.progressBar?.setAlertValue(20 * totalGbValue / 100 + 1)
            holder.progressBar?.setMaxValue(totalGbValue)
        }

        availableGB?.toFloat()?.let { availableGbValue ->
            holder.totalTraffic?.tag = availableGbValue
            holder.progressBar?.setValue(availableGbValue)
        }
    }

    fun startDonutAnimation(holder: OffersAdapter.ActiveViewHolder?) {
        val anim = DonutArcAnimation(holder?.progressBar)

        anim.setListener { normalizedValue, value, isAnimNotEqual, isAnimationFinished ->
            if (isAnimationFinished) holder?.progressBar?.tag = "animation_complete"
            // Each frame converts the value to GB and rounds it to one decimal. The rounded text
            // is parsed back to test for a whole number. For example, 3.04 becomes "3.0", which is
            // whole, so "3" is shown, while 2.46 shows "2.5".
            val number = bytesToGb(value.toLong()).toFloat()
            val decimalFormat =
                DecimalFormat("0.0").format(number)
            val testValue =
                NumberFormat.getNumberInstance().parse(decimalFormat)?.toDouble()

            // Text stops updating once the holder reports animationComplete.
            if (holder?.animationComplete != true && testValue != null) {
                val format = if (testValue % 1.0 == 0.0) DecimalFormat("0") else DecimalFormat("0.0")
                holder?.remainingTraffic?.text = format.format(number)
            }
        }
        anim.duration = 1500

        holder?.progressBar?.tag = "animation_started"
        holder?.progressBar?.startAnimation(anim)
    }

    fun firstOffer(offers: List<DashboardOffer>) = offers.getOrNull(0)
    fun findMainPlan(offers: List<DashboardOffer>) =
        offers.find { it.asPlan()?.isMainPlan == true }?.asPlan()

    fun animateRoamingCounters(holder: OffersAdapter.RoamingViewHolder, roamingCounterItem: OffersAdapter.RoamingCounterItem?) {
        // Each seek bar animates from total to available over one second, with missing values
        // treated as 0. The shared roamingCounter tag becomes "animation_complete" as soon as any
        // counter reaches its end value.
        arrayOf(
            Pair(roamingCounterItem?.smsData, holder.smsSeekBar),
            Pair(roamingCounterItem?.voiceInData, holder.voiceInSeekBar),
            Pair(roamingCounterItem?.voiceOutData, holder.voiceOutSeekBar)
        ).forEach { pair ->
            val startValue = pair.first?.total?.toInt() ?: 0
            val endValue = pair.first?.available?.toInt() ?: 0

            ValueAnimator.ofInt(startValue, endValue).apply {
                duration = 1000
                addUpdateListener { animator ->
                    val animatedValue = animator.animatedValue as Int
                    pair.second?.progress = animatedValue

                    if (animatedValue == endValue) {
                        holder.roamingCounter?.tag = "animation_complete"
                    }
                }
            }.start()
        }
    }
}
