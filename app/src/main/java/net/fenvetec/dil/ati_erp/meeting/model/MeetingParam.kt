/*
 * Carries the P_-prefixed parameters for a meeting query: a date range, meeting, room and member
 * ids, and company-level unit ids.
 */
package net.fenvetec.dil.ati_erp.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and a default Gson instance omits null fields, so unset parameters
 * are left out of the JSON.
 */
data class MeetingParam (
    @SerializedName("P_MTGSFM_DT") var PMTGSFMDT:String?=null,
    @SerializedName("P_MTGETO_DT") var PMTGETODT:String?=null,

    @SerializedName("P_MEETINGID") var PMEETINGID:String?=null,
    @SerializedName("P_MTGROOMNO") var PMTGROOMNO:String?=null,
    @SerializedName("P_MEMBERSID") var PMEMBERSID:String?=null,

    @SerializedName("P_COMPANYID") var PCOMPANYID:String?=null,
    @SerializedName("P_CBRANCHID") var PCBRANCHID:String?=null,
    @SerializedName("P_COBUNITID") var PCOBUNITID:String?=null,
    @SerializedName("P_PTGUNITID") var PPTGUNITID:String?=null

)
