/*
 * Holds one Gson-mapped JSON record pairing request and relation IDs and names with a prescription
 * date, image link and age.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so missing keys stay null; only imgUrlLink is a var and can
 * change after parsing.
 */
data class ImgUrlLink(
    @SerializedName("REQSMST_ID")
    val reqsmstID: String?= null,
    @SerializedName("PRES_RX_DT")
    val presRxDt: String?= null,
    @SerializedName("IMGURL_LNK")
    var imgUrlLink: String?= null,
    @SerializedName("AGE_YEAR")
    val ageYear: String?= null,
    @SerializedName("AGE_MONTH")
    val ageMonth: String?= null,
    @SerializedName("AGE_DAY")
    val ageDay: String?= null,
    @SerializedName("RELWREQ_ID")
    val relwreqID: String?= null,
    @SerializedName("REQSFOR_NM")
    val reqsforNm: String?= null,
    @SerializedName("RELWREQ_NM")
    val relwreqNm: String?= null
)
