/*
 * Carries a single nullable string, fCM_REG_ID, which starts as null.
 */
package net.fenvetec.dil.ati_erp.model

class Notification{
    var fCM_REG_ID : String? = null
}
