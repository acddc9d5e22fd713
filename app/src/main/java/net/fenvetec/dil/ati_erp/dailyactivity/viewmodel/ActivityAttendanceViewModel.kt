/*
 * Forwards activity-attendance requests to ActivityAttendanceRepo and hands back the LiveData it
 * returns, which callers observe for the ApiResponse. No state is kept: every call builds a fresh
 * repository instance.
 */
package net.fenvetec.dil.ati_erp.dailyactivity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.fenvetec.dil.ati_erp.commons.model.ApiResponse
import net.fenvetec.dil.ati_erp.dailyactivity.model.ActivityDataLog
import net.fenvetec.dil.ati_erp.dailyactivity.model.ActivityLogParam
import net.fenvetec.dil.ati_erp.dailyactivity.model.Attendance
import net.fenvetec.dil.ati_erp.repo.remote.ActivityAttendanceRepo

class ActivityAttendanceViewModel: ViewModel() {

    fun submitActivityAttendance(param: Attendance): MutableLiveData<ApiResponse<Attendance>>{
        return ActivityAttendanceRepo().submitActivityAttendance(param)
    }

    fun getActivityEventHistory(param: Attendance): MutableLiveData<ApiResponse<Attendance>> {
        return ActivityAttendanceRepo().getActivityEventHistory(param)
    }

    fun getActivityEvent(param: Attendance): MutableLiveData<ApiResponse<Attendance>>{
        return ActivityAttendanceRepo().getActivityEvent(param)
    }

    /**
     * Unlike the three Attendance calls above, this one takes log query parameters and yields an
     * ApiResponse typed to ActivityDataLog rather than Attendance.
     */
    fun getActivityEventLog(param: ActivityLogParam): MutableLiveData<ApiResponse<ActivityDataLog>>{
        return ActivityAttendanceRepo().getActivityEventLog(param)
    }
}
