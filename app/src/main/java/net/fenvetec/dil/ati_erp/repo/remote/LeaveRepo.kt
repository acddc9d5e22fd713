/*
 * Fetches a leave plan for a LeaveParam from the remote API and returns it through LiveData. The
 * request runs asynchronously, so the returned MutableLiveData starts empty and is filled once,
 * when the callback fires.
 */
package net.fenvetec.dil.ati_erp.repo.remote

import android.util.Log

import androidx.lifecycle.MutableLiveData

import net.fenvetec.dil.ati_erp.commons.model.ApiResponse
import net.fenvetec.dil.ati_erp.leave.model.LeaveParam
import net.fenvetec.dil.ati_erp.leave.model.LeavePlan
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaveRepo {

    fun getLeavePlan(param: LeaveParam):MutableLiveData<ApiResponse<LeavePlan>>{


        // If ApiClient.client is null, api and call stay null, nothing is enqueued, and the
        // returned LiveData never receives a value.
        val api : ApiInterface? = ApiClient.client?.create(ApiInterface::class.java)
        val data: MutableLiveData<ApiResponse<LeavePlan>> = MutableLiveData<ApiResponse<LeavePlan>>()
        val call : Call<ApiResponse<LeavePlan>>? = api?.getLeavePlan(param)
        call?.enqueue(object : Callback<ApiResponse<LeavePlan>> {
            override fun onResponse(
                call: Call<ApiResponse<LeavePlan>>,
                response: Response<ApiResponse<LeavePlan>>
            ) {
                // body() is null for a non-2xx reply, so observers see null for HTTP errors as
                // well as for the network failures handled below.
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<ApiResponse<LeavePlan>>, t: Throwable) {
                call.cancel();
                data.postValue(null)
                Log.e("TAG", "onFailure: getLeavePlan: ",t)
            }

        })
        return data


    }

}
