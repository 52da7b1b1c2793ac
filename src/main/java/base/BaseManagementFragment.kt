// Written from its caller (the auto top-up management screen), which this tree lacks: its base
// over app.inject.BaseFragment, under the member that screen calls.
package base

import android.os.Bundle
import androidx.annotation.IdRes

abstract class BaseManagementFragment : app.inject.BaseFragment() {

    fun navigate(@IdRes directionId: Int, bundle: Bundle? = null) = navigateTo(directionId, bundle)
}
