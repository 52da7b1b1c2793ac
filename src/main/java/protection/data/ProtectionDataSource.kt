/*
 * Turns each protection request into a Retrofit call on ProtectionApi and queues it through
 * enqueueCall with the shared error handler. The result reaches the caller only through its
 * listener, because none of these methods returns it.
 */
package protection.data

import app.error3.ErrorHandler
import app.network2.GatewayService
import app.network2.enqueueCall
import app.protection2.AnalyticsCluster
import app.protection2.ProtectionProfilesResponse
import app.protection2.PeriodType
import app.protection2.ProtectionProfileRequest
import app.protectionupdate.ProfileUpdateResult
import basemodel.BaseModel

/** Sends ProtectionRepositoryImpl's calls and reports each answer through its listener. */
class ProtectionDataSource(private val api: ProtectionApi, private val errorHandler: ErrorHandler) {

    fun getProtectionProfile(lineId: String, listener: GatewayService.Listener<BaseModel<ProtectionProfilesResponse?>>) {
        api.getProtectionProfile(lineId).enqueueCall(errorHandler, listener)
    }

    fun setProtectionProfile(request: ProtectionProfileRequest, listener: GatewayService.Listener<BaseModel<ProfileUpdateResult>>) {
        api.setProtectionProfile(request).enqueueCall(errorHandler, listener)
    }

    fun getAnalyticsCluster(lineId: String, period: PeriodType, listener: GatewayService.Listener<BaseModel<AnalyticsCluster?>>) {
        // The period query is the constant's name() text, so renaming a PeriodType constant
        // changes what the server receives.
        api.getAnalyticsCluster(lineId, period.name).enqueueCall(errorHandler, listener)
    }
}
