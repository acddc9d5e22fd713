/*
 * Exposes a medicine requisition lookup as LiveData that emits a loading state, then the
 * repository's result, then a loading-finished marker, in that order, so observers can show
 * progress around the call.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import net.fenvetec.dil.ati_erp.commons.model.NetworkResult
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.HxResponse
import net.fenvetec.dil.ati_erp.repo.remote.HxParam
import net.fenvetec.dil.ati_erp.repo.remote.MedicineRepo

class MedicineViewModel : ViewModel() {

    fun getMedicineRequisitionInfo(param: HxParam): LiveData<NetworkResult<HxResponse>> = liveData {
        emit(NetworkResult.Loading())
        // A new repository is built on each call, and the block runs once the returned LiveData
        // gains an active observer.
        val repo = MedicineRepo()
        emit(repo.getMedicineRequisitionInfo(param))
        emit(NetworkResult.LoadingFinished())
    }


}
