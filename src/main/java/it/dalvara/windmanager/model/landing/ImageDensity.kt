/*
 * Declares one image density, default, whose lowercase name is kept as written.
 */
package it.dalvara.windmanager.model.landing

enum class ImageDensity {
    default
}
