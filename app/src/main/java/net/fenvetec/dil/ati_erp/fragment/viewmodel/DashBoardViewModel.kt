/*
 * Wraps NotificationRepo calls for notifications and seen status in liveData builders, whose
 * blocks start once an observer is active. Each call returns a new LiveData that emits Loading,
 * then the repository result, then LoadingFinished, in that order.
 */
package net.fenvetec.dil.ati_erp.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import net.fenvetec.dil.ati_erp.commons.model.NetworkResult
import net.fenvetec.dil.ati_erp.fragment.model.NotificationResponse
import net.fenvetec.dil.ati_erp.repo.remote.NotificationRepo

class DashBoardViewModel  : ViewModel() {

    fun getAllNotificationInfo(empId:String): LiveData<NetworkResult<NotificationResponse>> = liveData {
        emit(NetworkResult.Loading())
        val repo=NotificationRepo()
        emit(repo.getAllNotificationInfo(empId))
        emit(NetworkResult.LoadingFinished())
    }

    /**
     * Follows the same three-step sequence, passing userId and notifyChdId to the repository
     * unchanged.
     */
    fun updateSeenNotificationStatus(
        userId: String,
        notifyChdId: String
    ): LiveData<NetworkResult<NotificationResponse>> = liveData {
        emit(NetworkResult.Loading())
        val repo=NotificationRepo()
        emit(repo.updateSeenNotificationStatus(userId,notifyChdId))
        emit(NetworkResult.LoadingFinished())
    }

}
