package app.cma

import app.network2.Callback2
import app.nextbest.BannerContent
import app.nextbest.NextBestAction
import basemodel.BaseModel
import nba.NbaReportingRequest
import nba.NbaRequest

/**
 * Results reach the caller only through the listener; neither method returns data.
 */
interface CmaRepository {

    fun sendFeedback(feedbackRequest: NbaReportingRequest, callback: Callback2.Listener<BaseModel<Unit>>)

    fun fetchNbaBanners(
        nbaRequest: NbaRequest,
        listener: Callback2.Listener<BaseModel<List<NextBestAction<BannerContent>>>>
    )
}
