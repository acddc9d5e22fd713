/*
 * Forwards a leave-plan request to the remote repository and returns its LiveData carrying an
 * ApiResponse of LeavePlan.
 */
package net.fenvetec.dil.ati_erp.leave.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.fenvetec.dil.ati_erp.commons.model.ApiResponse
import net.fenvetec.dil.ati_erp.leave.model.LeaveParam
import net.fenvetec.dil.ati_erp.leave.model.LeavePlan
import net.fenvetec.dil.ati_erp.repo.remote.LeaveRepo

class LeaveViewModel : ViewModel() {
    fun getLeavePlan(param: LeaveParam): MutableLiveData<ApiResponse<LeavePlan>> {
        // Each call builds a fresh LeaveRepo, so the view model keeps no state.
        return LeaveRepo().getLeavePlan(param)
    }
}
