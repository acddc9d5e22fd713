/*
 * Passes meal requests straight to the remote repository and keeps no state of its own. Every
 * method builds a new MealRepo and returns the MutableLiveData it gives back, so callers observe
 * one LiveData per request.
 */
package net.fenvetec.dil.ati_erp.meal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.fenvetec.dil.ati_erp.hr.model.AttendanceMonth
import net.fenvetec.dil.ati_erp.hr.model.EmployeeMealInfo
import net.fenvetec.dil.ati_erp.hr.model.EmployeeUsetingInfo
import net.fenvetec.dil.ati_erp.hr.model.MealDetailInfo
import net.fenvetec.dil.ati_erp.hr.model.MealSetup
import net.fenvetec.dil.ati_erp.hr.model.MealStore
import net.fenvetec.dil.ati_erp.repo.remote.MealRepo
import net.fenvetec.dil.atiess.hr.model.Status

class MealViewModel : ViewModel() {

    /**
     * MealFragmentNew fetches a month's rows here, with the employee id and the start and end
     * dates set on info.
     */
    fun getEmployeeMealInfo(info: EmployeeMealInfo?): MutableLiveData<MealDetailInfo> {
        return MealRepo().getEmployeeMealInfo(info)
    }

    fun updateMealStatus(info: MealStore): MutableLiveData<Status> {
        return MealRepo().updateMealStatus(info)
    }

    fun getUserMealSetting(info: EmployeeUsetingInfo): MutableLiveData<MealSetup> {
        return MealRepo().getUserMealSetting(info)
    }

    fun submitUserSetting(info: EmployeeUsetingInfo): MutableLiveData<Status> {
        return MealRepo().submitUserSetting(info)
    }

    fun getMonths(): MutableLiveData<AttendanceMonth> {
        return MealRepo().getMonths()
    }

    fun sendMealStoreData(meal: MealStore): MutableLiveData<Status> {
        return MealRepo().sendMealStoreData(meal)
    }

}
