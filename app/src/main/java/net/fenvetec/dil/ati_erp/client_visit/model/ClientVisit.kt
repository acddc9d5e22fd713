/*
 * Holds one scheduled client visit as Gson reads it from a JSON object. Each SerializedName gives
 * the JSON key, which often contains underscores that the property name does not. Every property
 * is a nullable String that defaults to null, so a missing key leaves null. Equality over all
 * fields drives the adapter's content comparison.
 */
package net.fenvetec.dil.ati_erp.client_visit.model

import com.google.gson.annotations.SerializedName

data class ClientVisit(
        @SerializedName(value = "CLNTVSIINF_ID")
        var CLNTVSIINFID: String? = null,

        @SerializedName(value = "CLIENT_ID")
        var CLIENTID: String? = null,

        @SerializedName(value = "VISIT_DATE")
        var VISITDATE: String? = null,

        @SerializedName(value = "CFBCK")
        var CFBCK: String? = null,

        @SerializedName(value = "CRMKS")
        var CRMKS: String? = null,

        @SerializedName(value = "ACTION_TYPE")
        var ACTIONTYPE: String? = null,

        @SerializedName(value = "EFULL_NAME")
        var EFULLNAME: String? = null,

        @SerializedName(value = "CLINT_NAME")
        var CLINTNAME: String? = null,

        @SerializedName(value = "CLINTEMAIL")
        var CLINTEMAIL: String? = null,

        @SerializedName(value = "MOB_PHONES")
        var MOBPHONES: String? = null,

        @SerializedName(value = "WEBADDRESS")
        var WEBADDRESS: String? = null,

        @SerializedName(value = "ADRES_INFO")
        var ADRESINFO: String? = null,

        @SerializedName(value = "ADRESF_INFO")
        var ADRESFINFO: String? = null,

        @SerializedName(value = "ZONE_AREA")
        var ZONEAREA: String? = null,

        @SerializedName(value = "ASIGNED_DT")
        var ASIGNEDDT: String? = null,
)
