/*
 * Central holder of the hub's LiveData streams. Call results go into cpeLiveData, cpeInfoLiveData
 * and cpeDevicesLiveData, and command outcomes go into SingleLiveEvent fields, each paired with
 * the MyHubResult that produced it. Callers look up a stream by EventType through get or
 * getLiveDataFor and set a value into it, and clear empties the streams. Setting value on these
 * objects must happen on the main thread, so clear has to run there.
 */
package it.dalvara.windmanager.myhub.livedata

import androidx.lifecycle.MutableLiveData
import it.dalvara.windmanager.SingleLiveEvent
import it.dalvara.windmanager.data.FirebaseError
import it.dalvara.windmanager.data.WindResponse
import it.dalvara.windmanager.myhub.model.Cpe
import it.dalvara.windmanager.myhub.model.CpeDevicesConnected
import it.dalvara.windmanager.myhub.model.CpeInfo
import it.dalvara.windmanager.myhub.model.Event
import it.dalvara.windmanager.myhub.model.EventType
import it.dalvara.windmanager.myhub.model.MyHubResult

class MyHubLiveData {

  // LiveData per i risultati asincroni ottenuti dalle chiamate
  val cpeLiveData = MutableLiveData<WindResponse<Cpe>?>()
  /**
   * The CpeInfo inside the pair may be null, while cpeDevicesLiveData always needs a
   * CpeDevicesConnected.
   */
  val cpeInfoLiveData = MutableLiveData<Pair<MyHubResult, CpeInfo?>?>()
  val cpeDevicesLiveData = MutableLiveData<Pair<MyHubResult, CpeDevicesConnected>?>()

  /**
   * LiveData per gli eventi in arrivo
   * - insieme ai dati restituisce anche l'indicazione della chiamata che li ha generati
   */
  val rebootCpeEvent = SingleLiveEvent<Pair<MyHubResult, Event>?>()
  val factoryResetEvent = SingleLiveEvent<Pair<MyHubResult, Event>?>()
  val resetCpeUiPwdEvent = SingleLiveEvent<Pair<MyHubResult, Event>?>()
  val changeMeshWifiEvent = SingleLiveEvent<Pair<MyHubResult, Event>?>()
  val changeWifiAccessEvent = SingleLiveEvent<Pair<MyHubResult, Event>?>()
  val toggleWifiRadioEvent = SingleLiveEvent<Pair<MyHubResult, Event>?>()
  val toggleWifiEvent = SingleLiveEvent<Pair<MyHubResult, Event>?>()
  val wifiSplitBandsEvent = SingleLiveEvent<Pair<MyHubResult, Event>?>()

  /**
   * Coppia di coppie (String, MyHubResult)
   */
  val bandPairEvent = SingleLiveEvent<Pair<Pair<String, MyHubResult>, Pair<String, MyHubResult>>>()

  /**
   * LiveData per gli errori firebase
   */
  val firebaseErrorEvent = SingleLiveEvent<FirebaseError>()

  /**
   * Only the cpeLiveData assignment depends on clearDiscover; bandPairEvent and firebaseErrorEvent
   * stay untouched in both cases.
   */
  fun clear(clearDiscover : Boolean = true) {
    if(clearDiscover)
	  cpeLiveData.value = null
    cpeInfoLiveData.value = null
    cpeDevicesLiveData.value = null
    rebootCpeEvent.resetPending()
    rebootCpeEvent.value = null
    factoryResetEvent.resetPending()
    factoryResetEvent.value = null
    resetCpeUiPwdEvent.resetPending()
    resetCpeUiPwdEvent.value = null
    changeMeshWifiEvent.resetPending()
    changeMeshWifiEvent.value = null
    changeWifiAccessEvent.resetPending()
    changeWifiAccessEvent.value = null
    toggleWifiRadioEvent.resetPending()
    toggleWifiRadioEvent.value = null
    toggleWifiEvent.resetPending()
    toggleWifiEvent.value = null
    wifiSplitBandsEvent.resetPending()
    wifiSplitBandsEvent.value = null
  }

  /**
   * The cast is unchecked and always succeeds under erasure, so callers must set a payload that
   * matches the field's real element type, for example a CpeInfo? for CPE_INFO.
   */
  @Suppress("UNCHECKED_CAST")
  operator fun get(eventType: EventType) = getLiveDataFor(eventType) as MutableLiveData<Pair<MyHubResult?, Any?>>

  /**
   * The when has no else, so it covers every EventType; cpeLiveData, bandPairEvent and
   * firebaseErrorEvent have no EventType and can only be reached by field name.
   */
  fun getLiveDataFor(eventType: EventType): MutableLiveData<*> = when (eventType) {
    EventType.CPE_INFO -> cpeInfoLiveData
    EventType.CPE_DEVICE -> cpeDevicesLiveData
    EventType.REBOOT_CPE -> rebootCpeEvent
    EventType.FACTORY_RESET -> factoryResetEvent
    EventType.RESET_CPE_UI_PWD -> resetCpeUiPwdEvent
    EventType.CHANGE_MESH_WIFI -> changeMeshWifiEvent
    EventType.CHANGE_WIFI_ACCESS -> changeWifiAccessEvent
    EventType.TOGGLE_WIFI_RADIO -> toggleWifiRadioEvent
    EventType.TOGGLE_WIFI -> toggleWifiEvent
    EventType.WIFI_SPLIT_BANDS -> wifiSplitBandsEvent
  }
}
