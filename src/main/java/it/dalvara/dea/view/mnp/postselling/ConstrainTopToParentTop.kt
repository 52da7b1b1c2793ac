/*
 * Constraint block that anchors an element's top edge to its parent's top, shared as a singleton.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopToParentTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
        }
    }
}
