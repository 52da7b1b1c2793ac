package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Entità con è rappresentata una riga dei preferiti
 */
data class FavoriteLineRequest (

        @Expose
       @SerializedName("line") private val line : String = "",
        @Expose
        @SerializedName("lineStack") private val lineStack: String = ""
)
