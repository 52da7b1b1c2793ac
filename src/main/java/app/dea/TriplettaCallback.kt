/*
 * Publishes the hashed tripletta outcome as true or false on TriplettaHelper's shared live data;
 * setting value requires the main thread.
 */
package app.dea

import it.midetra.adam.very.helper.Result
import it.midetra.eime.core.services.logging.AdamLogger

class TriplettaCallback : Result<Any, Any>() {

    override fun onSuccess(value: Any) {
        TriplettaHelper.resultLiveData.value = true
    }

    override fun onFail(value: Any) {
        AdamLogger.e("EimeHelper", "Load Hashed Tripletta error")
        TriplettaHelper.resultLiveData.value = false
    }
}
