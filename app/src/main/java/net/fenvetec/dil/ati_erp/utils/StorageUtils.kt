/*
 * Derives a storage identifier from a path: "primary" for paths under external storage, the
 * segment after "/storage/" for other absolute paths, and otherwise the text before ':'.
 */
package net.fenvetec.dil.ati_erp.utils

import android.content.Context
import android.os.Environment

object StorageUtils {
    const val PRIMARY = "primary"
    const val DATA = "data"
    @JvmStatic
    fun getStorageId(context: Context, fullPath: String): String {
        return if (fullPath.startsWith('/')) {
            val storagePath = Environment.getExternalStorageDirectory().absolutePath
            if (fullPath.startsWith(storagePath)) {
                PRIMARY
            } else {
                // For "/storage/1234-ABCD/DCIM" this gives "1234-ABCD". Paths outside /storage/
                // give "".
                fullPath.substringAfter("/storage/", "").substringBefore('/')
            }
        } else {
            // For "content/primary:Download" this gives "primary".
            fullPath.substringBefore(':', "").substringAfterLast('/')
        }
    }
}
