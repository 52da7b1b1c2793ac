/*
 * Bridges ProtectionDataSource callbacks into LiveData for the current line. Each call reads the
 * line id, turns progress on and sends the request. Its listener turns progress off and posts a
 * SuccessResult or an error through ErrorReporter. Both profile calls share one LiveData in
 * stateHolder, so observers of either see both calls' results, while analytics gets a fresh
 * LiveData per call.
 */
package app.protection

import androidx.lifecycle.MutableLiveData
import protection.data.ProtectionDataSource
import basemodel.BaseModel
import app.customer.Line
import app.error2.ApiResponse
import app.error2.ResponseResult
import app.error2.ResultStatus
import app.error2.SuccessResult
import app.error3.ErrorFactory
import app.error3.ErrorReporter
import app.network2.GatewayService
import app.protection2.AnalyticsCluster
import app.protection2.ProtectionProfilesResponse
import app.protection2.PeriodType
import app.protection2.ProtectionCategory
import app.protection2.ProtectionProfile
import app.protection2.ProtectionProfileRequest
import app.protectionupdate.ProfileUpdateResult
import app.viewmodel.TopUpViewModelState
import okhttp3.Request

class ProtectionRepositoryImpl(
    private val lutechService: ProtectionDataSource,
    private val mErrorHandler: ErrorReporter,
    private val retrieveCurrentLine: () -> Line?,
    private val setShowProgress: (show : Boolean, tag: String) -> Unit,
) : ProtectionRepository {

    /**
     * Owns the single topUpState LiveData that both profile calls write to and return.
     */
    private val stateHolder = TopUpViewModelState()

    override fun setProtectionProfile(categoriesBlocked: List<ProtectionCategory>): MutableLiveData<ResponseResult<ProtectionProfilesResponse>> {
        // Without a current line nothing is sent, no progress is shown, and the shared LiveData is
        // returned holding whatever the last call left.
        val lineId = retrieveCurrentLine()?.id ?: return stateHolder.topUpState

        val blockedCategories = categoriesBlocked.map { it.getValue() }.toMutableList()

        val request = ProtectionProfileRequest(
            lineId, blockedCategories
        )

        // Reset before sending so observers are not left with the previous profile or error as
        // this call's answer; they see null first, then the outcome.
        stateHolder.topUpState.value = null

        // Each true here is matched by a false in onError or onSuccess, tagged with the same
        // operation name.
        setShowProgress(true, "setProtectionProfile")

        lutechService.setProtectionProfile(request, object : GatewayService.Listener<BaseModel<ProfileUpdateResult>> {
            override fun onError(error: ApiResponse, request: Request?) {
                setShowProgress(false, "setProtectionProfile - failure")

                mErrorHandler.postWithErrorResponse(
                    request, error, stateHolder.topUpState
                )
            }

            override fun onSuccess(result: BaseModel<ProfileUpdateResult>?, request: Request?) {
                setShowProgress(false, "setProtectionProfile - success")

                // An OK status alone counts as success; the response data is not read and the
                // profile is rebuilt from the request.
                if (result?.status == ResultStatus.OK) {
                    val categories: MutableList<String> =
                        categoriesBlocked.map { it.getValue() }.toMutableList()
                    // The confirmed profile carries the categories just sent, with 0 and an empty
                    // string for its other two fields, and becomes the only entry of the response.
                    val protectionProfile = ProtectionProfile(0, "", categories)
                    val paymentDetail = ProtectionProfilesResponse(arrayListOf(protectionProfile))
                    stateHolder.topUpState.value = SuccessResult(paymentDetail)
                } else {
                    // A null result or a non-OK status is posted as an error through ErrorReporter
                    // together with the raw result.
                    mErrorHandler.postWithBody(
                        request,
                        ErrorFactory.getInstance().createError(),
                        result,
                        stateHolder.topUpState)
                }
            }

        })
        // Returned at once; the outcome arrives later through the listener, so callers must
        // observe the LiveData rather than read its value.
        return stateHolder.topUpState
    }

    override fun getProtectionProfile(): MutableLiveData<ResponseResult<ProtectionProfilesResponse>> {
        val lineId = retrieveCurrentLine()?.id ?: return stateHolder.topUpState

        stateHolder.topUpState.value = null

        setShowProgress(true, "getProtectionProfile")

        lutechService.getProtectionProfile(lineId, object : GatewayService.Listener<BaseModel<ProtectionProfilesResponse?>> {
            override fun onError(error: ApiResponse, request: Request?) {
                setShowProgress(false, "getProtectionProfile - failure")

                mErrorHandler.postWithErrorResponse(
                    request, error, stateHolder.topUpState
                )
            }

            override fun onSuccess(result: BaseModel<ProtectionProfilesResponse?>?, request: Request?) {
                setShowProgress(false, "getProtectionProfile - success")
                val data = result?.data
                // Both non-null data and an OK status are required; an OK response without data is
                // reported as an error.
                if (data != null && result?.status == ResultStatus.OK) {
                    stateHolder.topUpState.value = SuccessResult(data)
                }else {
                    mErrorHandler.postWithBody(
                        request,
                        ErrorFactory.getInstance().createError(),
                        result,
                        stateHolder.topUpState)
                }

            }
        })

        return stateHolder.topUpState
    }

    override fun getAnalyticsCluster(intervalType: PeriodType): MutableLiveData<ResponseResult<AnalyticsCluster>> {
        // Each request answers on its own LiveData, so an answer for one period never reaches
        // the observers of another request, nor the profile results.
        val answer = MutableLiveData<ResponseResult<AnalyticsCluster>>()
        // Without a current line the fresh LiveData is returned and never receives a value.
        val lineId = retrieveCurrentLine()?.id ?: return answer

        setShowProgress(true, "getAnalyticsCluster")

        lutechService.getAnalyticsCluster(lineId, intervalType, object: GatewayService.Listener<BaseModel<AnalyticsCluster?>>{
            override fun onError(error: ApiResponse, request: Request?) {
                setShowProgress(false, "getAnalyticsCluster - failure")

                mErrorHandler.postWithErrorResponse(
                    request,error, answer
                )
            }

            override fun onSuccess(result: BaseModel<AnalyticsCluster?>?, request: Request?) {
                setShowProgress(false, "getAnalyticsCluster - success")
                val data = result?.data
                if (data != null && result?.status == ResultStatus.OK) {
                    answer.value = SuccessResult(data)
                }else {
                    mErrorHandler.postWithBody(
                        request,
                        ErrorFactory.getInstance().createError(),
                        result,
                        answer)
                }
            }

        })

        return answer
    }

    /**
     * Resets everything held by stateHolder, affecting the LiveData returned by the profile calls.
     */
    fun clearState() {
        stateHolder.clear()
    }

}
