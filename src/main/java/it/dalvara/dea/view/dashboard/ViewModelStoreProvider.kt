package it.dalvara.dea.view.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * View model store provider wraps a "view model store" lambda. It gives consumers access to
 * the view model store via an invoke operator method.
 *
 * @param owner Lazy owner supplying the view model store.
 */
internal class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * Reading owner.value runs the Lazy initializer once; later calls reuse that owner and read
     * its store again.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
