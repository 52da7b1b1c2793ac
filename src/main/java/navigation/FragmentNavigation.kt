package navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Navigation helpers the screens call by these names (written from their callers): both follow the
 * nav graph action or destination id with optional arguments.
 */
fun Fragment.navigate(@IdRes id: Int, args: Bundle? = null) {
    findNavController().navigate(id, args)
}

fun Fragment.navigateTo(@IdRes id: Int, args: Bundle? = null) {
    findNavController().navigate(id, args)
}
