/*
 * Holds a single mutable empId string that defaults to null.
 */
package net.fenvetec.dil.ati_erp.repo.remote

data class GuardianParam(var empId: String? = null)
