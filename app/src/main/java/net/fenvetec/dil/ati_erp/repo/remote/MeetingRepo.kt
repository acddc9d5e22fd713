/*
 * Fetches meeting data and records attendance through callback-based Retrofit calls, each exposed
 * as a new MutableLiveData that the caller must observe. A method builds the service, enqueues one
 * call and returns its LiveData at once, before any reply. The callback later posts either the
 * response body or a locally built failure response with success false and status 500.
 */
package net.fenvetec.dil.ati_erp.repo.remote

import android.util.Log

import androidx.lifecycle.MutableLiveData

import net.fenvetec.dil.ati_erp.meeting.model.MeetingParam
import net.fenvetec.dil.ati_erp.meeting.model.MeetingResponse
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "MeetingRepo"

class MeetingRepo {

    /**
     * The returned LiveData starts empty. If ApiClient.client is null, no call is enqueued and
     * this LiveData never receives a value.
     */
    fun getMeetingAllInfo(param: MeetingParam): MutableLiveData<MeetingResponse>
    {
        val apiService = ApiClient.client?.create(ApiInterface::class.java)
        val call = apiService?.getMeetingAllInfo(param)
        val data = MutableLiveData<MeetingResponse>()
        call?.enqueue(object : Callback<MeetingResponse> {

            override fun onResponse(call: Call<MeetingResponse>, response: Response<MeetingResponse>) {
                // Retrofit gives a null body() for an HTTP error status, so observers can receive
                // null as well as a MeetingResponse. postValue can be called from any thread and
                // delivers on the main thread.
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<MeetingResponse>, t: Throwable) {
                call.cancel()
                // onFailure covers cases where no usable HTTP response arrived, such as network or
                // conversion errors. The 500 status and message are therefore set locally rather
                // than sent by the server.
                val response = MeetingResponse(false, null, null, null, null)
                response.success = false
                response.status = 500
                response.message = "Something went wrong"
                data.postValue(response)
                Log.e(TAG, "onFailure: getMeetingAllInfo: ", t)
            }
        })
        return data
    }


    fun meetingAttendance(meetingId: String, empId: String): MutableLiveData<MeetingResponse>
    {
        // LinkedHashMap keeps MEETING_ID before MEMBERS_ID in the request, and empId is sent under
        // MEMBERS_ID. These key names must match what the endpoint expects.
        val map = LinkedHashMap<String, String>()
        map["MEETING_ID"] = meetingId
        map["MEMBERS_ID"] = empId
        val apiService = ApiClient.client?.create(ApiInterface::class.java)
        val call = apiService?.meetingAttendance(map)
        val data = MutableLiveData<MeetingResponse>()
        call?.enqueue(object : Callback<MeetingResponse> {

            override fun onResponse(call: Call<MeetingResponse>, response: Response<MeetingResponse>) {
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<MeetingResponse>, t: Throwable) {
                call.cancel()
                val response = MeetingResponse(false, null, null, null, null)
                response.success = false
                response.status = 500
                response.message = "Something went wrong"
                data.postValue(response)
                Log.e(TAG, "onFailure: meetingAttendance: ", t)
            }
        })
        return data
    }


    fun getMeetingParticipantInfo(meetingId: String): MutableLiveData<MeetingResponse>
    {
        val map = LinkedHashMap<String, String>()
        // Only MEETING_ID is sent. The reply uses the same MeetingResponse type and the same
        // failure handling as the other two methods.
        map["MEETING_ID"] = meetingId
        val apiService = ApiClient.client?.create(ApiInterface::class.java)
        val call = apiService?.getMeetingParticipantInfo(map)
        val data = MutableLiveData<MeetingResponse>()
        call?.enqueue(object : Callback<MeetingResponse> {

            override fun onResponse(call: Call<MeetingResponse>, response: Response<MeetingResponse>) {
                data.postValue(response.body())
            }

            override fun onFailure(call: Call<MeetingResponse>, t: Throwable) {
                call.cancel()
                val response = MeetingResponse(false, null, null, null, null)
                response.success = false
                response.status = 500
                response.message = "Something went wrong"
                data.postValue(response)
                Log.e(TAG, "onFailure: getMeetingParticipantInfo: ", t)
            }
        })
        return data
    }
}
