package it.dalvara.windmanager.myhub.api

import it.dalvara.windmanager.myhub.model.EventResponse
import it.dalvara.windmanager.service.rawmodel.BaseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit calls of MyHubServiceImpl. The path is the one MyHubImpl reports for event errors.
 */
interface MyHubApi {
    @GET("v0/ch/cpe/modem/{event}")
    fun sendEvent(
        @Path("event") event: String,
        @Query("cpeId") cpeId: String,
        @Query("transactionId") transactionId: String?
    ): Call<BaseModel<EventResponse>>
}
