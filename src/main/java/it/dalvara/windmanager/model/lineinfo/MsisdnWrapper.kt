/*
 * Gson wrapper that carries a single msisdn string.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MsisdnWrapper (
@Expose
@SerializedName ("msisdn")
private val msisdn:String=""

)
