/*
 * Declares what a banner source offers: sending an NbaReportingRequest, requesting banners for
 * given DeviceInformation and preview flag, and exposing banner results as LiveData.
 */
package app.cma.banner

import androidx.lifecycle.MutableLiveData
import app.error2.ResponseResult
import it.dalvara.windmanager.model.landing.DeviceInformation
import app.nextbest.BannerContent
import app.nextbest.NextBestAction
import nba.NbaReportingRequest

interface LogoutListener {

    fun fetchData(request: NbaReportingRequest)

    fun fetchBanner(imageDim: DeviceInformation, isPreview: Boolean?)

    fun getBannerLiveData(): MutableLiveData<ResponseResult<List<NextBestAction<BannerContent>>>>
}
