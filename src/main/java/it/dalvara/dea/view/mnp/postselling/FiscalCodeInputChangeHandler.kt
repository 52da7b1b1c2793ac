/*
 * Text-change callback that first stores the typed value in the form state, then pushes that
 * updated field to the capture view model.
 */
package it.dalvara.dea.view.mnp.postselling

import app.camera.MnpFiscalCodeState

private class FiscalCodeInputChangeHandler(
    private val state: MnpFiscalCodeState,
    private val fragment: MnpCaptureFiscalCodeFragment
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.fiscalCode.value = value
        fragment.getCaptureViewModel().updateCameraState(
            fiscalCode = state.fiscalCode
        )
    }
}
