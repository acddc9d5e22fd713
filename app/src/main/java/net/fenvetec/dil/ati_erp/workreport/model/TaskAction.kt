/*
 * Gson-mapped status for one employee's daily work report entry; any absent key leaves its field
 * null.
 */
package net.fenvetec.dil.ati_erp.workreport.model

import com.google.gson.annotations.SerializedName

data class TaskAction(

    @SerializedName("EMPLOYE_ID")
    var employeeId: String? = null,

    @SerializedName("PDWREPS_ID")
    var dailyWorkReportId: String? = null,

    @SerializedName("STATUS")
    var status: String? = null
)
