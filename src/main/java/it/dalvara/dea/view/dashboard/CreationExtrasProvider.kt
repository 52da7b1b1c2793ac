package it.dalvara.dea.view.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creation extras provider wraps a "creation extras" lambda. It gives consumers access
 * to the creation extras via an invoke operator method.
 *
 * @param provider Lambda that supplies the creation extras. May be null.
 * @param owner Lazy property delegate providing the ViewModel store owner.
 */
internal class CreationExtrasProvider(private val provider: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>)
    : () -> CreationExtras {

    /**
     * Order matters: an explicit provider wins, then the owner's defaults, then Empty, so the
     * result is never null. The owner Lazy is only resolved when no provider was passed.
     */
    override fun invoke(): CreationExtras = provider?.invoke()
        // Check if the owner provides default creation extras.
        ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        // Fallback if HasDefaultViewModelProviderFactory is not implemented and no delegate is provided.
        ?: CreationExtras.Empty
}
