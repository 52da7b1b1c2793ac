/*
 * Constraint block that anchors an element's bottom edge to its parent's bottom, shared as a
 * stateless singleton.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainBottomToParentBottom : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(parent.bottom)
        }
    }
}
