/*
 * Listener that writes a will-configuration fetch result into its owner's live data and hands
 * failures to the owner's error handler.
 */
package it.dalvara.windmanager.will

import it.dalvara.windmanager.data.ServerErrorResponse
import it.dalvara.windmanager.data.Status
import it.dalvara.windmanager.data.WindServiceResponse
import it.dalvara.windmanager.errorhandler.ErrorMapManager
import it.dalvara.windmanager.service.WindService
import it.dalvara.windmanager.service.rawmodel.BaseModel
import it.dalvara.windmanager.will.model.WillConfigurationResponses
import okhttp3.Request

class FetchWillConfigurationListener(val owner: ContextualWillImpl)
        : WindService.WindServiceListener<BaseModel<List<WillConfigurationResponses>>>() {

    override fun onError(error: ServerErrorResponse, request: Request?) {
        owner.mErrorHandler.onServerError(request, error, owner.liveData.liveData)
    }

    override fun onSuccess(result: BaseModel<List<WillConfigurationResponses>>?, request: Request?) {
        // Success needs both a body and Status.OK; a null body or any other status goes to
        // onModelResponse with the shared error map instead.
        if (result != null && result.status == Status.OK) {
            // Assigning value is synchronous, which MutableLiveData allows only on the main
            // thread.
            owner.liveData.liveData.value =
                WindServiceResponse(result.data)
        } else {
            owner.mErrorHandler.onModelResponse(request, ErrorMapManager.getInstance().errorMap, result, owner.liveData.liveData)
        }
    }
}
