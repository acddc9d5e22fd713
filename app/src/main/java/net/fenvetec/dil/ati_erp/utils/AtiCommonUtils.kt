/*
 * Maps a fixed set of fourteen-digit company id strings to display names through one `when`, where
 * two ids share one name.
 */
package net.fenvetec.dil.ati_erp.utils

object AtiCommonUtils {
    @JvmStatic
    fun getCompanyName(comId: String?): String {
        // Matching is exact string equality, so a null, padded or unknown id falls to `else` and
        // yields an empty string, never null.
        return when (comId) {
            "19830000000001" -> "Sample Pharma Co"
            "19980000000002" -> "Example Group Co"
            "20040000000004" -> "Riverbend Health Academy & Clinic"
            "20080000000008" -> "Example Tiles Co"
            "20090000000009" -> "Brightmark Tagging Co"
            "20100000000012", "20100000000013" -> "Sample Pharma Botanical Unit"
            "20100000000010" -> "Northfield Press Co"
            "20100000000014" -> "Riverbend Health Academy"
            "20100000000015" -> "Riverbend Care Academy"
            "20100000000016" -> "Riverbend Institute"
            "20100000000017" -> "Greenhill Leaf Garden"
            "20100000000018" -> "Riverbend Lab Academy"
            else -> ""
        }
    }
}
