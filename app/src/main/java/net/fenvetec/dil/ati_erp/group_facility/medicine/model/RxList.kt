/*
 * Holds one entry of a MedicineInfo rxList, linked back to its record through the shared
 * REQSMST_ID key, with an image link and a split age.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.model

import com.google.gson.annotations.SerializedName

/**
 * The year, month and day of the age stay as separate strings exactly as they were sent, and this
 * class never combines or checks them.
 */
data class RxList (
    @SerializedName("REQSMST_ID") var REQSMSTID : String? = null,
    @SerializedName("PRES_RX_DT") var PRESRXDT : String? = null,
    @SerializedName("IMGURL_LNK") var IMGURLLNK : String? = null,
    @SerializedName("AGE_YEAR")  val ageYear : String? = null,
    @SerializedName("AGE_MONTH") val ageMonth : String? = null,
    @SerializedName("AGE_DAY")   val ageDay : String? = null,
    @SerializedName("RELWREQ_ID") val relwreqID: String? = null,
    @SerializedName("REQSFOR_NM")  val reqsforNm: String? = null,
    @SerializedName("RELWREQ_NM")  val relwreqNm: String? = null
)
