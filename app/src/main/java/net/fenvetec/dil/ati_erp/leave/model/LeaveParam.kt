/*
 * Gson request body that sends the employee ID under the EMPLOYE_ID key.
 */
package net.fenvetec.dil.ati_erp.leave.model

import com.google.gson.annotations.SerializedName

data class LeaveParam(
    @SerializedName("EMPLOYE_ID")
    var employeeId: String? = null
)
