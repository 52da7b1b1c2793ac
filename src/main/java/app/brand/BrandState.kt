/*
 * Keeps one process-wide brand selection, created lazily through getInstance, which starts as
 * NO_BRAND.
 */
package app.brand

class BrandState private constructor() {

    companion object {
        private val lazyInstance = lazy { Holder.brandState }

        fun getInstance() : BrandState {
            return lazyInstance.value
        }
    }

    private var brand: Brand? = Brand.NO_BRAND

    fun getBrand(): Brand? = brand

    /**
     * Stores the brand, then returns its name, or an empty string for NO_BRAND.
     */
    fun selectBrand(brand: Brand): String {
        this.brand = brand
        return when (brand) {
            Brand.ONEBRAND -> Brand.ONEBRAND.name
            Brand.DEA -> Brand.DEA.name
            else -> ""
        }
    }

    private object Holder {
        val brandState = BrandState()
    }
}
