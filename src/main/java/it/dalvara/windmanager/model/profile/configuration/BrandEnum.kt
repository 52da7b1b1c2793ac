/*
 * Brand choices; NO_BRAND marks that no brand has been picked.
 */
package it.dalvara.windmanager.model.profile.configuration

enum class BrandEnum {
        ONEBRAND, DEA, NO_BRAND
}
