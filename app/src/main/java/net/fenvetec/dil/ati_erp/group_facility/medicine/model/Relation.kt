/*
 * Holds one relation entry decoded by Gson, whose text form is just its name.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.model

import com.google.gson.annotations.SerializedName

data class Relation(

    @SerializedName("RELTION_ID")
    var reltionID: String? = null,

    @SerializedName("RELTN_NAME")
    var reltnName: String? = null,

    @SerializedName("RELTN_TYPE")
    val reltnType: String? = null,

    @SerializedName("UDRELTN_ID")
    val udreltnID: String? = null,

    @SerializedName("ASTATUS_FG")
    val astatusFg: String? = null
) {
    override fun toString(): String {
        // The string template renders a null reltnName as the text "null", not as an empty string.
        return "$reltnName"
    }
}
