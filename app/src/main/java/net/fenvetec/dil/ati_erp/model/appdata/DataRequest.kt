/*
 * Pairs a user id and app id, which Gson names SAUSERS_ID and ATIAPPL_ID.
 */
package net.fenvetec.dil.ati_erp.model.appdata

import com.google.gson.annotations.SerializedName

data class DataRequest (

        @SerializedName("SAUSERS_ID")
        var saUserId:String? = null,

        @SerializedName("ATIAPPL_ID")
        var appId:String? = null

)
