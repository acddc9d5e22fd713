/*
 * Wraps the schedule-visit reply: a success flag, a status code, a message and the visit list
 * stored under client_visit_info. The list defaults to an empty mutable list, not null.
 */
package net.fenvetec.dil.ati_erp.client_visit.model

import com.google.gson.annotations.SerializedName

data class ClientVisitResponse(
        @SerializedName(value = "success")
        var success: Boolean? = null,

        @SerializedName(value = "status")
        var status: Int? = null,

        @SerializedName(value = "message")
        var message: String? = null,

        @SerializedName(value = "client_visit_info")
        var clientVisitInfo: MutableList<ClientVisit> = mutableListOf(),
)
