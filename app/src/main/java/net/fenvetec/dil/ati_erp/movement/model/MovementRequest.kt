/*
 * Holds the P_ parameters of one movement request as nullable strings. They are internal, so only
 * code in the same module can read or assign them.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementRequest {
    /**
     * Every field starts null and nothing here checks or fills it, so any field left unassigned
     * stays null.
     */
    internal var P_COMPANYID: String? = null
    internal var P_COBUNITID: String? = null
    internal var P_CBRANCHID: String? = null
    internal var P_PTGUNITID: String? = null
    internal var P_MOVTSF_DT: String? = null
    internal var P_MVTREQSID: String? = null
    internal var P_MOVTSTIME: String? = null
    internal var P_MVTREQSDT: String? = null
    internal var P_MEMPREQID: String? = null
    internal var P_EVFCORMKS: String? = null
    internal var P_EMPLOYEID: String? = null
    internal var P_PERFORMBY: String? = null
    internal var P_VISTFRMID: String? = null
    internal var P_USERDSLNO: String? = null
    /**
     * P_EVFCST_FG is the only field here that MovementRequestWithEmployee lacks.
     */
    internal var P_EVFCST_FG: String? = null
}
