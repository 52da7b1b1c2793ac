/*
 * Lists five load states, including separate initial and initial-error values.
 */
package subscription

enum class LoadState {
    DONE, LOADING, ERROR, INITIAL_ERROR, INITIAL
}
