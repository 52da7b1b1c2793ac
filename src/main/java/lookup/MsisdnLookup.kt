/*
 * Extensions that find or test for a line whose id contains a number, and that drop a
 * configuration with no customer.
 */
package lookup

import app.customer.AppConfig
import app.customer.Line

// When several lines match, the last one wins
fun List<Line>.findByMsisdn(msisdn: String): Line? {
    var result: Line? = null

    if(isNotEmpty()) {
        forEach {
            // This is a substring test, so an empty msisdn matches every line with a non-empty id.
            if(it.id.isNotEmpty() && it.id.contains(msisdn)) {
                result = it
            }
        }
    }

    return result
}

fun List<Line>.containsMsisdn(msisdn: String): Boolean {
    return findByMsisdn(msisdn) != null
}


fun AppConfig?.filterActive(): AppConfig? {
    return this?.takeIf { it.hasAnyCustomer() }
}
