/*
 * Holds a single success value as a nullable String, null until set.
 */
package net.fenvetec.dil.atiess.hr.model

class LeaveRequestSuccess {
    var success: String? = null
}
