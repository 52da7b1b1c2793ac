/*
 * Reacts to a consent switch by copying its state into a LiveData and, when the switch is turned
 * off, asking the user to confirm in a two-button dialog. The LiveData and the FragmentManager are
 * both held through weak references. Both are lateinit, so they must be assigned before the first
 * change. Cancelling the dialog turns the switch back on and sets the LiveData to true.
 */
package it.dalvara.dea.view.profile.consents

import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import it.very.mobile.R
import app.helpers.logDebug
import it.dalvara.dea.view.common.TwoButtonsDialog
import java.lang.ref.WeakReference

class CheckedListener : CompoundButton.OnCheckedChangeListener {

    lateinit var liveDataRef: WeakReference<MutableLiveData<Boolean>>

    @StringRes
    var messageResId: Int = 0

    lateinit var fragmentManagerRef: WeakReference<FragmentManager>

    private fun updateLiveData(valueToSet: Boolean) = with(liveDataRef.get()) {
        this?.value = valueToSet
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        logDebug("onCheckedChanged $buttonView $isChecked")
        buttonView?.let {
            updateLiveData(isChecked)
            if (!isChecked) {
                val twoButtonsDialog = TwoButtonsDialog.newInstance(
                    it.context.getString(R.string.app_name),
                    it.context.getString(messageResId),
                    it.context.getString(R.string.confirm_button_dialog),
                    it.context.getString(R.string.cancel_button_dialog)
                )
                twoButtonsDialog.negativeCallback = {
                    buttonView.isChecked = true
                    updateLiveData(true)
                }
                // If the fragment manager has already been released, no dialog is shown. The
                // switch then stays off, and the LiveData keeps the false value set above.
                fragmentManagerRef.get()?.let { fragmentManager ->
                    twoButtonsDialog.show(fragmentManager, "consents_switch")
                }
            }
        }
    }
}
