/*
 * Two observable streams, one for incidents and one for alerts, each holding a WindResponse that
 * wraps a list.
 */
package it.dalvara.windmanager.isolve.livedata

import androidx.lifecycle.MutableLiveData
import it.dalvara.windmanager.data.WindResponse
import it.dalvara.windmanager.isolve.model.Incident
import it.dalvara.windmanager.isolve.model.IncidentAlert

internal class ISolveLiveData {

    val incidentsLiveData: MutableLiveData<WindResponse<List<Incident>>> = MutableLiveData()

    val alertsLiveData: MutableLiveData<WindResponse<List<IncidentAlert>>> = MutableLiveData()

    /**
     * Setting the values to null means observers receive null after a clear and must handle it.
     */
    fun clear() {
        incidentsLiveData.value = null
        alertsLiveData.value = null
    }
}
