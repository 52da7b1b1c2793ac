/*
 * Holds one value, code and description entry of an option's productParameters; keys missing from
 * the JSON stay empty strings.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Parameters(
  @Expose
  @SerializedName("value")
  val value: String = "",
  @Expose
  @SerializedName("code")
  val code: String = "",
  @Expose
  @SerializedName("description")
  val description: String = ""
) : Serializable
