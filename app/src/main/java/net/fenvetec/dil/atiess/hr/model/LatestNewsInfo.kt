/*
 * Holds one notification entry as mutable nullable String properties, each null until set, so a
 * partly filled object is valid.
 */
package net.fenvetec.dil.atiess.hr.model

class LatestNewsInfo {

    var eMPLOYEID: String? = null

    var nOTIFTYID: String? = null
    var cOMPANYID: String? = null
    var cBRANCHID: String? = null
    var cOBUNITID: String? = null
    var pTGUNITID: String? = null
    var nOTIFYS_ID: String? = null
    var uDNOTIF_ID: String? = null
    /**
     * eMPLOYE_ID is a separate property from eMPLOYEID, so setting one leaves the other null.
     */
    var eMPLOYE_ID: String? = null
    var nOTIFY_TXT: String? = null
    var nOTIFYS_DT: String? = null
    var nOTIFTY_ID: String? = null
    var nOTIFY_TYP: String? = null
    var sUBSTYP_ID: String? = null
    var messageDate: String? = null

    var messageBody: String? = null



}
