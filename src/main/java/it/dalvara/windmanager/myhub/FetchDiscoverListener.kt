/*
 * Handles the discover reply that identifies the CPE and starts CPE info polling. A successful
 * reply stores cpeId on MyHubImpl, which every later fetch needs. It also records a pending
 * CPE_INFO tid when one came back, publishes the Cpe and schedules the fetch. Any other outcome is
 * logged and handed to the error handler against cpeLiveData.
 */
package it.dalvara.windmanager.myhub

import it.dalvara.windmanager.data.ServerErrorResponse
import it.dalvara.windmanager.data.Status
import it.dalvara.windmanager.data.WindServiceResponse
import it.dalvara.windmanager.errorhandler.ErrorMapManager
import it.dalvara.windmanager.myhub.model.Cpe
import it.dalvara.windmanager.myhub.model.EventType
import it.dalvara.windmanager.myhub.model.MyHubResult
import it.dalvara.windmanager.service.WindService
import it.dalvara.windmanager.service.rawmodel.BaseModel
import okhttp3.Request

class FetchDiscoverListener : WindService.WindServiceListener<BaseModel<Cpe>>() {
    lateinit var owner: MyHubImpl

    override fun onError(error: ServerErrorResponse, request: Request?) {
        if (request != null) {
            owner.reportServerError("v0/ch/cpe/modem/discover", request, error)
        }
        owner.mErrorHandler.onServerError(request, error, owner.liveData.cpeLiveData)
    }

    override fun onSuccess(rawCpe: BaseModel<Cpe>?, request: Request?) {
        // A null model and a non-OK status both land in the else branch.
        if (rawCpe?.status == Status.OK) {
            val cpe = rawCpe.data
            owner.cpeId = cpe?.cpeId

            // if there is an event, register it
            val tid = cpe?.event?.tid
            if (tid != null) {
                // register a new transaction
                owner.liveData.cpeInfoLiveData.value = Pair(MyHubResult.NEW, null)
                // Storing the tid before scheduleCpeInfoFetch makes that fetch wait the configured
                // delay and poll this transaction, instead of running at once without a tid.
                owner.putTransactionId(EventType.CPE_INFO, tid)
            }
            owner.liveData.cpeLiveData.value = WindServiceResponse(rawCpe.data)
            owner.scheduleCpeInfoFetch()
        } else {
            if (request != null) {
                val code = rawCpe?.httpStatus ?: ""
                val message = rawCpe?.messages?.firstOrNull()?.message ?: ""
                owner.postFirebaseError("v0/ch/cpe/modem/discover", request, code, message)
            }
            owner.mErrorHandler.onModelResponse(request, ErrorMapManager.instance.getErrorMap(), rawCpe, owner.liveData.cpeLiveData)
        }
    }
}
