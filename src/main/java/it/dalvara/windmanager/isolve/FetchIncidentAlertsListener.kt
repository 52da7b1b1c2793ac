/*
 * Handles the incident-alerts service callback and publishes the outcome into the owner's
 * alertsLiveData. Transport failures go to the error handler's onServerError. A successful call
 * posts the alert list only if both data and OK status are present. Any other reply, including a
 * null result, goes to onModelResponse with the shared error map.
 */
package it.dalvara.windmanager.isolve

import it.dalvara.windmanager.data.ServerErrorResponse
import it.dalvara.windmanager.data.Status
import it.dalvara.windmanager.data.WindServiceResponse
import it.dalvara.windmanager.errorhandler.ErrorMapManager
import it.dalvara.windmanager.isolve.model.IncidentAlertResponse
import it.dalvara.windmanager.service.WindService
import it.dalvara.windmanager.service.rawmodel.BaseModel
import okhttp3.Request

internal class FetchIncidentAlertsListener(private val outer: ISolveImpl) :
    WindService.WindServiceListener<BaseModel<IncidentAlertResponse>>() {

    override fun onError(error: ServerErrorResponse, request: Request?) {
        outer.errorHandler.onServerError(request, error, outer.liveData.alertsLiveData)
    }

    override fun onSuccess(result: BaseModel<IncidentAlertResponse>?, request: Request) {
        // This check is stricter than FetchIncidentsListener, which accepts a null data field.
        if (result?.data != null && result.status == Status.OK) {
            // Assigning value on MutableLiveData must happen on the main thread. The fallback
            // covers Gson leaving alerts null.
            outer.liveData.alertsLiveData.value = WindServiceResponse(result.data?.alerts ?: listOf())
        } else {
            outer.errorHandler.onModelResponse(request, ErrorMapManager.instance.errorMap, result, outer.liveData.alertsLiveData)
        }
    }
}
