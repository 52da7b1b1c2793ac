/*
 * Declares two Retrofit POST endpoints that each take a JSON body and return an unstarted Call:
 * one fetches banner next-best actions, one posts reporting feedback.
 */
package app.cma

import basemodel.BaseModel
import app.nextbest.BannerContent
import app.nextbest.NextBestAction
import nba.NbaReportingRequest
import nba.NbaRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CmaApi {

    @POST("v0/ch/cma/banner")
    fun fetchNbaBanners(@Body nbaRequest: NbaRequest): Call<BaseModel<List<NextBestAction<BannerContent>>>>

    @POST("v0/ch/cma/send/feedback")
    fun sendFeedback(@Body feedbackRequest: NbaReportingRequest): Call<BaseModel<Unit>>
}
