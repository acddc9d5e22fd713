package net.fenvetec.dil.atiess.hr.model

/**
 * Holds one nullable Boolean success flag, so it can be true, false or unset.
 */
class Status {
    var success: Boolean?=null
}
