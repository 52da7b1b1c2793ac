/*
 * Handles the toggle reply for the second meshed interface. It passes false so that the tid and
 * the result go to MyHubImpl's second slot, which publishPendingResults pairs with the first.
 */
package it.dalvara.windmanager.myhub

import it.dalvara.windmanager.data.ServerErrorResponse
import it.dalvara.windmanager.myhub.model.Event
import it.dalvara.windmanager.myhub.model.MyHubResult
import it.dalvara.windmanager.service.WindService
import it.dalvara.windmanager.service.rawmodel.BaseModel
import okhttp3.Request

class ToggleMeshedWifiInterfaceSecondListener : WindService.WindServiceListener<BaseModel<Event>>() {
    lateinit var owner: MyHubImpl

    override fun onError(error: ServerErrorResponse, request: Request?) {
        if (request != null) {
            owner.reportServerError("v0/ch/cpe/modem/toggle/wifi/{cpeId}/interface/{interfaceIndex}/{onoff}", request, error)
        }
        // An error leaves secondTid unset, so no poll starts for this interface and the pair
        // cannot be emitted until a tid is stored.
        owner.secondResult = MyHubResult.FAIL
    }

    override fun onSuccess(result: BaseModel<Event>?, request: Request?) {
        owner.handleToggleWifiResponse(false, request, result)
    }
}
