/*
 * Gson model whose only field holds the JSON "data" object as a TokenResponse, or null when that
 * key is missing.
 */
package app.changeorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangeOrderDataResponse(
  @SerializedName("data") @Expose val data: TokenResponse? = null
) {

  override fun toString(): String {
    return "HashedTriplettaResponse(data=$data)"
  }
}
