/*
 * Holds one meeting record as read from or written to JSON through Gson, with each property bound
 * to an uppercase key by @SerializedName. Every value, including dates, times and counts, stays an
 * unparsed nullable string, so callers do any conversion.
 */
package net.fenvetec.dil.ati_erp.meeting.model

import com.google.gson.annotations.SerializedName

data class MeetingInfo (
    @SerializedName("MEETING_ID") var MEETINGID:String?=null,
    @SerializedName("USRDMTG_NO") var USRDMTGNO:String?=null,
    @SerializedName("MEETING_NM") var MEETINGNM:String?=null,
    @SerializedName("MEETING_DT") var MEETINGDT:String?=null,
    @SerializedName("MTGCOOR_BY") var MTGCOORBY:String?=null,
    @SerializedName("MTGCOOR_NM") var MTGCOORNM:String?=null,
    @SerializedName("MEET_DESCR") var MEETDESCR:String?=null,
    @SerializedName("START_DATE") var STARTDATE:String?=null,
    @SerializedName("START_TIME") var STARTTIME:String?=null,
    @SerializedName("ENDTO_DATE") var ENDTODATE:String?=null,
    @SerializedName("ENDTO_TIME") var ENDTOTIME:String?=null,
    @SerializedName("MTGROOM_NO") var MTGROOMNO:String?=null,
    @SerializedName("NOF_PERSON") var NOFPERSON:String?=null,
    @SerializedName("MTGSFR_DTM") var MTGSFRDTM:String?=null,
    @SerializedName("MTGETO_DTM") var MTGETODTM:String?=null,
    @SerializedName("TOTAL_ATTN") var TOTALATTN:String?=null,
    @SerializedName("EVFC_ST_FG") var EVFCSTFG:String?=null,
    @SerializedName("EVFCO_RMKS") var EVFCORMKS:String?=null,
    @SerializedName("MEETING_ST") var MEETING_ST:String?=null

)
