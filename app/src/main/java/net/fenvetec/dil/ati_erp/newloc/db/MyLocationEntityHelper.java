/*
 * Declares an empty public class in this package, with no fields, constructors or methods.
 */
package net.fenvetec.dil.ati_erp.newloc.db;

public class MyLocationEntityHelper {
}
