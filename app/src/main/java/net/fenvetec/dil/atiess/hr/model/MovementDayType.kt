/*
 * Keeps four private nullable String properties, all null on creation.
 */
package net.fenvetec.dil.atiess.hr.model

class MovementDayType {
    private var ASTATUS_FG: String? = null
    private var MVTDTYP_ID: String? = null
    private var MVTDT_NAME: String? = null
    private var UDMVTDT_ID: String? = null
}
