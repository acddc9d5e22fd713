/*
 * Holds only the reply's success value, kept as a nullable String.
 */
package net.fenvetec.dil.atiess.hr.model

class HrRequestResponse {
    var success: String? = null
}
