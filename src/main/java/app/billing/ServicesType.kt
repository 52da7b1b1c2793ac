/*
 * Lists the two service types, GMS and HMS, with no extra data.
 */
package app.billing

enum class ServicesType {
    GMS, HMS
}
