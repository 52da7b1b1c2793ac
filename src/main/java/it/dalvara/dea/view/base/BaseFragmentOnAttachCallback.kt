/*
 * Acts as a function taking an OnBackPressedCallback that runs the wrapped lambda and ignores the
 * callback itself.
 */
package it.dalvara.dea.view.base

import androidx.activity.OnBackPressedCallback

class BaseFragmentOnAttachCallback(val action: () -> Unit) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        action.invoke()
    }
}
