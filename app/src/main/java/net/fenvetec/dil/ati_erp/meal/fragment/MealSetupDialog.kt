package net.fenvetec.dil.ati_erp.meal.fragment

private const val NO_INTERNET_CON = "No Internet Connection"
/**
 * File-private, so this TAG and the one in MealFragmentNew.kt can both exist in one package.
 */
private const val TAG = "MealSetupDialog"
