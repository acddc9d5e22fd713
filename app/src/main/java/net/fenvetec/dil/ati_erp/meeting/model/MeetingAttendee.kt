/*
 * Holds one meeting attendee record for JSON exchange, with Gson mapping each upper-case key to
 * the property beside it.
 */
package net.fenvetec.dil.ati_erp.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable nullable String defaulting to null, so a key missing from the JSON
 * stays null and all values arrive as raw text; data-class equality compares all fifteen
 * properties.
 */
data class MeetingAttendee(
    @SerializedName("MTG_CHD_ID") var MTGCHDID: String? = null,
     @SerializedName("MEETING_ID") var MEETINGID: String? = null,
     @SerializedName("MEMBERS_ID") var MEMBERSID: String? = null,
    @SerializedName("MEMBERS_NM") var MEMBERSNM: String? = null,
    @SerializedName("DESIG_NAME") var DESIG_NAME: String? = null,
      @SerializedName("MBR_HEMAIL") var MBRHEMAIL: String? = null,
      @SerializedName("MMOBILE_NO") var MMOBILENO: String? = null,
      @SerializedName("MBR_TYP_ID") var MBRTYPID: String? = null,
     @SerializedName("ASTATUS_FG") var ASTATUSFG: String? = null,
     @SerializedName("MTGJSF_DTM") var MTGJSFDTM: String? = null,
      @SerializedName("MTGLET_DTM") var MTGLETDTM: String? = null,
       @SerializedName("MTGCOOR_FG") var MTGCOORFG: String? = null,
       @SerializedName("MTG_REQ_FG") var MTGREQFG: String? = null,
      @SerializedName("EVFC_ST_FG") var EVFCSTFG: String? = null,
      @SerializedName("EVFCO_RMKS") var EVFCORMKS: String? = null

)
