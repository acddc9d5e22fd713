/*
 * Holds an optional employee id and group id, both null by default.
 */
package net.fenvetec.dil.ati_erp.repo.remote

data class HxParam(
    var empId: String? = null,
    var groupId: String? = null
)
