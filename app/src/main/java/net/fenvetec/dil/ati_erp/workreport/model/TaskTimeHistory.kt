/*
 * Gson-mapped start and end time strings for a report entry, with PDWREPS_ID matched by its own
 * property name.
 */
package net.fenvetec.dil.ati_erp.workreport.model

import com.google.gson.annotations.SerializedName

data class TaskTimeHistory(

    var PDWREPS_ID: String? = null,

    @SerializedName("START_TIME")
    var startTime: String? = null,

    @SerializedName("ENDTO_TIME")
    var endTime: String? = null
)
