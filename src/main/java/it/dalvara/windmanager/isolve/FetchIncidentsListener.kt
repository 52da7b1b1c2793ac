/*
 * Handles the incidents service callback and writes the result into the owner's incidentsLiveData.
 * Network errors go to onServerError. Replies that are null or whose status is not OK go to
 * onModelResponse with the shared error map.
 */
package it.dalvara.windmanager.isolve

import it.dalvara.windmanager.data.ServerErrorResponse
import it.dalvara.windmanager.data.Status
import it.dalvara.windmanager.data.WindServiceResponse
import it.dalvara.windmanager.errorhandler.ErrorMapManager
import it.dalvara.windmanager.isolve.model.IncidentResponse
import it.dalvara.windmanager.service.WindService
import it.dalvara.windmanager.service.rawmodel.BaseModel
import okhttp3.Request

internal class FetchIncidentsListener(private val outer: ISolveImpl) :
    WindService.WindServiceListener<BaseModel<IncidentResponse>>() {

    override fun onError(error: ServerErrorResponse, request: Request?) {
        outer.errorHandler.onServerError(request, error, outer.liveData.incidentsLiveData)
    }

    override fun onSuccess(result: BaseModel<IncidentResponse>?, request: Request) {
        if (result != null && result.status == Status.OK) {
            // An OK reply with null data or null incidents still posts an empty list rather than
            // an error.
            outer.liveData.incidentsLiveData.value = WindServiceResponse(result.data?.incidents ?: listOf())
        } else {
            outer.errorHandler.onModelResponse(request, ErrorMapManager.instance.errorMap, result, outer.liveData.incidentsLiveData)
        }
    }
}
