/*
 * Puts the banner fetch and the feedback send behind listener callbacks, so callers get results
 * through a listener rather than a returned value.
 */
package app.cma

import app.network2.GatewayService
import app.nextbest.BannerContent
import app.nextbest.NextBestAction
import basemodel.BaseModel
import nba.NbaReportingRequest
import nba.NbaRequest

interface CmaRepository {

    fun sendFeedback(feedbackRequest: NbaReportingRequest, callback: GatewayService.Listener<BaseModel<Unit>>)

    fun fetchNbaBanners(
        nbaRequest: NbaRequest,
        listener: GatewayService.Listener<BaseModel<List<NextBestAction<BannerContent>>>>
    )
}
