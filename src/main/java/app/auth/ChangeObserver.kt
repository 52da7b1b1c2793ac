/*
 * LiveData observer that accepts any value and ignores every change.
 */
package app.auth

import androidx.lifecycle.Observer

class ChangeObserver : Observer<Any?>{

    override fun onChanged(t: Any?) {
    }
}
