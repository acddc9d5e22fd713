/*
 * Fetches the server's current time with an asynchronous Retrofit call and reports it through a
 * TimeListener callback rather than LiveData. When the request completes, the listener is called
 * once. It receives 200 with the first result item's sysdate, 404 for any response it cannot use,
 * or 500 when the request itself fails. If ApiClient yields no client, nothing is enqueued and the
 * listener is never called.
 */
package net.fenvetec.dil.ati_erp.repo.remote

import android.util.Log

import net.fenvetec.dil.ati_erp.commons.model.ApiResponse
import net.fenvetec.dil.ati_erp.commons.model.ServerTime
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val TAG = "CommonsRepo"

class CommonsRepo {

    /**
     * Fetches the current time from the server and reports it to the listener
     * together with a status code (200, 404 or 500).
     * */
    fun getServerCurrentTime(listener: TimeListener){
        val apiService = ApiClient.getClient()?.create(ApiInterface::class.java)
        val call = apiService?.getServerCurrentTime()

        call?.enqueue(object : Callback<ApiResponse<ServerTime>> {
            override fun onFailure(call: Call<ApiResponse<ServerTime>>, t: Throwable) {
                call.cancel()
                listener.onFetchServerTime(500)
                Log.e(TAG, "onFailure: ",t )
            }

            override fun onResponse(
                call: Call<ApiResponse<ServerTime>>,
                response: Response<ApiResponse<ServerTime>>
            ) {
                val result = response.body()
                // An HTTP error status such as 500 makes isSuccessful false, so it is reported as
                // 404. Only a transport failure reaches the listener as 500.
                if(response.isSuccessful && result != null){
                    val isSuccess = result.success
                    val items = result.result
                    // Example: a 200 response with success true but an empty result list still
                    // reports 404.
                    if(isSuccess && !items.isNullOrEmpty()){
                        // A null sysdate still reports 200, with an empty string as the timestamp.
                        listener.onFetchServerTime(200, items[0].sysdate ?: "")
                    }else{
                        listener.onFetchServerTime(404)
                    }
                }else{
                    listener.onFetchServerTime(404)
                }
            }
        })
    }

    interface TimeListener{
        /**
         * For the 404 and 500 cases, timestamp keeps its empty default, so implementers should
         * check statusCode before using it.
         */
        fun onFetchServerTime(statusCode: Int, timestamp: String = "")
    }
}
