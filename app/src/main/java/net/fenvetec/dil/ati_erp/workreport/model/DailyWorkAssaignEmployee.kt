/*
 * Employee id and full name pair; toString returns the name and throws when it is null.
 */
package net.fenvetec.dil.ati_erp.workreport.model

class DailyWorkAssaignEmployee {
     var EMPLOYE_ID: String? = null
     var EFULL_NAME: String? = null

     override fun toString(): String {
          return EFULL_NAME!!
     }

}
