/*
 * Holds one copy recipient entry and compares entries by the values of all three fields.
 */
package net.fenvetec.dil.ati_erp.workreport.model

class EmailCc {
    var RCPNEMP_ID: String? = null
        private set
    var OFIE_EMAIL: String? = null
        private set
    var OFIE_EMAIL_CC: String? = null

    override fun toString(): String {
        // Throws NullPointerException when OFIE_EMAIL_CC is null.
        return OFIE_EMAIL_CC!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An instance of a subclass is never equal, because both classes must match exactly.
        if (javaClass != other?.javaClass) return false

        other as EmailCc

        // Null matches null here, so two entries with all fields unset are equal.
        if (RCPNEMP_ID != other.RCPNEMP_ID) return false
        if (OFIE_EMAIL != other.OFIE_EMAIL) return false
        if (OFIE_EMAIL_CC != other.OFIE_EMAIL_CC) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and each later field is mixed in with factor 31, so equal
        // entries give equal hash codes.
        var result = RCPNEMP_ID?.hashCode() ?: 0
        result = 31 * result + (OFIE_EMAIL?.hashCode() ?: 0)
        result = 31 * result + (OFIE_EMAIL_CC?.hashCode() ?: 0)
        return result
    }
}
