package it.dalvara.windmanager.model.profile.configuration

class Brand private constructor() {

    // ------------- Base -------------
    private object GetInstance {
        val instance = Brand()
    }

    companion object {
        // This is the static entry
        val instance by lazy { GetInstance.instance }

        // Java callers reach the same singleton through getInstanceLazy().
        val instanceLazy get() = instance
    }

    // ------------- SINGLETON Base -------------
    // ------------- Usage -------------
    // Brand.instance

    var brand: BrandEnum? = BrandEnum.NO_BRAND
        /**
         * Writable only through updateBrand; the starting value is NO_BRAND.
         */
        private set

    /**
     * Stores the brand and returns its name; NO_BRAND returns an empty string, never null.
     */
    fun updateBrand(brand: BrandEnum): String {
        this.brand = brand
        return when (brand) {
            BrandEnum.ONEBRAND -> "ONEBRAND"
            BrandEnum.DEA -> "DEA"
            else -> ""
        }
    }
}
