/*
 * Carries the server's app version, read by Gson from P_MAVERCODE.
 */
package net.fenvetec.dil.ati_erp.model.appdata

import com.google.gson.annotations.SerializedName

data class AppData (
    @SerializedName("P_MAVERCODE")
    var serverAppVersion:String? = null
)
