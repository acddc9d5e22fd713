/*
 * One pager image, given by path or URI, with optional extra data.
 */
package net.fenvetec.dil.ati_erp.customview.viewpager

import android.net.Uri

data class ViewPagerData(
    var imgPath: String? = null,
    var imgUri: Uri? = null,
    var data: Any? = null
)
