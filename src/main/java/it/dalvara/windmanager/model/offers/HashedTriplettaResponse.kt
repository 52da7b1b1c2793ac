/*
 * Response whose data field wraps a TokenResponse, left null when the key is missing.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HashedTriplettaResponse(
    @SerializedName("data") @Expose val data: TokenResponse? = null
)
