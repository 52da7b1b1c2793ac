/*
 * Runs the wrapped lambda on each click, ignoring which view was clicked.
 */
package it.dalvara.dea.view.base

import android.view.View

class BaseFragmentAltBarActionListener(val action: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        action.invoke()
    }
}
