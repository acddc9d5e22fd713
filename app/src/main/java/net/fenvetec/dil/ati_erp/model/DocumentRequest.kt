/*
 * A mutable holder of two nullable String fields, both starting null.
 */
package net.fenvetec.dil.ati_erp.model

class DocumentRequest {
    var sOPNOTEID: String? = null
    var pERFORMBY: String? = null
}
