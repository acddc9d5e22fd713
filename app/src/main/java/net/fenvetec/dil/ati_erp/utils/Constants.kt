/*
 * Holds a success result code and string keys for receiver, result-data and location extras.
 */
package net.fenvetec.dil.ati_erp.utils

object Constants {
    const val SUCCESS_RESULT = 0
    const val RECEIVER = "packageName.RECEIVER"
    const val RESULT_DATA_KEY = "packageName.RESULT_DATA_KEY"
    const val LOCATION_DATA_EXTRA = "packageName.LOCATION_DATA_EXTRA"
}
