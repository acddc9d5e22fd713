/*
 * Pairs the recipient groups with the sender employee's name, id and address.
 */
package net.fenvetec.dil.ati_erp.workreport.model

class EmailInfoForDailyTask {

    var email_info: EmailInfo? = null
    var emp_name: String? = null
    var employe_id: String? = null
    var USER_EMAIL: String? = null
}
