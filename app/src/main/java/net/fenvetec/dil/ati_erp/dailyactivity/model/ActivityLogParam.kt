/*
 * Carries the parameters getActivityEventLog sends: an employee id plus five P_-prefixed fields,
 * all nullable strings defaulting to null and serialized by Gson under their annotated keys.
 */
package net.fenvetec.dil.ati_erp.dailyactivity.model

import com.google.gson.annotations.SerializedName

data class ActivityLogParam(
    @SerializedName("EMPLOYE_ID") var EMPLOYEID: String? = null,
    @SerializedName("P_EMPSTS_DT") var PEMPSTSDT: String? = null,
    @SerializedName("P_COMPANYID") var PCOMPANYID: String? = null,
    @SerializedName("P_CBRANCHID") var PCBRANCHID: String? = null,
    @SerializedName("P_COBUNITID") var PCOBUNITID: String? = null,
    @SerializedName("P_PTGUNITID") var PPTGUNITID: String? = null
)
