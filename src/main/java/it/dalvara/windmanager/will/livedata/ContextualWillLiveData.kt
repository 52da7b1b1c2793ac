/*
 * Wraps one observable holder for will-configuration responses; clear sets it to null, which
 * observers receive as a value.
 */
package it.dalvara.windmanager.will.livedata

import androidx.lifecycle.MutableLiveData
import it.dalvara.windmanager.data.WindResponse
import it.dalvara.windmanager.will.model.WillConfigurationResponses

class ContextualWillLiveData() {
    val liveData = MutableLiveData<WindResponse<List<WillConfigurationResponses>>>()

    fun clear() {
        liveData.value = null
    }
}
