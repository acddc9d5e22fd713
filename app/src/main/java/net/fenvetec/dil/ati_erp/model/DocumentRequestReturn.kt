/*
 * Nine nullable String properties, each null until assigned, and as a plain class it has no
 * generated equals or toString.
 */
package net.fenvetec.dil.ati_erp.model

class DocumentRequestReturn {
    var sOPDOCLOC: String? = null
    var sOPNOTENM: String? = null
    var rESTICTFG: String? = null
    var rESNFORFG: String? = null
    var sOPVIEWTM: String? = null
    var lONGITDE: String? = null
    var lATITUDE: String? = null
    var lOCICHKFG: String? = null
    var uPASSWORD: String? = null
}
