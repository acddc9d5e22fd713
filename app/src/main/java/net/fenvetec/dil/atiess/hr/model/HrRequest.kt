/*
 * Mutable holder for the five nullable string fields of one HR request, each null until set.
 */
package net.fenvetec.dil.atiess.hr.model

class HrRequest {
    var eMPLOYEID: String? = null
    var sOPNOTEID: String? = null
    var rEASONFOR: String? = null
    var rEQUESTDT: String? = null
    var pERFORMBY: String? = null
}
