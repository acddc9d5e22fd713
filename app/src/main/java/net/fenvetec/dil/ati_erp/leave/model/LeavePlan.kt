/*
 * Holds one leave plan as Gson parses it from the JSON keys in the SerializedName annotations,
 * with every value kept as a nullable string. The expired field has no SerializedName, so Gson
 * matches it by its field name. DialogLeavePlan sets expired to 1 for plans whose start is before
 * the server date.
 */
package net.fenvetec.dil.ati_erp.leave.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LeavePlan(

    @SerializedName("LAV_PLN_ID")
    var leavePlanId: String? = null,

    @SerializedName("EMPLOYE_ID")
    var employeeId: String? = null,

    @SerializedName("PNL4LTP_ID")
    var planTypeId: String? = null,

    @SerializedName("LPLNTYP_NM")
    var planTypeName: String? = null,

    @SerializedName("PLN_REQ_BY")
    var planReqBy: String? = null,

    @SerializedName("PLN_REQ_DT")
    var planReqDate: String? = null,

    @SerializedName("PLSTART_AT")
    var startDate: String? = null,

    @SerializedName("PLENDTO_AT")
    var endDate: String? = null,

    @SerializedName("PL_NOFDAYS")
    var totalLeaveDay: String? = null,

    @SerializedName("LAV_REASON")
    var leaveReason: String? = null,

    var expired: Int=0
) : Serializable
