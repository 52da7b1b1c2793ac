/*
 * Sits between the screen and GraphService: most methods hand their arguments to deaManager and
 * return the LiveData it gives back, while the MutableLiveData fields hold screen state that other
 * code fills in. The new set of blocked categories is worked out here. updateCategories reads the
 * profile in protectionProfile, so that field must be set first, and it uses categoriesFor to
 * treat the three web filter levels as one choice. getOverallStats maps the analytics result down
 * to its overall stats.
 */
package it.dalvara.dea.view.veryprotetti

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.addon.model.PieChartItemData
import app.changeorder.ChangeOrderCheckResponse
import app.changeorder.ChangeOrderOffer
import app.delegate.GraphService
import app.error2.ResponseResult
import app.protection2.ProtectionProfilesResponse
import app.protection2.PeriodType
import app.protection2.OverallStats
import app.error2.SuccessResult
import app.helpers.isResponseService
import androidx.lifecycle.map
import app.protection2.ProtectionCategory
import app.protection2.ProtectionProfile
import summary.SummaryItem
import app.util2.DateUtils
import java.util.Date

class VeryProtettiViewModel(private val deaManager : GraphService): ViewModel() {

    /**
     * The web filter list holds the same three levels that categoriesFor removes when one of them
     * is chosen.
     */
    val webFilterCategories = listOf(ProtectionCategory.WEB_FILTER_HIGH_VERY, ProtectionCategory.WEB_FILTER_MEDIUM, ProtectionCategory.WEB_FILTER_LOW)
    val privacyCategories = listOf(ProtectionCategory.PRIVACY)
    val antivirusCategories = listOf(ProtectionCategory.ANTIVIRUS)

    // For a web filter level, the other web filter levels are dropped from the profile's categories
    fun categoriesFor(protectionProfile: ProtectionProfile, categoryBlockedType: ProtectionCategory): List<ProtectionCategory> {
        val types = when {
            categoryBlockedType == ProtectionCategory.WEB_FILTER_LOW
                    || categoryBlockedType == ProtectionCategory.WEB_FILTER_MEDIUM
                    || categoryBlockedType == ProtectionCategory.WEB_FILTER_HIGH_VERY -> protectionProfile.getBlockedCategories().filter {
                it != ProtectionCategory.WEB_FILTER_LOW && it != ProtectionCategory.WEB_FILTER_MEDIUM && it != ProtectionCategory.WEB_FILTER_HIGH_VERY
            }
            else -> protectionProfile.getBlockedCategories()
        }
        return types
    }

    /**
     * The report period starts at a month.
     */
    val interval = MutableLiveData(PeriodType.MONTH)
    val reportFirst = MutableLiveData<ReportVeryProtettiFragment.VeryChartData>()
    val reportSecond = MutableLiveData<ReportVeryProtettiFragment.VeryChartData>()
    val reportThird = MutableLiveData<ReportVeryProtettiFragment.VeryChartData>()
    val usedUnits = MutableLiveData<Long>(0L)
    val limitUnits = MutableLiveData<Long>(0L)
    val remainingUnits = MutableLiveData<Long>(0L)
    val items = MutableLiveData<List<PieChartItemData>>(arrayListOf())
    val offer = MutableLiveData<ChangeOrderOffer>()
    val loading = MutableLiveData<Boolean>(null)
    val protectionProfile = MutableLiveData<ProtectionProfile>()

    fun loadSubscription() = deaManager.getProtectionProfile()

    fun applyCategories(categoriesBlockedType : List<ProtectionCategory>) = deaManager.setProtectionProfile(categoriesBlockedType)

    /**
     * Returns null when no profile is loaded yet. Otherwise the chosen category goes first if
     * added, then the profile's other categories. Example: the profile blocks PRIVACY and
     * WEB_FILTER_LOW; adding WEB_FILTER_MEDIUM sends [WEB_FILTER_MEDIUM, PRIVACY], while removing
     * PRIVACY sends [WEB_FILTER_LOW].
     */
    fun updateCategories(categoryBlockedType: ProtectionCategory, added: Boolean): MutableLiveData<ResponseResult<ProtectionProfilesResponse>>? {
        var result: MutableLiveData<ResponseResult<ProtectionProfilesResponse>>? = null
        protectionProfile.value?.let { protectionProfile ->
            val types: MutableList<ProtectionCategory> = mutableListOf();
            categoriesFor(protectionProfile, categoryBlockedType);
            if (added) {
                types.add(categoryBlockedType)
            }
            // Dropping the chosen category here keeps it from showing twice when added, and
            // removes it when not added.
            types.addAll(categoriesFor(protectionProfile, categoryBlockedType).filter { it != categoryBlockedType })
            result = deaManager.setProtectionProfile(types)
        }
        return result;
    }

    fun loadHistory(intervalType: PeriodType) = deaManager.getAnalyticsCluster(intervalType)

    /** The period's overall stats out of the analytics cluster; an error result is passed on as it came. */
    fun getOverallStats(intervalType: PeriodType): LiveData<ResponseResult<OverallStats>?> =
        loadHistory(intervalType).map { result ->
            if (result.isResponseService()) SuccessResult(result.data?.getOverallStats())
            else result as ResponseResult<OverallStats>?
        }

    fun switchProduct(productId: String, targetProductId : String) = deaManager.fetchPayment(productId, targetProductId)

    /**
     * Only the offer and basket id vary; the other arguments passed to fetchSubscriptionInfo are
     * fixed.
     */
    fun changeOrder(changeOrderOffer : ChangeOrderOffer, basketId : String?) = deaManager.fetchSubscriptionInfo(changeOrderOffer, "", true,null, basketId)

    fun loadUsageHistory(productId : String): LiveData<ResponseResult<List<SummaryItem>>> {
        // The range is set to the 180 days up to now before the summaries are asked for.
        deaManager.fetchRange(DateUtils.addDays(Date(), -180),Date(), productId)
        return deaManager.fetchSummaries()
    }

    /**
     * If the add-on code or the tariff plan uuid is null, a new empty LiveData is returned, so
     * observers never get a value.
     */
    fun activateAddOn(addOnCode: String?, tariffPlanUuid: String?, campaignCode: String?): LiveData<ResponseResult<ChangeOrderCheckResponse>?> {
        if (addOnCode != null && tariffPlanUuid != null) {
            return deaManager.fetchOptions(addOnCode, true, tariffPlanUuid, false, "")
        }
        return MutableLiveData<ResponseResult<ChangeOrderCheckResponse>?>()
    }
}
