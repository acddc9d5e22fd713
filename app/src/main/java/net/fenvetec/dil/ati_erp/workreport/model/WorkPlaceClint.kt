/*
 * Holds a list of client info, empty rather than null until set.
 */
package net.fenvetec.dil.ati_erp.workreport.model

class WorkPlaceClint {
    var sisterConcernClientInfo: List<SisterConcernClientInfo> = emptyList()
}
