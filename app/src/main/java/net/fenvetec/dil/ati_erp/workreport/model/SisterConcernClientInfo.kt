/*
 * Gson-mapped pair of a workplace company's id and name.
 */
package net.fenvetec.dil.ati_erp.workreport.model

import com.google.gson.annotations.SerializedName

data class SisterConcernClientInfo(

    @SerializedName("EMPWPLC_ID")
    var workPlaceCompanyId: String? = null,

    @SerializedName("WKGPL_NAME")
    var workPlaceCompanyName: String? = null
) {
    /**
     * Renders only the name, so a missing name shows as the text "null".
     */
    override fun toString(): String {
        return workPlaceCompanyName.toString()
    }
}
