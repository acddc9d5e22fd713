package net.fenvetec.dil.ati_erp.workreport.fragment

/**
 * Kept to 23 characters, the longest tag android.util.Log accepts on older API levels.
 */
private const val TAG="DailyWorkReportListFrag"
