/*
 * @JvmField makes all three strings plain public Java fields without accessors.
 */
package it.dalvara.windmanager.model.offers

data class RemoteSystemCostsTied(
    @JvmField
    var costoAnticipo: String = "",
    @JvmField
    var costoPieno: String = "",
    @JvmField
    var vincolo: String = ""
)
