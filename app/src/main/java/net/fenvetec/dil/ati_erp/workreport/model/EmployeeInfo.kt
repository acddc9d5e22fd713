/*
 * Carries a single employee identifier, which may be null.
 */
package net.fenvetec.dil.ati_erp.workreport.model

class EmployeeInfo {
    var EMPLOYE_ID: String? = null
}
