/*
 * Turns each ViewPagerData item into a zoomable PhotoView page, loaded by Glide with a spinning
 * placeholder and an error image, and reports taps through ImageListener. Pages are created in
 * instantiateItem and removed in destroyItem. The key returned for each page is the view itself,
 * so isViewFromObject matches them by identity.
 */
package net.fenvetec.dil.ati_erp.customview.viewpager

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

import net.fenvetec.ati_erp.R

class ViewPagerAdapter(
    private val imgList: List<ViewPagerData>, private val context: Context,
    private val listener: ImageListener
) : PagerAdapter() {
    override fun getCount(): Int {
        return imgList.size
    }

    /**
     * Callback that receives the tapped page's item; the adapter always passes a non-null item.
     */
    interface ImageListener {
        fun onImageClick(info: ViewPagerData?)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val info = imgList[position]
        val imageView = PhotoView(context)
        // The view is added before loading, so a page still exists even if the Glide setup throws
        // and is only logged.
        container.addView(imageView)
        try {
            val circularProgressDrawable = CircularProgressDrawable(context)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.start()
            val imgPath = info.imgPath
            // Prefer the path; fall back to the URI when no path is set
            if (!TextUtils.isEmpty(imgPath)) {
                Glide.with(context).load(imgPath).placeholder(circularProgressDrawable)
                    .error(R.drawable.no_image).centerInside()
                    .into(imageView)
            } else {
                val imgUri = info.imgUri
                Glide.with(context).load(imgUri).placeholder(circularProgressDrawable)
                    .error(R.drawable.no_image).centerInside()
                    .into(imageView)
            }
        } catch (e: Exception) {
            Log.e("TAG", "View Pager instantiateItem: ", e)
        }
        imageView.setOnClickListener { listener.onImageClick(info) }
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
