/*
 * Gson envelope for a notification reply: success, status and message describe the outcome, and
 * data holds the records, starting as an empty list.
 */
package net.fenvetec.dil.ati_erp.fragment.model

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("success" ) var success : Boolean?           = null,
    @SerializedName("status"  ) var status  : Int?              = null,
    @SerializedName("message" ) var message : String?            = null,
    @SerializedName("data"    ) var data    : ArrayList<Notification> = arrayListOf()
)
