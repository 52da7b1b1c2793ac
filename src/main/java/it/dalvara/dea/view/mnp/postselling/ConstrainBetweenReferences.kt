/*
 * Constraint block that pins an element's top to one reference's bottom and its bottom to
 * another's top, so its height fills the gap between them.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBetweenReferences(
    private val above: ConstrainedLayoutReference,
    private val below: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(above.bottom)
            bottom.linkTo(below.top)
            height = Dimension.fillToConstraints
        }
    }
}
