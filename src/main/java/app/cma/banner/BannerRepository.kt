/*
 * Sends feedback requests and banner requests through CmaRepository and publishes each outcome
 * into LiveData held by one AgreementViewState. Each request first clears its LiveData to null.
 * The service listener then posts either a SuccessResult or an error through ErrorReporter.
 * fetchBanner turns the injected progress callback on before the call and off in both callbacks,
 * and fills NbaRequest from the current line. getBannerLiveData exposes the banner LiveData, and
 * reset delegates to the state's clear.
 */
package app.cma.banner

import androidx.lifecycle.MutableLiveData
import app.cma.CmaRepository
import app.customer.Line
import app.error2.ApiResponse
import app.error2.ResponseResult
import app.error2.ResultStatus
import app.error2.SuccessResult
import app.error3.ErrorFactory
import app.error3.ErrorReporter
import it.dalvara.windmanager.model.landing.DeviceInformation
import app.nextbest.BannerContent
import app.nextbest.NextBestAction
import app.nextbest.isValidResponse
import app.network2.GatewayService
import app.util2.Logger
import app.viewstate.AgreementViewState
import basemodel.BaseModel
import nba.NbaReportingRequest
import nba.NbaRequest
import okhttp3.Request

/**
 * Progress display and current-line lookup come in as functions, so this class holds no UI or line
 * state itself.
 */
class BannerRepository(
    private val cmaService: CmaRepository,
    private val errorHandler: ErrorReporter,
    private val setShowProgress: (Boolean, String) -> Unit,
    private val retrieveCurrentLine: () -> Line?
) : LogoutListener {

    /**
     * One state object serves both requests: done receives feedback results and items receives
     * banner results.
     */
    private val bannerState = AgreementViewState()

    override fun fetchData(request: NbaReportingRequest) {
        // Nulling first keeps an earlier result from standing while the new request runs.
        bannerState.done.value = null
        cmaService.sendFeedback(request, object : GatewayService.Listener<BaseModel<Unit>> {
            override fun onFailure(error: ApiResponse, request: Request?) {
                errorHandler.postWithErrorResponse(request, error, bannerState.done)
            }

            override fun onSuccess(result: BaseModel<Unit>?, request: Request?) {
                // Success needs OK status (the response carries no payload); anything else posts a
                // generic error with the body.
                if (result?.status == ResultStatus.OK)
                    bannerState.done.value = SuccessResult(Unit)
                else
                    errorHandler.postWithBody(request, ErrorFactory.getInstance().genericError(), result, bannerState.done)
            }
        })
    }

    override fun fetchBanner(imageDim: DeviceInformation, isPreview: Boolean?) {
        bannerState.items.value = null
        setShowProgress(true, "fetchBannerNba")

        cmaService.fetchNbaBanners(
            NbaRequest(
                retrieveCurrentLine()?.id,
                retrieveCurrentLine()?.contractId,
                imageDim,
                isPreview
            ),
            object : GatewayService.Listener<BaseModel<List<NextBestAction<BannerContent>>>> {
                override fun onFailure(error: ApiResponse, request: Request?) {
                    Logger.log("banner failure", "CMA_LOG")
                    setShowProgress(false, "fetchBannerNba - onFailure")
                    errorHandler.postWithErrorResponse(request, error, bannerState.items)
                }

                override fun onSuccess(
                    result: BaseModel<List<NextBestAction<BannerContent>>>?,
                    request: Request?
                ) {
                    setShowProgress(false, "fetchBannerNba - onSuccess")
                    val list = result?.data

                    when {
                        // WARNING is checked before OK. It is always reported as an error tagged
                        // NO_DATA, even if data was returned.
                        result?.status == ResultStatus.WARNING -> {
                            Logger.debug("banner success with empty response", "CMA_LOG")
                            result.errorCodes = arrayListOf("NO_DATA")
                            errorHandler.postWithBody(
                                request,
                                ErrorFactory.getInstance().genericError(),
                                result,
                                bannerState.items
                            )
                        }

                        // All three conditions must hold. For example, an OK status with a list
                        // that fails isValidResponse falls to the generic error below.
                        list != null && result.status == ResultStatus.OK && list.isValidResponse() -> {
                            Logger.debug("banner success", "CMA_LOG")
                            bannerState.items.value = SuccessResult(list)
                        }

                        else -> {
                            Logger.debug("banner KO", "CMA_LOG")
                            errorHandler.postWithBody(
                                request,
                                ErrorFactory.getInstance().genericError(),
                                result,
                                bannerState.items
                            )
                        }
                    }
                }
            })
    }

    /**
     * The MutableLiveData itself is returned, so callers can observe it and also write to it.
     */
    override fun getBannerLiveData(): MutableLiveData<ResponseResult<List<NextBestAction<BannerContent>>>> =
        bannerState.items

    fun reset() = bannerState.clear()

    companion object {
        private val TAG = CmaRepository::class.simpleName
    }
}
