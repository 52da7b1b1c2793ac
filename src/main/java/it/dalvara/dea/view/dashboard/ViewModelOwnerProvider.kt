package it.dalvara.dea.view.dashboard

import androidx.lifecycle.ViewModelStoreOwner

/**
 * View model owner provider wraps a "view model owner" lambda. It gives consumers access
 * to the view model owner via an invoke operator method.
 *
 * @property provider Provider of the view model owner.
 * @constructor Create a provider with the provided view model owner provider.
 */
internal class ViewModelOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * The lambda runs on every call and nothing is cached, so each call may return a different
     * owner.
     */
    override fun invoke(): ViewModelStoreOwner = provider()
}
