/*
 * Gson model reading the nullable SYSDATE field into sysdate.
 */
package net.fenvetec.dil.ati_erp.commons.model

import com.google.gson.annotations.SerializedName

data class ServerTime(

    @SerializedName("SYSDATE")
    var sysdate: String? = null
)
