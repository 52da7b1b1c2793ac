package app.model2

import subscription.LoadState

/**
 * model to define footer state
 */
data class FooterModel(
        val currentState: LoadState,
        val textRetry: String,
        val retry: () -> Unit
)
