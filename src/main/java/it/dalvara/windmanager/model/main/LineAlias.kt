/*
 * Holds the alias of one line, keyed by contract and line id, with each field defaulting to empty.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LineAlias(

@Expose
@SerializedName("contractId")
val contractId: String = "",

@Expose
@SerializedName("alias")
val alias: String = "",

@Expose
@SerializedName("id")
val id: String = ""
)
