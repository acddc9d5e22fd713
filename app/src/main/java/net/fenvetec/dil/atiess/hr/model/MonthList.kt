/*
 * Carries three nullable String values and uses mONTH_YEAR as its text form.
 */
package net.fenvetec.dil.atiess.hr.model

class MonthList {
    var sTART_DATE:String?=null
    var eNDTO_DATE:String?=null
    var mONTH_YEAR: String? = null

    override fun toString(): String {
        // Throws NullPointerException while mONTH_YEAR is null.
        return mONTH_YEAR!!
    }
}
