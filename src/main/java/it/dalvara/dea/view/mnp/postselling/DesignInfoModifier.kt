/*
 * Semantics block that exposes the constraint layout measurer as the receiver's design info
 * provider, so tooling reading these semantics can query layout design information.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class DesignInfoModifier(
    private val measurer: Measurer
) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {

    override fun invoke(propertyReceiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        propertyReceiver.designInfoProvider = measurer
    }
}
