/*
 * Wraps the meal, user meal setting and attendance month endpoints of ApiInterface, turning each
 * Retrofit call into a MutableLiveData that callers observe. Every method builds an ApiInterface
 * from ApiClient.client, enqueues one request and returns its LiveData at once, before any result
 * exists. The callback later posts one value, unless ApiClient.client is null, in which case
 * nothing is ever posted. On network failure, methods returning Status or AttendanceMonth post an
 * object with success set to false, while the others post null.
 */
package net.fenvetec.dil.ati_erp.repo.remote

import android.util.Log

import androidx.lifecycle.MutableLiveData

import net.fenvetec.dil.ati_erp.hr.model.AttendanceMonth
import net.fenvetec.dil.ati_erp.hr.model.EmployeeMealInfo
import net.fenvetec.dil.ati_erp.hr.model.EmployeeUsetingInfo
import net.fenvetec.dil.ati_erp.hr.model.MealDetailInfo
import net.fenvetec.dil.ati_erp.hr.model.MealSetup
import net.fenvetec.dil.ati_erp.hr.model.MealStore
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.atiess.hr.model.Status

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "MealRepo"
class MealRepo {

    /**
     * info may be null and is passed unchanged to getMealData. Both a failure and a non-2xx reply
     * reach observers as null.
     */
    fun getEmployeeMealInfo(info: EmployeeMealInfo?):MutableLiveData<MealDetailInfo>{
        val api= ApiClient.client?.create(ApiInterface::class.java)
        val data: MutableLiveData<MealDetailInfo> = MutableLiveData<MealDetailInfo>()
        val call=api?.getMealData(info)
        call?.enqueue(object : Callback<MealDetailInfo> {
            override fun onResponse(
                call: Call<MealDetailInfo>,
                response: Response<MealDetailInfo>
            ) {

                // Retrofit gives a null body for non-2xx replies, so null here means an HTTP error
                // rather than an empty result.
                data.postValue(response.body())

            }

            override fun onFailure(call: Call<MealDetailInfo>, t: Throwable) {
               call.cancel();
                data.postValue(null)
                Log.e(TAG, "onFailure: getEmployeeMealInfo: ",t)
            }

        })



    return data
    }

    /**
     * Issues the same api.sendMealStoreData request as sendMealStoreData below and handles the
     * results identically.
     */
    fun updateMealStatus(info: MealStore):MutableLiveData<Status>{
        val api = ApiClient.client?.create(ApiInterface::class.java)
        val data:MutableLiveData<Status> = MutableLiveData<Status>()
        val call = api?.sendMealStoreData(info)
        call?.enqueue(object :Callback<Status>{
            override fun onResponse(call: Call<Status>, response: Response<Status>) {
                // A non-2xx reply posts null here, not a Status with success false, so observers
                // must treat null as a failure too.
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<Status>, t: Throwable) {
                call.cancel()
                // A network failure, for example a timeout, is reported as a Status whose success
                // is false rather than as null.
                val status = Status()
                status.success=false
                data.postValue(status)
                Log.e(TAG, "onFailure: updateMealStatus: ",t)
            }

        })
        return data
    }

    /**
     * Reads the user's meal setup. On failure it posts null, unlike submitUserSetting, which posts
     * a failed Status.
     */
    fun getUserMealSetting(info: EmployeeUsetingInfo):MutableLiveData<MealSetup>{

        val api = ApiClient.client?.create(ApiInterface::class.java)
        val data:MutableLiveData<MealSetup> = MutableLiveData<MealSetup>()
        val call=api?.getUserSetting(info)
        call?.enqueue(object:Callback<MealSetup>{
            override fun onResponse(call: Call<MealSetup>, response: Response<MealSetup>) {
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<MealSetup>, t: Throwable) {
                call.cancel()
                data.postValue(null)
                Log.e(TAG, "onFailure: getUserMealSetting: ",t)
            }

        })

        return data
    }

    /**
     * Sends the same EmployeeUsetingInfo type that getUserMealSetting reads, and reports the
     * outcome as a Status.
     */
    fun submitUserSetting(info:EmployeeUsetingInfo):MutableLiveData<Status>{
        val api=ApiClient.client?.create(ApiInterface::class.java)
        val data:MutableLiveData<Status> = MutableLiveData<Status>()
        val call=api?.sendUserSetting(info)
        call?.enqueue(object : Callback<Status>{
            override fun onResponse(call: Call<Status>, response: Response<Status>) {
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<Status>, t: Throwable) {
                call.cancel()
                // The Status is marked unsuccessful so the observer can show a failed save without
                // checking for null.
                val status = Status()
                status.success=false
                data.postValue(status)
                Log.e(TAG, "onFailure: submitUserSetting: ",t)
            }

        })
        return data
    }

    /**
     * Takes no parameters, so every call asks the server for the same month list.
     */
    fun getMonths(): MutableLiveData<AttendanceMonth>{
        val api=ApiClient.client?.create(ApiInterface::class.java)
        val data:MutableLiveData<AttendanceMonth> = MutableLiveData<AttendanceMonth>()
        val call=api?.getMonthInfo()
        call?.enqueue(object :Callback<AttendanceMonth>{
            override fun onResponse(call: Call<AttendanceMonth>, response: Response<AttendanceMonth>) {
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<AttendanceMonth>, t: Throwable) {
               call.cancel()
                // A network failure yields an AttendanceMonth with success false and no other
                // fields set by this code.
                var month=AttendanceMonth()
                month.success=false
                data.postValue(month)
                Log.e(TAG, "onFailure: getMonths: ",t)
            }

        })
        return data
    }

    /**
     * The reply is posted unchanged, so a null body from a non-2xx response reaches observers as
     * null.
     */
    fun sendMealStoreData(meal: MealStore):MutableLiveData<Status>{
        val api = ApiClient.client?.create(ApiInterface::class.java)
        val data: MutableLiveData<Status> = MutableLiveData<Status>()
        val call=api?.sendMealStoreData(meal)
        call?.enqueue(object : Callback<Status> {
            override fun onResponse(call: Call<Status>, response: Response<Status>) {
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<Status>, t: Throwable) {
               call.cancel()
                // As in the other Status methods, only a network failure produces success false.
                var status= Status()
                status.success=false
                data.postValue(status)
                Log.e(TAG, "onFailure: sendMealStoreData: ",t)
            }

        })

        return data
    }
}
