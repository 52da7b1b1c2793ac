/*
 * Shares single SingleLiveEvent<Boolean> instances app-wide so separate components post and
 * observe the same events; errorEvent and dashboardEvent are var, so reassigning one leaves old
 * observers on the previous instance.
 */
package it.dalvara.dea.common

import it.dalvara.windmanager.SingleLiveEvent

object LiveEventManager {

    var active = false
    val authorizedEvent = SingleLiveEvent<Boolean>()
    val eimeReadyEvent = SingleLiveEvent<Boolean>()
    val chatEvent = SingleLiveEvent<Boolean>()
    val pushEvent = SingleLiveEvent<Boolean>()
    val loginEvent = SingleLiveEvent<Boolean>()
    val topupEvent = SingleLiveEvent<Boolean>()
    val logoutEvent = SingleLiveEvent<Boolean>()
    val alertEvent = SingleLiveEvent<Boolean>()
    var errorEvent = SingleLiveEvent<Boolean>()
    var dashboardEvent = SingleLiveEvent<Boolean>()

}
