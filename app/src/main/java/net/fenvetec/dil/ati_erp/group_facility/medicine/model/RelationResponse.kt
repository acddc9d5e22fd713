/*
 * Wraps a decoded relation list with success and status values, each of which may be null.
 */
package net.fenvetec.dil.ati_erp.group_facility.medicine.model

data class RelationResponse(
    val success : Boolean? = null,
    val status  : Long? = null,
    val result  : List<Relation>?   = null
)
