/*
 * Turns JSON response text into model objects with org.json and Gson, and normalizes null strings;
 * failures fall back to empty values instead of throwing.
 */
package net.fenvetec.dil.ati_erp.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.fenvetec.dil.atiess.hr.model.LatestNewsInfo
import org.json.JSONException
import org.json.JSONObject

object DataConversion {
    fun getLatestNews(data: String?): List<LatestNewsInfo?> {
        var latestNewsList: List<LatestNewsInfo?> = ArrayList()
        try {
            val json = JSONObject(data)
            // A missing or non-array latestNews key throws JSONException, caught below, so the
            // caller gets the empty list.
            val latestNews = json.getJSONArray("latestNews").toString()
            if (!latestNews.trim { it <= ' ' }.isEmpty()) {
                latestNewsList = Gson().fromJson(latestNews, object :
                    TypeToken<List<LatestNewsInfo?>?>() {}.type)
            }
            return latestNewsList
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return latestNewsList
    }

    fun replaceNull(value: String?): String {
        // Null becomes an empty string; any other value, blank included, comes back unchanged.
        return if (value == null) "" else value
    }
}
