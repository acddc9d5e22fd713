/*
 * Gson maps this response body for meeting calls: a success flag, an optional status and message,
 * and lists of meeting details and attendees.
 */
package net.fenvetec.dil.ati_erp.meeting.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves success false and the lists empty, but an
 * explicit JSON null still sets a list to null.
 */
data class MeetingResponse(
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("meeting_info")
    var meetingInfo:List<MeetingInfo>? = ArrayList(),
    @SerializedName("members_info")
    var membersInfo:List<MeetingAttendee>? = ArrayList(),
)
