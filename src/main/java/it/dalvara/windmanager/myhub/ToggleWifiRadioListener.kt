/*
 * Forwards the result of switching Wi-Fi on or off for a CPE band to MyHubImpl. The caller sets
 * owner, eventType and resultLiveData first. On success, handleGenericResponse validates the reply
 * and starts polling. On error, the band route is logged when a request exists and the result
 * becomes FAIL.
 */
package it.dalvara.windmanager.myhub

import androidx.lifecycle.MutableLiveData
import it.dalvara.windmanager.data.ServerErrorResponse
import it.dalvara.windmanager.myhub.model.Event
import it.dalvara.windmanager.myhub.model.EventType
import it.dalvara.windmanager.myhub.model.MyHubResult
import it.dalvara.windmanager.service.WindService
import it.dalvara.windmanager.service.rawmodel.BaseModel
import okhttp3.Request

class ToggleWifiRadioListener : WindService.WindServiceListener<BaseModel<Event>>() {
    lateinit var owner: MyHubImpl
    lateinit var eventType: EventType
    lateinit var resultLiveData: MutableLiveData<Pair<MyHubResult?, Any?>>

    override fun onError(error: ServerErrorResponse, request: Request?) {
        if (request != null) {
            owner.reportServerError("v0/ch/cpe/modem/cpe/{cpeId}/band/{bandMode}/wifi/{onoff}", request, error)
        }
        owner.removeTransactionId(eventType)
        owner.postFailure(resultLiveData)
    }

    /**
     * A reply whose type differs from eventType counts as a failure inside handleGenericResponse.
     */
    override fun onSuccess(result: BaseModel<Event>?, request: Request?) {
        owner.handleGenericResponse(eventType, resultLiveData, request, result, "v0/ch/cpe/modem/cpe/{cpeId}/band/{bandMode}/wifi/{onoff}")
    }
}
