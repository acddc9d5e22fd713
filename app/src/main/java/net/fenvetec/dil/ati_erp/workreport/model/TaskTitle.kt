/*
 * Gson-mapped id and title of a daily work report task.
 */
package net.fenvetec.dil.ati_erp.workreport.model

import com.google.gson.annotations.SerializedName

data class TaskTitle(

    @SerializedName("PDWREPS_ID")
    var PDWREPSID: String? = null,

    @SerializedName("TASK_TITLE")
    var TASKTITLE: String? = null

) {
    /**
     * Shows only the title; a null title becomes the text "null".
     */
    override fun toString(): String {
        return TASKTITLE.toString()
    }
}
