/*
 * Turns the contract response from the graph service into separate LiveData values for a SIM
 * details screen. The fields are filled as a side effect of the jalsaLiaState mapping, so the
 * screen must observe jalsaLiaState for any of them to update. Only the first line of the contract
 * is read, and selectedLineId picks which of its options supplies the activation date.
 */
package it.dalvara.dea.view.profile.jalsalia

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.customer.Contract
import app.customer.Line
import app.delegate.GraphService
import app.error2.ResponseResult
import app.helpers.formatDate
import app.helpers.isResponseService
import app.util.TextFormatter

class JalsaLiaViewModel(application: Application, private val deaManager: GraphService) : AndroidViewModel(application) {

    // LiveData for SIM details
    val lineNumber = MutableLiveData<String>()
    val customerName = MutableLiveData<String>()
    val expiryDate = MutableLiveData<String>()
    val activationDate = MutableLiveData<String>()

    // LiveData for SIM information
    val iccid = MutableLiveData<String>()
    val simType = MutableLiveData<String>()
    val puk = MutableLiveData<String>()
    val isEsim = MutableLiveData<Boolean>(false)
    val showWarning = MutableLiveData<Boolean>(false)

    /**
     * Read against each option's itemUUID only while a response is being mapped, so changing it
     * later does not re-run the mapping until the service emits again.
     */
    val selectedLineId = MutableLiveData<String>("")

    /**
     * The mapping block runs only while jalsaLiaState has an active observer. It fills the LiveData
     * fields above as a side effect, and the emitted value itself is Unit.
     */
    val jalsaLiaState: LiveData<Unit> = deaManager.category.map { response: ResponseResult<Contract> ->
        if (response.isResponseService() && response.data != null) {
            val result = response.data
            // A contract with no lines skips every assignment below, leaving each field at its
            // previous value.
            val line = result?.lines?.firstOrNull()
            if (line != null) {
                lineNumber.value = line.id

                customerName.value = result.status

                // Reformats the SIM expiry from year-month-day into day, full month name and year.
                expiryDate.value = formatDate(line.simCard?.expirationDate, "yyyy-MM-dd", "d MMMM yyyy")
                try {
                    val innerOptions = line.options
                    if (innerOptions.isNotEmpty()) {
                        val firstOption = innerOptions[0]
                        // Picks the option whose itemUUID matches selectedLineId, and falls back
                        // to the first option when none matches.
                        val options = innerOptions.filter { it.itemUUID == selectedLineId.value }
                        activationDate.value = formatDate(
                            (if (options.isNotEmpty()) options[0] else firstOption).renewalDate,
                            "yyyy-MM-dd",
                            "d MMMM yyyy"
                        )
                    }
                } catch (ignored: Throwable) {
                    // the activation date is left unchanged when the options can't be read
                }

                iccid.value = line.simCard?.id

                // The comparison ignores case and is false for a null format, so a missing SIM
                // card takes the standard branch with the warning hidden.
                if (line.simCard?.simFormat.equals("eSim", ignoreCase = true)) {
                    simType.value = line.simCard?.simFormat
                    isEsim.value = true
                    showWarning.value = true
                } else {
                    simType.value = "SIM standard"
                    isEsim.value = false
                    showWarning.value = false
                }

                puk.value = line.simCard?.puk
            }
        }
    }

    val customerData: LiveData<Line> get() = deaManager.selectedContact

    fun formatLineId(lineId: String?): String? {
        // Null input yields an empty string instead of reaching the formatter.
        return if (lineId != null) TextFormatter.instance.formatLineId(lineId) else ""
    }
}
