/*
 * Gives the UI meeting operations by handing each call straight to a MeetingRepo and returning the
 * LiveData that the repo gives back. Observers of that LiveData then receive the MeetingResponse.
 * The ViewModel adds no logic or state of its own.
 */
package net.fenvetec.dil.ati_erp.meeting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.fenvetec.dil.ati_erp.meeting.model.MeetingParam
import net.fenvetec.dil.ati_erp.meeting.model.MeetingResponse
import net.fenvetec.dil.ati_erp.repo.remote.MeetingRepo

class MeetingViewModel : ViewModel() {
    /**
     * One repo is held for the life of this ViewModel rather than made per call.
     */
    private val meetingRepo = MeetingRepo()

    fun getMeetingAllInfo(param: MeetingParam): MutableLiveData<MeetingResponse> {
        return meetingRepo.getMeetingAllInfo(param)
    }
    /**
     * Both ids are Strings, so swapped arguments would still compile.
     */
    fun meetingAttendance(meetingId: String,empId:String): MutableLiveData<MeetingResponse> {
        return meetingRepo.meetingAttendance(meetingId,empId)
    }
    fun getMeetingParticipantInfo(meetingId: String): MutableLiveData<MeetingResponse> {
        return meetingRepo.getMeetingParticipantInfo(meetingId)
    }
}
