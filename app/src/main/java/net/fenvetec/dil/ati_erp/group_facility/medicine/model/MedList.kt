/*
 * Maps one product line of a request from JSON through Gson, keeping every value as text.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable vars defaulting to null, so the quantity stays a string.
 */
data class MedList(
    @SerializedName("REQSMST_ID")
    var REQSMSTID: String?= null,
    @SerializedName("UD_PROD_NO")
    var UDPRODNO: String?= null,
    @SerializedName("PRODUCT_QT")
    var PRODUCTQT: String?= null,
    @SerializedName("PRODUCT_ID")
    var PRODUCTID: String?= null,
    @SerializedName("PRODUCT_NM")
    var PRODUCTNM: String?=null
    )
