package net.fenvetec.dil.ati_erp.meal.fragment

/**
 * Private top-level, so this TAG can share its name with other files' TAG in the same package.
 */
private const val TAG = "MealFragmentNew"
