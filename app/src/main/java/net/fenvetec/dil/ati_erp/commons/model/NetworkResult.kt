/*
 * Sealed result wrapper: Success and Error carry optional data and message, while Loading and
 * LoadingFinished carry neither.
 */
package net.fenvetec.dil.ati_erp.commons.model

sealed class NetworkResult<T>(val data:T?=null, val message:String?=null){
    class Success<T>(message:String,data:T?):
        NetworkResult<T>(data,message)
    class Error<T>(message:String?,data:T?=null):NetworkResult<T>(data,message)
    class Loading<T>:NetworkResult<T>()
    class LoadingFinished<T>: NetworkResult<T>()

}
