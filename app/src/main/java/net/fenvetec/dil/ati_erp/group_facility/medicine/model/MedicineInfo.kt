/*
 * Holds one record that Gson decodes from JSON, with each property bound to the upper-case key in
 * its SerializedName annotation and two nested arrays, rxList and MedList.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also creates a no-argument constructor, and keys
 * missing from the JSON leave null or an empty list.
 */
data class MedicineInfo (
    @SerializedName("REQSMST_ID") var REQSMSTID : String? = null,
    @SerializedName("REQSMST_DT") var REQSMSTDT : String? = null,
    @SerializedName("REQSFOR_NM") var REQSFORNM : String? = null,
    @SerializedName("EFULL_NAME") var EFULLNAME : String? = null,
    @SerializedName("RELWREQ_NM") var RELWREQNM : String? = null,
    @SerializedName("UD_REQS_NO") var UDREQSNO : String? = null,
    @SerializedName("rxList") var rxList : ArrayList<RxList> = arrayListOf(),
    @SerializedName("MedList") var MedList : ArrayList<MedList> = arrayListOf(),
)
