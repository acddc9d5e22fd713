/*
 * Maps a response to Gson's SerializedName keys on the backing fields; medicineInfo starts as an
 * empty list rather than null.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.model

import com.google.gson.annotations.SerializedName

data class HxResponse(

    @field:SerializedName("success")
    var success: Boolean? = null,

    @field:SerializedName("status")
    var status: Int? = null,

    @field:SerializedName("message")
    var message: String? = null,

    @field:SerializedName("medicine_info")
    var medicineInfo: ArrayList<MedicineInfo> = ArrayList()
)
