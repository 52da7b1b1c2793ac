package protection.data

import app.protection2.AnalyticsCluster
import app.protection2.ProtectionProfilesResponse
import app.protection2.ProtectionProfileRequest
import app.protectionupdate.ProfileUpdateResult
import basemodel.BaseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The line-protection endpoints (web filter, antivirus, privacy) that ProtectionRepositoryImpl
 * calls through ProtectionDataSource: the line's protection profiles, setting its blocked
 * categories, and the events counted over a period.
 */
interface ProtectionApi {

    @GET("v0/protection/profile")
    fun getProtectionProfile(@Query("lineId") lineId: String): Call<BaseModel<ProtectionProfilesResponse?>>

    @POST("v0/protection/profile")
    fun setProtectionProfile(@Body request: ProtectionProfileRequest): Call<BaseModel<ProfileUpdateResult>>

    @GET("v0/protection/analytics")
    fun getAnalyticsCluster(@Query("lineId") lineId: String, @Query("period") period: String): Call<BaseModel<AnalyticsCluster?>>
}
