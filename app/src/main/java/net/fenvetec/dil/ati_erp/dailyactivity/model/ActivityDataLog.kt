/*
 * Holds one logged activity for an employee: ids, duration, type and description, each a nullable
 * string that Gson reads and writes under the upper-case key in its annotation.
 */
package net.fenvetec.dil.ati_erp.dailyactivity.model

import com.google.gson.annotations.SerializedName

data class ActivityDataLog(
    @SerializedName("ACTVITY_ID") var ACTVITYID: String? = null,
    @SerializedName("EMPLOYE_ID") var EMPLOYEID: String? = null,
    @SerializedName("ACTY_TMDUR") var ACTYTMDUR: String? = null,
    @SerializedName("ACTYPES_ID") var ACTYPESID: String? = null,
    @SerializedName("ACTYPES_NM") var ACTYPESNM: String? = null,
    @SerializedName("ACTY_DESCR") var ACTYDESCR: String? = null
)
