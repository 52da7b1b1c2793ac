package app.protection

import androidx.lifecycle.MutableLiveData
import app.error2.ResponseResult
import app.protection2.AnalyticsCluster
import app.protection2.ProtectionProfilesResponse
import app.protection2.PeriodType
import app.protection2.ProtectionCategory

/**
 * Contract for protection profile and analytics requests; each call returns a MutableLiveData that
 * the caller observes for a later success or error ResponseResult.
 */
interface ProtectionRepository {

    fun setProtectionProfile(categoriesBlocked: List<ProtectionCategory>): MutableLiveData<ResponseResult<ProtectionProfilesResponse>>

    fun getProtectionProfile(): MutableLiveData<ResponseResult<ProtectionProfilesResponse>>

    fun getAnalyticsCluster(intervalType: PeriodType): MutableLiveData<ResponseResult<AnalyticsCluster>>
}
