/*
 * Exposes two remote calls to the screen: loading scheduled client visits and submitting an
 * attendance record. Each method forwards to a repository and returns that repository's
 * MutableLiveData as is, so observers get whatever the repository posts.
 */
package net.fenvetec.dil.ati_erp.client_visit

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.fenvetec.dil.ati_erp.client_visit.model.ClientVisitResponse
import net.fenvetec.dil.ati_erp.commons.model.ApiResponse
import net.fenvetec.dil.ati_erp.dailyactivity.model.Attendance
import net.fenvetec.dil.ati_erp.repo.remote.ActivityAttendanceRepo
import net.fenvetec.dil.ati_erp.repo.remote.ScheduleVisitRepo

class ClientVisitViewModel : ViewModel() {

    /**
     * Built once per ViewModel and reused by every getScheduleVisit call.
     */
    private val visitRepo = ScheduleVisitRepo()

    fun getScheduleVisit(context: Context): MutableLiveData<ClientVisitResponse> {
        return visitRepo.getScheduleVisit(context)
    }

    fun submitActivityAttendance(param: Attendance): MutableLiveData<ApiResponse<Attendance>> {
        // A new ActivityAttendanceRepo is built on each submission instead of being held like
        // visitRepo.
        return ActivityAttendanceRepo().submitActivityAttendance(param)
    }
}
