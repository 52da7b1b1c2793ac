/*
 * Observer that accepts any value, including null, and does nothing with it.
 */
package it.dalvara.dea.view

import androidx.lifecycle.Observer

class EmptyObserver : Observer<Any?> {
    override fun onChanged(t: Any?) {
    }
}
