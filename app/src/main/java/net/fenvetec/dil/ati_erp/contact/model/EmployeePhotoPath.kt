/*
 * Wraps a single private, nullable path name that starts as null.
 */
package net.fenvetec.dil.ati_erp.contact.model

class EmployeePhotoPath {
    private var path_name: String? = null
}
