/*
 * Holds one task priority; toString shows TSK_PRI, or "null" when it is unset.
 */
package net.fenvetec.dil.ati_erp.workreport.model

data class Priority(
    var TSK_PRI_ID: String? = null,
    var TSK_PRI: String? = null
){
    override fun toString(): String {
        return TSK_PRI.toString()
    }
}
