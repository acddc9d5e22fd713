/*
 * Fetches today's schedule for the employee stored in preferences and caches it as JSON under
 * "SchTodayAll" instead of returning it. The call is asynchronous, so the cache changes some time
 * after the method returns. A non-empty list is converted and stored, and an empty list or a
 * network failure stores an empty string. An unsuccessful response or a null body leaves the
 * previous value in place, so readers of the key must handle both an empty string and stale data.
 */
package net.fenvetec.dil.ati_erp.repo.remote

import android.content.Context
import android.util.Log

import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.schedule.model.ScheduleResponse
import net.fenvetec.dil.ati_erp.utils.DateTimeUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "ScheduleRepo"

class ScheduleRepo {
    fun getTodayEmpSchedule(context: Context){
        val params = LinkedHashMap<String, String>()
        params["EMPLOYE_ID"] = PrefUtils.getPrefEmpId(context) ?: ""
        // Locale.US keeps the month abbreviation in English whatever the device language is.
        params["P_EWSCHEDDT"] = SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(Date())

        val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
        val call = apiInterface?.getTodayEmpSchedule(params)
        // If getClient() returns null, no request is made and the cached value is left unchanged.
        call?.enqueue(object : Callback<ScheduleResponse> {
            override fun onResponse(call: Call<ScheduleResponse>, response: Response<ScheduleResponse>) {
                val body = response.body()

                if(response.isSuccessful && body != null){
                    val empScheduleList = body.empScheduleList
                    if (empScheduleList?.isNotEmpty() == true){
                        for (aList in empScheduleList){
                            // Both fields are overwritten in place on the response objects, so the
                            // serialized JSON holds the converted times rather than the raw
                            // values.
                            val ewsSfmTm = DateTimeUtils.convertSecToTime(aList.EWS_SFM_TM)
                            val ewsEtoTm = DateTimeUtils.convertSecToTime(aList.EWS_ETO_TM)
                            aList.EWS_SFM_TM = ewsSfmTm
                            aList.EWS_ETO_TM = ewsEtoTm
                        }
                        val schInfoList = Gson().toJson(empScheduleList)
                        PrefUtils.init(context).saveStringData("SchTodayAll", schInfoList)
                    }else{
                        PrefUtils.init(context).saveStringData("SchTodayAll", "")
                    }
                }
            }
            override fun onFailure(call: Call<ScheduleResponse>, t: Throwable) {
                call.cancel()
                val response = ScheduleResponse()
                response.success = false

                PrefUtils.init(context).saveStringData("SchTodayAll", "")

                Log.e(TAG, "onFailure: getTodayEmpSchedule: ", t)
            }
        })
    }
}
