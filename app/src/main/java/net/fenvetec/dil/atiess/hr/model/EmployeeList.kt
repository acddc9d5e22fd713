/*
 * Holds one employee's ID and full name as nullable strings.
 */
package net.fenvetec.dil.atiess.hr.model

class EmployeeList {
    var eMPLOYE_ID: String? = null
    var eFULL_NAME: String? = null

    /**
     * Returns the name alone; a null name throws NullPointerException.
     */
    override fun toString(): String {
        return this.eFULL_NAME!!
    }
}
