/*
 * Gson-mapped task category title whose properties take their values from the JSON keys named in
 * the annotations.
 */
package net.fenvetec.dil.ati_erp.workreport.model

import com.google.gson.annotations.SerializedName

data class CategoryTitle(
    @SerializedName("TSK_TTL_ID")
    var taskTitleId: String? = null,

    @SerializedName("TSK_TTL_NM")
    var taskTitleName: String? = null,

    @SerializedName("UDTSKTI_ID")
    var udTaskTitleId: String? = null,

    @SerializedName("ASTATUS_FG") // Active status
    var activeStatus: String? = null
    ) {

    override fun toString(): String {
        // A null name prints as the text "null" instead of throwing.
        return taskTitleName.toString()
    }

}
