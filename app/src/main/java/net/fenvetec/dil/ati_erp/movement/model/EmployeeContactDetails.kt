/*
 * Bundles a nullable EmployeeContacts list, an EmployeePhotoPath and a success string, each null
 * by default.
 */
package net.fenvetec.dil.ati_erp.movement.model

import net.fenvetec.dil.ati_erp.contact.model.EmployeeContacts

class EmployeeContactDetails {

    var empList: List<EmployeeContacts>? = null
    var emp_photo_path: EmployeePhotoPath? = null
    var success:String? = null

}
