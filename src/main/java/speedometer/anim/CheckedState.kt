/*
 * Returns the same single-element checked-state array on every call.
 */
package speedometer.anim

object CheckedState {

    private val CHECKED_STATE_SET = intArrayOf(
        android.R.attr.state_checked
    )

    fun getCheckedState(): IntArray {
        return CHECKED_STATE_SET
    }
}
