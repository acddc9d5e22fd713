package net.fenvetec.dil.ati_erp.meal.fragment

/**
 * Public, so other files in this package can use these connection messages.
 */
public const val NO_INTERNET = "No Internet Connection"
public const val CONNECTION_MSG = "Please Check your Internet Connection"
