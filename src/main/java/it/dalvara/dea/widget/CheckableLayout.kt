/*
 * A FrameLayout that is Checkable through one private flag. Whenever its drawable state is built
 * while the flag is set, the checked state from CheckedState is merged in, so state-list drawables
 * on it can show the checked look.
 */
package it.dalvara.dea.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout
import app.helpers.logDebug
import speedometer.anim.CheckedState

class CheckableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {
    private var checked = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        logDebug("ttt ${this}", "FFF")
        // One extra slot is asked for so that mergeDrawableStates has room at the free tail of the
        // array for the checked state.
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, CheckedState.getCheckedState())
        }
        return drawableState
    }

    override fun isChecked(): Boolean = checked
    override fun setChecked(checked: Boolean) {
        this.checked = checked;
    }

    override fun toggle() {
        checked = !checked
    }
}
