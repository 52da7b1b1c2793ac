/*
 * Callbacks for rejecting a selected file for its type or size.
 */
package it.midetra.adam.module.im.ui.components.utils

interface FileCallbackEvents {
  fun errorSelectFile()
  fun errorSelectFileMaxSize(fileMaxSize: String)
}
