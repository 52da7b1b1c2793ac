/*
 * Tracks asynchronous modem events. A request returns a transaction id, which is stored per
 * EventType and polled on a scheduled pool until the event finishes, and each result is posted to
 * a LiveData in MyHubLiveData. Listener classes call handleGenericResponse or
 * handleToggleWifiResponse, and these schedule fetches that reschedule themselves while the status
 * is pending. A meshed Wi-Fi toggle keeps a tid and a result per interface and emits them as one
 * pair once all four are set. cpeId must come from the discover reply before any fetch runs.
 */
package it.dalvara.windmanager.myhub

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import it.dalvara.windmanager.data.FirebaseError
import it.dalvara.windmanager.data.ServerErrorResponse
import it.dalvara.windmanager.data.Status
import it.dalvara.windmanager.errorhandler.WindErrorHandler
import it.dalvara.windmanager.errorhandler.WindErrorHandlerImpl
import it.dalvara.windmanager.model.main.Line
import it.dalvara.windmanager.model.profile.configuration.HeaderHelper
import it.dalvara.windmanager.myhub.db.MyHubRepositoryImpl
import it.dalvara.windmanager.myhub.livedata.MyHubLiveData
import it.dalvara.windmanager.myhub.model.Event
import it.dalvara.windmanager.myhub.model.EventResponse
import it.dalvara.windmanager.myhub.model.EventStatus
import it.dalvara.windmanager.myhub.model.EventType
import it.dalvara.windmanager.myhub.model.MyHubResult
import it.dalvara.windmanager.myhub.model.isFinished
import it.dalvara.windmanager.myhub.model.isPending
import it.dalvara.windmanager.myhub.model.toMyHubResult
import it.dalvara.windmanager.myhub.service.MyHubService
import it.dalvara.windmanager.service.WindService
import it.dalvara.windmanager.service.rawmodel.BaseModel
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Request

/**
 * getDelayConfiguration reads verifyEventDelayFallback as seconds for every event type, so a value
 * of 5 gives one poll every 5 seconds.
 */
