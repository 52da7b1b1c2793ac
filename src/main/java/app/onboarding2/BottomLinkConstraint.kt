/*
 * Pins a constrained element's bottom edge to the parent's bottom edge.
 */
package app.onboarding2

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomLinkConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
