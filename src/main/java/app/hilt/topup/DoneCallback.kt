/*
 * Callback with one no-argument method, onDone, for signalling completion.
 */
package app.hilt.topup

interface DoneCallback {
    fun onDone()
}
