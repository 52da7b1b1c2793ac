package sa

/** Status of one security add-on event row (SecurityStatusAdapter picks the row's icon from it). */
enum class CategoryListItems {
    Active,
    Suspended,
    Deactivated
}
