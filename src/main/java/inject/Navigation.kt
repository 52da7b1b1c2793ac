// Written from its callers (SupportFragment, FaqListFragment, and other screens that import
// inject.navigate), which this tree lacks: navigation by an action or destination id of the nav graph.
package inject

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun Fragment.navigate(@IdRes resId: Int) {
    findNavController().navigate(resId)
}

fun Fragment.navigateTo(@IdRes resId: Int) {
    findNavController().navigate(resId)
}