class MyHubImpl(context: Context,
                val verifyEventDelayFallback: Int,
                val myHubService: MyHubService,
                val mErrorHandler: WindErrorHandler,
                val retrieveCurrentLine: () -> Line): MyHub {
    /**
     * The pool has ten core threads, so delayed fetches for different events can run at the same
     * time.
     */
    val scheduler = Executors.newScheduledThreadPool(10)
    val liveData = MyHubLiveData()

    init {
        // the repository is created but not kept
        MyHubRepositoryImpl(context)
    }

    /**
     * Holds at most one pending tid per EventType. A present entry makes scheduleFetchGenericEvent
     * delay the next fetch; an absent one makes it fetch at once.
     */
    val transactionIds = HashMap<EventType, String>()
    /**
     * Set by FetchDiscoverListener on a successful discover. While it is null, fetchGenericEvent
     * and fetchMeshedWifi return without calling the service, and scheduleFetchGenericEvent does
     * nothing.
     */
    var cpeId: String? = null

    /**
     * Tid and result for the interface flagged isInterfaceIdx1 (first) and for the other one
     * (second) of a meshed toggle. publishPendingResults emits only when all four are non-null,
     * then clears them.
     */
    var firstTid: String? = null
    var firstResult: MyHubResult? = null
    var secondTid: String? = null
    var secondResult: MyHubResult? = null

    /**
     * fetchMeshedWifi calls back here with the same tid while the status is WAITING, so each
     * interface keeps polling at the TOGGLE_WIFI delay.
     */
    fun scheduleMeshedWifiFetch(isInterfaceIdx1: Boolean, transactionId: String) {
        val delayConfiguration = getDelayConfiguration(EventType.TOGGLE_WIFI)
        scheduler.schedule(Runnable {
            fetchMeshedWifi(isInterfaceIdx1, transactionId) }, delayConfiguration.first, delayConfiguration.second)
    }

    fun getTransactionId(eventType: EventType) = transactionIds[eventType]

    /**
     * Only OK goes on to handleEventResponse to pick the payload; any other MyHubResult is posted
     * as it is, with null data.
     */
    fun dispatchEventResult(eventType: EventType, eventResult: MyHubResult, resultData: EventResponse,
                            resultLiveData: MutableLiveData<Pair<MyHubResult?, Any?>>) {
            when(eventResult){
                MyHubResult.OK -> handleEventResponse(eventType, resultData, resultLiveData)
                else -> resultLiveData.value = Pair(eventResult, null)
            }
    }

    /**
     * A NEW event with a tid stores that interface's tid and starts polling for it. An error is
     * reported only when no payload came back. A payload with an empty tid or a non-NEW status is
     * dropped without storing a result.
     */
    fun handleToggleWifiResponse(isInterfaceIdx1: Boolean, request: Request?, result: BaseModel<Event>?){
        // A reply with a non-OK status is treated like one with no payload.
        val data = if(result?.status == Status.OK) result.data else null
        val tid = data?.tid
        val status = data?.status
        if(!tid.isNullOrEmpty() && EventStatus.NEW == status){
            if(isInterfaceIdx1) firstTid = tid else secondTid = tid
            scheduleMeshedWifiFetch(isInterfaceIdx1, tid)
        }else if(data == null && request != null){
            val code = result?.httpStatus ?: ""
            val message = result?.messages?.firstOrNull()?.message ?: ""
            postFirebaseError("v0/ch/cpe/modem/toggle/wifi/{cpeId}/interface/{interfaceIndex}/{onoff}", request, code, message)
        }
    }

    /**
     * Reading each field once into a local lets the null checks smart-cast, and the emitted pair
     * uses exactly the values that were checked.
     */
    @Synchronized
    fun publishPendingResults(){
        val firstTid = this.firstTid
        val secondTid = this.secondTid
        val firstResult = this.firstResult
        val secondResult = this.secondResult
        if(firstTid != null && firstResult != null && secondTid != null && secondResult != null) {
            liveData.bandPairEvent.value =
                    Pair(Pair(firstTid, firstResult), Pair(secondTid, secondResult))
            clearMeshResults()
        }
    }

    /**
     * Shared success path for the single-event listeners. Polling starts only when the reply
     * carries a non-empty tid, its type equals eventType and its status is NEW, so a NEW reply of
     * another type counts as a failure. Every other case posts FAIL to the given LiveData and is
     * also logged when no payload came back.
     */
    fun handleGenericResponse(eventType: EventType,
                              liveData: MutableLiveData<Pair<MyHubResult?, Any?>>,
                              request: Request?, result: BaseModel<Event>?, pathUrl: String) {
        val data = if(result?.status == Status.OK) result.data else null
        val tid = data?.tid
        val type = data?.type
        val status = data?.status

        if (!tid.isNullOrEmpty() && eventType == type && EventStatus.NEW == status) {
            putTransactionId(eventType, tid)
            // This sees the tid just stored, so the first poll waits the configured delay rather
            // than running immediately.
            scheduleFetchGenericEvent(eventType)
        } else {
            if(data == null && request != null){
                val code = result?.httpStatus ?: ""
                val message = result?.messages?.firstOrNull()?.message ?: ""
                postFirebaseError(pathUrl, request, code, message)
            }
            postFailure(liveData)
        }
    }

    /**
     * Checks the payload in a fixed order, cpeInfo, then cpeDevice, then event, and posts the
     * first one present with OK. cpeInfo and cpeDevice clear the tid of their own type, whatever
     * eventType is. If all three are null, nothing is posted.
     */
    fun handleEventResponse(eventType: EventType, resultData: EventResponse, resultLiveData: MutableLiveData<Pair<MyHubResult?, Any?>>) {
        // if cpe info
        resultData.cpeInfo?.let {
            removeTransactionId(EventType.CPE_INFO)
            resultLiveData.value = Pair(MyHubResult.OK, it)
            return
        }

        // cpeDeviceConnected
        resultData.cpeDevice?.let {
            removeTransactionId(EventType.CPE_DEVICE)
            resultLiveData.value = Pair(MyHubResult.OK, it)
            return
        }

        resultData.event?.let {
            removeTransactionId(eventType)
            resultLiveData.value = Pair(MyHubResult.OK, it)
            return
        }
    }

    fun postFailure(liveData: MutableLiveData<Pair<MyHubResult?, Any?>>){
        liveData.value = Pair(MyHubResult.FAIL, null)
    }

    /**
     * Each interface's poll stores its final result here. The pair is emitted by whichever of the
     * two finishes second, provided both tids were stored.
     */
    fun storeMeshResult(isInterfaceIdx1: Boolean, result: MyHubResult){
        if(isInterfaceIdx1){
            firstResult = result
        }else{
            secondResult = result
        }
        // publish value
        publishPendingResults()
    }

    /**
     * eventType is not consulted: every event waits verifyEventDelayFallback seconds.
     */
    fun getDelayConfiguration(eventType: EventType): Pair<Long, TimeUnit> = Pair(verifyEventDelayFallback.toLong(), TimeUnit.SECONDS)

    /**
     * Makes one poll of an event's state. With no stored tid, the event's LiveData is reset to
     * null and the call goes out without a tid, and the reply's event then supplies the tid to
     * keep. A finished status drops the tid; an unfinished one with a tid stores it and, if
     * pending, schedules the next poll. The result is dispatched either way, and a reply without
     * an event is treated as a direct payload.
     */
    fun fetchGenericEvent(eventType: EventType){
        val cpeId = this.cpeId ?: return

        val transactionId = getTransactionId(eventType)
        // nullify the result
        if(transactionId.isNullOrBlank()){
            liveData[eventType].value = null
        }

        myHubService.sendEvent(eventType, cpeId, transactionId, object: WindService.WindServiceListener<BaseModel<EventResponse>>(){
            override fun onSuccess(result: BaseModel<EventResponse>?, request: Request?) {
                val liveDataResult = liveData[eventType]
                val data = if(result?.status == Status.OK) result.data else null
                if(data != null) {
                    val event = data.event
                    if(event != null) {
                        val eventResult = event.status.toMyHubResult()
                        val tid = event.tid

                        if (event.status.isFinished()) {
                            removeTransactionId(eventType)
                        } else if (tid != null) {
                            putTransactionId(eventType, tid)

                            // we successfully registered an event, check if the event needs polling
                            if (event.status.isPending()) {
                                // keep calling every certain seconds
                                scheduleFetchGenericEvent(eventType)
                            }
                        }

                        dispatchEventResult(eventType, eventResult, data, liveDataResult)
                    }else{
                        handleEventResponse(eventType, data, liveDataResult)
                    }
                }else{
                    if(request != null){
                        val code = result?.httpStatus ?: ""
                        val message = result?.messages?.firstOrNull()?.message ?: ""
                        postFirebaseError("v0/ch/cpe/modem/{event}", request, code, message)
                    }
                    postFailure(liveDataResult)
                }
            }

            override fun onError(error: ServerErrorResponse, request: Request?) {
                if(request != null){
                    reportServerError("v0/ch/cpe/modem/{event}", request, error)
                }
                removeTransactionId(eventType)
                postFailure(liveData[eventType])
            }

        })
    }

    /**
     * Makes one poll of a meshed toggle for one interface. OK, FAIL and EXPIRED store the mapped
     * result, and WAITING schedules another poll with the same tid. Any other status, a missing
     * status, a missing payload or an error stores FAIL, so every reply either stores a result or
     * reschedules.
     */
    fun fetchMeshedWifi(isInterfaceIdx1: Boolean, transactionId: String) {
        val cpeId = this.cpeId ?: return
        myHubService.sendEvent(EventType.TOGGLE_WIFI, cpeId, transactionId, object: WindService.WindServiceListener<BaseModel<EventResponse>>(){
            override fun onSuccess(result: BaseModel<EventResponse>?, request: Request?) {
                val data = if(result?.status == Status.OK) result.data else null
                if(data != null) {
                    val status = data.event?.status
                    if(status != null) {
                        when (status) {
                            EventStatus.OK, EventStatus.FAIL, EventStatus.EXPIRED -> {
                                storeMeshResult(isInterfaceIdx1, status.toMyHubResult())
                            }
                            EventStatus.WAITING -> {
                                scheduleMeshedWifiFetch(isInterfaceIdx1, transactionId)
                            }
                            else -> storeMeshResult(isInterfaceIdx1, MyHubResult.FAIL)
                        }
                    }else{
                        storeMeshResult(isInterfaceIdx1, MyHubResult.FAIL)
                    }
                }else{
                    if(request != null){
                        val code = result?.httpStatus ?: ""
                        val message = result?.messages?.firstOrNull()?.message ?: ""
                        postFirebaseError("v0/ch/cpe/modem/{event}", request, code, message)
                    }
                    storeMeshResult(isInterfaceIdx1, MyHubResult.FAIL)
                }
            }

            override fun onError(error: ServerErrorResponse, request: Request?) {
                if(request != null){
                    reportServerError("v0/ch/cpe/modem/{event}", request, error)
                }
                storeMeshResult(isInterfaceIdx1, MyHubResult.FAIL)
                publishPendingResults()
            }
        })
    }

    /**
     * Converts the ServerErrorResponse status and message to strings with toString and logs them
     * through postFirebaseError.
     */
    fun reportServerError(path: String, request: Request, serverErrorResponse: ServerErrorResponse){
        postFirebaseError(path, request, serverErrorResponse.status.toString(), serverErrorResponse.message.toString())
    }

    /**
     * Builds a FirebaseError from the request's error tag, the stack name, device manufacturer and
     * model, the HTTP code and message, the encoded query, the body's toString, and the route
     * template both as given and under api/. It then posts the error to firebaseErrorEvent.
     */
    fun postFirebaseError(path: String, request: Request, httpCode: String, message: String){
        val firebaseError = FirebaseError("",
                WindErrorHandlerImpl.buildErrorTag(request),
                HeaderHelper.instance.getStackName(),
                "6.1.0-RC12",
                "${Build.MANUFACTURER}_${Build.MODEL}",
                httpCode,
                message,
                httpCode,
                "My Hub Error",
                request.url.encodedQuery ?: "",
                request.body.toString(),
                "",
                "",
                path,
                "api/" + path)

        liveData.firebaseErrorEvent.value = firebaseError
    }

    fun putTransactionId(eventType: EventType, tid: String){
        transactionIds[eventType] = tid
    }

    fun removeTransactionId(eventType: EventType){
        transactionIds.remove(eventType)
    }

    /**
     * Forgets the CPE, all pending tids and the LiveData values. The mesh toggle fields are left
     * as they are, and fetches already queued on the scheduler return at once because cpeId is
     * null.
     */
    override fun reset(){
        cpeId = null
        transactionIds.clear()
        liveData.clear()
    }

    fun clearMeshResults(){
        firstTid = null
        firstResult = null
        secondTid = null
        secondResult = null
    }

    override fun scheduleCpeInfoFetch() {
        scheduleFetchGenericEvent(EventType.CPE_INFO)
    }

    /**
     * With no tid for the type, the fetch runs at once on the calling thread. With a tid, it runs
     * on the scheduler after the delay, for example 10 seconds if verifyEventDelayFallback is 10.
     */
    fun scheduleFetchGenericEvent(eventType: EventType) {
        if(cpeId != null) {
            // se non ho una transaction id, devo fare una fetch subito
            if (getTransactionId(eventType) == null) {
                fetchGenericEvent(eventType)
            } else {
                // se ho una transaction id, devo fare una fetch in delay
                val delayConfiguration = getDelayConfiguration(eventType)
                scheduler.schedule(Runnable {
                    fetchGenericEvent(eventType)
                }, delayConfiguration.first, delayConfiguration.second)
            }
        }
    }
}
