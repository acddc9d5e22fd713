/*
 * Starts an asynchronous request for the stored employee's scheduled visits and returns a
 * MutableLiveData that holds no value until the callback posts one. Observers receive either the
 * parsed body or, on a network failure, a placeholder response.
 */
package net.fenvetec.dil.ati_erp.repo.remote

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import net.fenvetec.dil.ati_erp.client_visit.model.ClientVisitResponse
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.PrefUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "ScheduleVisitRepo"

class ScheduleVisitRepo {
    fun getScheduleVisit(context: Context): MutableLiveData<ClientVisitResponse> {
        val params = LinkedHashMap<String, String>()
        params["EMPLOYE_ID"] = PrefUtils.getPrefEmpId(context) ?: ""

        val data = MutableLiveData<ClientVisitResponse>()
        val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
        // If getClient() returns null, nothing is enqueued and the returned LiveData never
        // receives a value.
        val call = apiInterface?.getScheduleVisitInfo(params)
        call?.enqueue(object : Callback<ClientVisitResponse> {
            override fun onResponse(call: Call<ClientVisitResponse>, response: Response<ClientVisitResponse>) {
                val body = response.body()
                // The body is null for an unsuccessful response, so observers may receive null and
                // must check for it.
                data.postValue(body)
            }
            // Failures post a response with success false so observers always get a message.
            override fun onFailure(call: Call<ClientVisitResponse>, t: Throwable) {
                call.cancel()
                val response = ClientVisitResponse()
                response.success = false
                response.message = "Something went wrong"

                Log.e(TAG, "onFailure: getScheduleVisit: ", t)
                data.postValue(response)
            }
        })
        return data
    }
}
