/*
 * Groups a success value, employee contact list and photo path, each nullable.
 */
package net.fenvetec.dil.ati_erp.contact.model

class EmployeeContactDetails {
    var success: String? = null

    var empList: List<EmployeeContacts>? = null

    var emp_photo_path: EmployeePhotoPath? = null

}
