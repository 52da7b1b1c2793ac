/*
 * Builds each Retrofit call from the injected API and passes it to enqueueCall with the shared
 * error handler and the caller's listener. No result is cached or transformed here.
 */
package app.cma

import app.error3.ErrorHandler
import app.network2.GatewayService
import app.network2.enqueueCall
import app.nextbest.BannerContent
import app.nextbest.NextBestAction
import basemodel.BaseModel
import nba.NbaReportingRequest
import nba.NbaRequest

class CmaRepositoryImpl(
    private val cmaApi: CmaApi,
    private val errorHandler: ErrorHandler
) : CmaRepository {

    override fun sendFeedback(feedbackRequest: NbaReportingRequest, callback: GatewayService.Listener<BaseModel<Unit>>) {
        // A new Call is created on each invocation, so every call to this method sends its own
        // request.
        cmaApi.sendFeedback(feedbackRequest)
            .enqueueCall(errorHandler, callback)
    }

    override fun fetchNbaBanners(
        nbaRequest: NbaRequest,
        listener: GatewayService.Listener<BaseModel<List<NextBestAction<BannerContent>>>>
    ) {
        cmaApi.fetchNbaBanners(nbaRequest)
            .enqueueCall(errorHandler, listener)
    }
}
