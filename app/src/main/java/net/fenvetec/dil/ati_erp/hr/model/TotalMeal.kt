/*
 * Holds one titled row of three nullable String values, set through the constructor.
 */
package net.fenvetec.dil.ati_erp.hr.model

class TotalMeal(var TITLE_NAME: String? = null,var NOFREQMSNX: String? = null, var NOFTKNMSNX: String? = null, var NOFFLRMSNX: String? = null ) {



}
