/*
 * Exposes the dialog's remote medicine calls as LiveData streams, each emitting Loading, then the
 * repository's result, then LoadingFinished, so observers can show progress around one result. A
 * new MedicineRepo is built inside every block. The product list and relation info are properties,
 * so their request runs once per ViewModel, when first observed. Guardians and submission are
 * functions that build a new LiveData on each call.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import java.util.ArrayList

import net.fenvetec.dil.ati_erp.commons.model.ApiResponse
import net.fenvetec.dil.ati_erp.commons.model.NetworkResult
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.DILProductElement
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.Guardian
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.MedMst
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.Relation
import net.fenvetec.dil.ati_erp.repo.remote.GuardianParam
import net.fenvetec.dil.ati_erp.repo.remote.MedicineRepo

class DialogMedicineRequisitionViewModel : ViewModel() {

    val getProductList: LiveData<NetworkResult<ArrayList<DILProductElement>>> = liveData {
        emit(NetworkResult.Loading())
        val repo = MedicineRepo()
        emit(repo.getProductList())
        emit(NetworkResult.LoadingFinished())
    }

    val getRelationInfo: LiveData<NetworkResult<List<Relation>>> = liveData {
        emit(NetworkResult.Loading())
        val repo = MedicineRepo()
        emit(repo.getRelationInfo())
        emit(NetworkResult.LoadingFinished())
    }

    fun getGuardians(param: GuardianParam): LiveData<NetworkResult<List<Guardian>>> = liveData {
        emit(NetworkResult.Loading())
        val repo = MedicineRepo()
        emit(repo.getGuardians(param))
        emit(NetworkResult.LoadingFinished())
    }

    /**
     * Nothing is sent until the returned LiveData is observed, and each observed call sends the
     * requisition again.
     */
    fun sendMedicineRequisition(param: MedMst): LiveData<NetworkResult<ApiResponse<String>>> = liveData {
        emit(NetworkResult.Loading())
        val repo = MedicineRepo()
        emit(repo.sendMedicineRequisition(param))
        emit(NetworkResult.LoadingFinished())
    }
}
