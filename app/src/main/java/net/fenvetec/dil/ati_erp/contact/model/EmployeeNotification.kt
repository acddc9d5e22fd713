package net.fenvetec.dil.ati_erp.contact.model

class EmployeeNotification {
    var to: String? = null
    var message_title: String? = null
    var message: String? = null
    var employee_id: String? = null
    var receiver_Id: String? = null
}
