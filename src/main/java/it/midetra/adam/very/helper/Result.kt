/*
 * One-shot callback: whichever of success or failure is called first is delivered, and every later
 * call is ignored.
 */
package it.midetra.adam.very.helper

abstract class Result<T, S> {

    private var valid = true

    abstract fun onSuccess(item: T)

    abstract fun onFail(e: S)

    fun success(item: T) {

        if (valid) {
            onSuccess(item) // Triggers onSuccess
            valid = false
        }
    }

    fun failure(e: S) {

        if (valid) {
            onFail(e) // Triggers onFail
            valid = false
        }
    }

}
