/*
 * Keeps four private nullable String fields, EMPLOYE_ID, MOV_DATE, START_TIME and END_TIME, all
 * null initially.
 */
package net.fenvetec.dil.ati_erp.movement.model

class LocationInfo{

        private var EMPLOYE_ID: String? = null
        private var MOV_DATE: String? = null
        private var START_TIME: String? = null
        private var END_TIME: String? = null

}
