/*
 * Width choices for ImageDimension; Gson writes it as "default_".
 */
package it.dalvara.windmanager.model.landing

enum class ImageWidth {
    default_
}
