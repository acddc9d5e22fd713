/*
 * Holds a message and a success string, both private, with no accessors declared in this class.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementRequestReturn {
    private var message: String? = null
    private var success: String? = null
}
