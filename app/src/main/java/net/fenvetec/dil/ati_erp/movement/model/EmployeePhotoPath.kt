/*
 * Holds one private nullable path_name string, which stays null until assigned.
 */
package net.fenvetec.dil.ati_erp.movement.model

class EmployeePhotoPath {

        private var path_name:String? = null

}
