/*
 * Wraps four asynchronous Retrofit requests for daily-activity attendance: submitting attendance,
 * fetching event history, fetching events and fetching an event log. Each method creates a service
 * through ApiClient, enqueues the call and hands back an empty MutableLiveData that is filled when
 * the call finishes. The three Attendance methods post null on a transport failure.
 * getActivityEventLog instead posts a placeholder with status 500 and success false. Observers
 * must therefore handle null or a placeholder depending on which method they call.
 */
package net.fenvetec.dil.ati_erp.repo.remote

import android.util.Log

import androidx.lifecycle.MutableLiveData

import net.fenvetec.dil.ati_erp.commons.model.ApiResponse
import net.fenvetec.dil.ati_erp.dailyactivity.model.ActivityDataLog
import net.fenvetec.dil.ati_erp.dailyactivity.model.ActivityLogParam
import net.fenvetec.dil.ati_erp.dailyactivity.model.Attendance
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityAttendanceRepo {
    /**
     * Sends param as the attendance argument. Observers get the server body when an HTTP response
     * arrives; for a non-2xx response, body() is null. A transport failure also posts null, so a
     * null value does not tell those two cases apart.
     */
    fun submitActivityAttendance(param: Attendance): MutableLiveData<ApiResponse<Attendance>>{
        val apiService = ApiClient.getClient()?.create(ApiInterface::class.java)
        val data = MutableLiveData<ApiResponse<Attendance>>()
        val call = apiService?.submitActivityAttendance(attendance = param)
        call?.enqueue(object : Callback<ApiResponse<Attendance>>{
            override fun onFailure(call: Call<ApiResponse<Attendance>>, t: Throwable) {
                call.cancel()
                // Null is posted instead of a placeholder, so observers must null-check before
                // reading status or success.
                data.postValue(null)
                Log.e(TAG, "onFailure: submitActivityAttendance: ", t)
            }

            override fun onResponse(call: Call<ApiResponse<Attendance>>, response: Response<ApiResponse<Attendance>>) {
                data.postValue(response.body())
            }

        })
        return  data
    }

    /**
     * Passes the whole Attendance object as the eventDate argument of the API call. Success and
     * failure handling match submitActivityAttendance.
     */
    fun getActivityEventHistory(param: Attendance): MutableLiveData<ApiResponse<Attendance>>{
        val apiService = ApiClient.getClient()?.create(ApiInterface::class.java)
        val data = MutableLiveData<ApiResponse<Attendance>>()
        val call = apiService?.getActivityEventHistory(eventDate = param)
        call?.enqueue(object : Callback<ApiResponse<Attendance>>{
            override fun onFailure(call: Call<ApiResponse<Attendance>>, t: Throwable) {
                call.cancel()
                data.postValue(null)
                Log.e(TAG, "onFailure: getActivityEventHistory: ", t)
            }

            override fun onResponse(call: Call<ApiResponse<Attendance>>, response: Response<ApiResponse<Attendance>>) {
                data.postValue(response.body())
            }

        })
        return  data
    }

    /**
     * Same flow as getActivityEventHistory, against the getActivityEvent endpoint. Null is posted
     * on failure.
     */
    fun getActivityEvent(param: Attendance): MutableLiveData<ApiResponse<Attendance>> {
        val apiService = ApiClient.getClient()?.create(ApiInterface::class.java)
        val data = MutableLiveData<ApiResponse<Attendance>>()
        val call = apiService?.getActivityEvent(eventDate = param)
        call?.enqueue(object : Callback<ApiResponse<Attendance>> {
            override fun onFailure(call: Call<ApiResponse<Attendance>>, t: Throwable) {
                call.cancel()
                data.postValue(null)
                Log.e(TAG, "onFailure: getActivityEvent: ", t)
            }

            override fun onResponse(
                call: Call<ApiResponse<Attendance>>,
                response: Response<ApiResponse<Attendance>>
            ) {
                data.postValue(response.body())
            }

        })
        return data
    }

    /**
     * Takes an ActivityLogParam rather than an Attendance. Unlike the three methods above, it
     * posts an ApiResponse with status 500 and success false on a transport failure, so observers
     * can read those fields for that case without a null check. A non-2xx HTTP response still
     * posts null from body().
     */
    fun getActivityEventLog(param: ActivityLogParam): MutableLiveData<ApiResponse<ActivityDataLog>>{
        val apiService = ApiClient.getClient()?.create(ApiInterface::class.java)
        val data = MutableLiveData<ApiResponse<ActivityDataLog>>()
        val call = apiService?.getActivityEventLog(param)
        call?.enqueue(object : Callback<ApiResponse<ActivityDataLog>>{
            override fun onFailure(call: Call<ApiResponse<ActivityDataLog>>, t: Throwable) {
                call.cancel()
                data.apply {
                    postValue(
                        ApiResponse<ActivityDataLog>().apply {
                            status = 500
                            success = false
                        }
                    )
                }
                Log.e(TAG, "onFailure: getActivityEventLog: ", t)
            }

            override fun onResponse(
                call: Call<ApiResponse<ActivityDataLog>>,
                response: Response<ApiResponse<ActivityDataLog>>
            ) {
                data.postValue(response.body())
            }

        })
        return  data
    }

    companion object{
        private const val TAG = "ActivityAttendanceRepo"
    }
}
