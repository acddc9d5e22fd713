/*
 * Passes screen requests straight to the repositories and keeps no state of its own. Each method
 * creates a new repository instance on every call and returns that repository's LiveData. Nothing
 * is cached, so each call returns a new LiveData object that the caller must observe.
 */
package net.fenvetec.dil.ati_erp.absent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.fenvetec.dil.ati_erp.absent.model.Absent
import net.fenvetec.dil.ati_erp.commons.model.ApiResponse
import net.fenvetec.dil.ati_erp.dailyactivity.model.ActivityDataLog
import net.fenvetec.dil.ati_erp.dailyactivity.model.ActivityLogParam
import net.fenvetec.dil.ati_erp.hr.model.AttendanceMonth
import net.fenvetec.dil.ati_erp.repo.remote.AbsentRepo
import net.fenvetec.dil.ati_erp.repo.remote.ActivityAttendanceRepo

class AbsentViewModel : ViewModel() {
    fun getAbsentInfo(param: Absent): MutableLiveData<ApiResponse<Absent>> {
        return AbsentRepo().getAbsentInfo(param)
    }
    fun sendAbsentRequest(param: Absent): MutableLiveData<ApiResponse<Absent>> {
        return AbsentRepo().sendAbsentRequest(param)
    }
    fun getMonthList(): MutableLiveData<AttendanceMonth> {
        return AbsentRepo().getMonthList()
    }
    /**
     * The activity event log comes from ActivityAttendanceRepo, not from AbsentRepo.
     */
    fun getActivityEventLog(param: ActivityLogParam): MutableLiveData<ApiResponse<ActivityDataLog>> {
        return ActivityAttendanceRepo().getActivityEventLog(param)
    }
}
