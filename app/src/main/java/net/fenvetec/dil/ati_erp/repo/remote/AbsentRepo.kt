/*
 * Wraps three asynchronous Retrofit requests for absence data and the attendance month list. Each
 * method builds its own service from ApiClient, enqueues the request and returns an empty
 * MutableLiveData at once, so callers must observe it rather than read it. The LiveData is filled
 * later, when the call completes. On a transport failure, a placeholder object with success set to
 * false is posted instead of a server body.
 */
package net.fenvetec.dil.ati_erp.repo.remote

import android.util.Log

import androidx.lifecycle.MutableLiveData

import net.fenvetec.dil.ati_erp.absent.model.Absent
import net.fenvetec.dil.ati_erp.commons.model.ApiResponse
import net.fenvetec.dil.ati_erp.hr.model.AttendanceMonth
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AbsentRepo {

    /**
     * Returns immediately. The LiveData later receives the parsed body when an HTTP exchange
     * completes, or a placeholder with status 500 and success false when the request fails
     * outright. If getClient() yields null, the safe calls skip enqueue and the LiveData never
     * receives a value.
     */
    fun getAbsentInfo(param: Absent): MutableLiveData<ApiResponse<Absent>> {
        val apiService = ApiClient.getClient()?.create(ApiInterface::class.java)
        val data = MutableLiveData<ApiResponse<Absent>>()
        val call = apiService?.getAbsentInfo(param)

        call?.enqueue(object : Callback<ApiResponse<Absent>> {
            override fun onFailure(call: Call<ApiResponse<Absent>>, t: Throwable) {
                call.cancel()
                data.apply {
                    postValue(
                        ApiResponse<Absent>().apply {
                            this.status = 500
                            success = false
                        }
                    )
                }
                Log.e(TAG, "onFailure: getAbsentInfo: ", t)
            }

            override fun onResponse(
                call: Call<ApiResponse<Absent>>,
                response: Response<ApiResponse<Absent>>
            ) {
                // Retrofit's body() is null for a non-2xx response, so observers can receive null
                // here as well as the failure placeholder. An HTTP 404 therefore arrives as null,
                // not as status 404.
                data.postValue(response.body())
            }
        })

        return data
    }

    /**
     * Same flow and failure placeholder as getAbsentInfo, but param goes to the sendAbsentRequest
     * endpoint.
     */
    fun sendAbsentRequest(param: Absent): MutableLiveData<ApiResponse<Absent>> {
        val apiService = ApiClient.getClient()?.create(ApiInterface::class.java)
        val data = MutableLiveData<ApiResponse<Absent>>()
        val call = apiService?.sendAbsentRequest(param)

        call?.enqueue(object : Callback<ApiResponse<Absent>> {
            override fun onFailure(call: Call<ApiResponse<Absent>>, t: Throwable) {
                call.cancel()
                data.apply {
                    postValue(
                        ApiResponse<Absent>().apply {
                            this.status = 500
                            success = false
                        }
                    )
                }
                Log.e(TAG, "onFailure: sendAbsentRequest: ", t)
            }
            override fun onResponse(
                call: Call<ApiResponse<Absent>>,
                response: Response<ApiResponse<Absent>>
            ) {
                data.postValue(response.body())
            }
        })

        return data
    }

    /**
     * Same flow as the methods above, but the failure placeholder is an AttendanceMonth that only
     * has success set to false, with no status code set.
     */
    fun getMonthList(): MutableLiveData<AttendanceMonth> {
        val apiService = ApiClient.getClient()?.create(ApiInterface::class.java)
        val data = MutableLiveData<AttendanceMonth>()
        val call = apiService?.getMonthInfo()

        call?.enqueue(object : Callback<AttendanceMonth> {
            override fun onResponse(
                call: Call<AttendanceMonth>,
                response: Response<AttendanceMonth>
            ) {
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<AttendanceMonth>, t: Throwable) {
                call.cancel()
                data.apply {
                    postValue(
                        AttendanceMonth().apply {
                            success = false
                        }
                    )
                }
                Log.e(TAG, "onFailure: getMonthList: ", t)
            }
        })

        return data
    }

    /**
     * Tag shared by the three failure log lines, each of which also names the method.
     */
    companion object {
        private const val TAG = "AbsentRepo"
    }
}
