/*
 * Mutable camera flags plus a photo Uri; every field starts false or null.
 */
package app.camera

import android.net.Uri

data class MnpState(
    var shouldShowCamera: Boolean = false,
    var shouldShowPhoto: Boolean = false,
    var isEsimChecked: Boolean = false,
    var photoUri: Uri? = null,
    var isNextEnabled: Boolean = false
)
