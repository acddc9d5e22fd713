/*
 * Calls two suspend endpoints, one fetching an employee's notifications and one marking a
 * notification as seen, and wraps each outcome in a NetworkResult. Each method puts its arguments
 * into a string map and creates the service from the shared ApiClient. A non-null reply becomes
 * Success, a null reply becomes Error, and a thrown exception becomes Error carrying its message.
 * Callers must run these methods inside a coroutine.
 */
package net.fenvetec.dil.ati_erp.repo.remote

import android.text.TextUtils
import android.util.Log
import java.util.concurrent.CancellationException

import net.fenvetec.dil.ati_erp.commons.model.NetworkResult
import net.fenvetec.dil.ati_erp.fragment.model.NotificationResponse
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface

private const val TAG = "NotificationRepo"

class NotificationRepo {
    // coroutine
    suspend fun getAllNotificationInfo(empId: String): NetworkResult<NotificationResponse>{
        // Every exception except cancellation from building the client or the call is caught and returned as an Error,
        // so callers get a result instead of an exception.
        try {
            val params = LinkedHashMap<String, String>()
            params["empId"] = empId

            // If getClient() returns null, the safe calls leave data null, so a missing client is
            // reported as "No Data Found" rather than thrown.
            val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
            val data = apiInterface?.getAllNotificationInfo(params)

            return if(data != null){
                NetworkResult.Success("Success", data)
            }else {
                NetworkResult.Error("No Data Found", null)
            }
        }catch (e: CancellationException){
            // Rethrown so that cancelling the calling coroutine propagates instead of turning into
            // an Error result.
            throw e
        }catch (e: Exception){
            Log.e(TAG, "onFailure: getAllNotificationInfo: ", e)
            // TextUtils.isEmpty is true for both a null and an empty message, so either one falls
            // back to the generic text.
            return NetworkResult.Error(if (TextUtils.isEmpty(e.message)) "Something went wrong" else e.message)
        }
    }

    // coroutine
    suspend fun updateSeenNotificationStatus(userId: String, notifyChdId: String): NetworkResult<NotificationResponse> {
        try {
            val params = LinkedHashMap<String, String>()
            params["userId"] = userId
            params["notifyChdId"] = notifyChdId

            val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
            val data = apiInterface?.updateSeenNotificationStatus(params)

            return if(data != null){
                NetworkResult.Success("Success", data)
            }else {
                NetworkResult.Error("Submit Failed", null)
            }
        }catch (e: CancellationException){
            throw e
        }catch (e: Exception){
            Log.e(TAG, "onFailure: updateSeenNotificationStatus: ", e)
            return NetworkResult.Error(if (TextUtils.isEmpty(e.message)) "Something went wrong" else e.message)
        }
    }
}
