/*
 * Holds the same P_ parameters as MovementRequest except P_EVFCST_FG, all as nullable strings.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementRequestWithEmployee {
    /**
     * Every field is private and the class declares no getters or setters, so Kotlin code outside
     * it cannot read or assign them.
     */
    private var P_COMPANYID: String? = null
    private var P_COBUNITID: String? = null
    private var P_CBRANCHID: String? = null
    private var P_PTGUNITID: String? = null
    private var P_MOVTSF_DT: String? = null
    private var P_MVTREQSID: String? = null
    private var P_MOVTSTIME: String? = null
    private var P_MVTREQSDT: String? = null
    private var P_MEMPREQID: String? = null
    private var P_EVFCORMKS: String? = null
    private var P_EMPLOYEID: String? = null
    private var P_PERFORMBY: String? = null
    private var P_VISTFRMID: String? = null
    private var P_USERDSLNO: String? = null
}
