/*
 * Lists the brands a selection can hold, including a no-brand value.
 */
package app.brand

enum class Brand {
    ONEBRAND, DEA, NO_BRAND
}
