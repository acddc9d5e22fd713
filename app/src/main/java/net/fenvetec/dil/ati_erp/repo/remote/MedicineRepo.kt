/*
 * Wraps the medicine, relation, guardian and requisition endpoints as suspend calls that report
 * every outcome as a NetworkResult and do not throw ordinary exceptions. Each method builds an
 * ApiInterface service from a shared ApiClient client, calls one endpoint, and maps the reply. A
 * non-empty list or a non-null body becomes Success, and a null or empty reply becomes Error. Any
 * caught exception other than cancellation is logged and becomes an Error carrying its message.
 */
package net.fenvetec.dil.ati_erp.repo.remote

import android.text.TextUtils
import android.util.Log
import java.util.concurrent.CancellationException

import net.fenvetec.dil.ati_erp.commons.model.ApiResponse
import net.fenvetec.dil.ati_erp.commons.model.NetworkResult
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.DILProductElement
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.Guardian
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.GuardianResponse
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.HxResponse
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.MedMst
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.Relation
import net.fenvetec.dil.ati_erp.group_facility.medicine.model.RelationResponse
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface

private const val TAG = "MedicineRepo"

class MedicineRepo {

    suspend fun getProductList(): NetworkResult<ArrayList<DILProductElement>>
    {
        return try {
            // This call goes through tourPlanClient, not client like the other methods here. If the
            // client is null, result stays null and the method returns the "No Data Found" error
            // rather than throwing.
            val apiService = ApiClient.tourPlanClient?.create(ApiInterface::class.java)
            val result = apiService?.getProductList()
            // isNullOrEmpty treats a null result and an empty list alike. For an empty list the
            // Error still carries that empty list as its data; for null it carries null.
            if (!result.isNullOrEmpty())
                NetworkResult.Success("Success", result)
            else
                NetworkResult.Error("No Data Found", result)

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "onFailure: getProductList: ", e)
            // TextUtils.isEmpty is true for both null and "", so an exception with no message,
            // such as IOException(), yields the generic text.
            NetworkResult.Error(if (TextUtils.isEmpty(e.message)) "Something went wrong" else e.message)
        }
    }

    suspend fun getRelationInfo(): NetworkResult<List<Relation>>
    {
        return try {
            val apiService = ApiClient.client?.create(ApiInterface::class.java)
            val response: RelationResponse? = apiService?.getRelationInfo()
            // A null response here means either no client or no body. This Error has no data
            // attached, unlike the empty-result branch inside.
            if(response != null)
            {
                val result = response.result
                if (!result.isNullOrEmpty())
                    NetworkResult.Success("Success", result)
                else
                    NetworkResult.Error("No Data Found", result)
            }
            else
                NetworkResult.Error("No Data Found")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "onFailure: getRelationInfo: ", e)
            NetworkResult.Error(if (TextUtils.isEmpty(e.message)) "Something went wrong" else e.message)
        }
    }


    /**
     * Uses the same mapping as getRelationInfo, with the GuardianParam forwarded unchanged as the
     * request.
     */
    suspend fun getGuardians(param: GuardianParam): NetworkResult<List<Guardian>>
    {
        return try {
            val apiService = ApiClient.client?.create(ApiInterface::class.java)
            val response: GuardianResponse? = apiService?.getGuardians(param)
            if(response != null)
            {
                val result = response.result
                if (!result.isNullOrEmpty())
                    NetworkResult.Success("Success", result)
                else
                    NetworkResult.Error("No Data Found", result)
            }
            else
                NetworkResult.Error("No Data Found")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "onFailure: getGuardians: ", e)
            NetworkResult.Error(if (TextUtils.isEmpty(e.message)) "Something went wrong" else e.message)
        }
    }


    suspend fun sendMedicineRequisition(param: MedMst): NetworkResult<ApiResponse<String>>
    {
        return try {
            val apiService = ApiClient.client?.create(ApiInterface::class.java)
            val response = apiService?.sendMedicineRequisition(param)
            // Success depends only on getting a non-null response. The ApiResponse contents,
            // including any status it holds, are not checked here and are left for the caller.
            if(response != null)
                NetworkResult.Success("Success", response)
            else
                NetworkResult.Error("Submit failed")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "onFailure: sendMedicineRequisition: ", e)
            NetworkResult.Error(if (TextUtils.isEmpty(e.message)) "Something went wrong" else e.message)
        }
    }


    suspend fun getMedicineRequisitionInfo(param: HxParam): NetworkResult<HxResponse>
    {
        return try {
            val apiService = ApiClient.client?.create(ApiInterface::class.java)
            val response = apiService?.getMedicineRequisitionInfo(param)
            // The whole HxResponse is returned as it is, so any content inside it, empty or not,
            // counts as Success, unlike the list methods above.
            if(response != null)
                NetworkResult.Success("Success", response)
            else
                NetworkResult.Error("No Data Found")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "onFailure: getMedicineRequisitionInfo: ", e)
            NetworkResult.Error(if (TextUtils.isEmpty(e.message)) "Something went wrong" else e.message)
        }
    }
}
