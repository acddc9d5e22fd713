/*
 * Serializable record pairing a UserCode with an Attachment value, mapped by Gson field names.
 */
package net.fenvetec.dil.ati_erp.support.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Attachment(
    @field:SerializedName("UserCode") var userCode: String? = null,
    @field:SerializedName("Attachment") var attachment: String? = null
) : Serializable
