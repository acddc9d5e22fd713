/*
 * Stores user, session and tracking settings as key-value pairs in Android SharedPreferences. It
 * has two separate stores. The generic save/get methods use a private file named by
 * PREFERENCE_NAME, which init opens; they throw until init has received a non-null context. Each
 * per-field setter and getter opens the default shared preferences of the context passed to it, so
 * a value written through one path cannot be read through the other. Every write uses apply(), so
 * the value can be read at once while it is saved to disk in the background. Getters return a
 * fixed default for each key when it is absent.
 */
package net.fenvetec.dil.ati_erp.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object PrefUtils {

    /**
     * Only init assigns this. It is lateinit so checkPrefIsInitorNot can test isInitialized and
     * give a clear message rather than an UninitializedPropertyAccessException.
     */
    private lateinit var sharedpreferences: SharedPreferences
    private var instance: PrefUtils? = null
    /**
     * Names the file that init opens. The context-taking accessors never touch this file; they use
     * the default preferences instead.
     */
    private const val PREFERENCE_NAME = "ESSPref"
    private const val PREF_VERSION_CODE = "version_code"
    /**
     * Public, unlike most keys, so code outside this object can refer to it; none of the methods
     * here uses it.
     */
    const val PREF_ATI_AFW_ID = "ATI_AFW_ID"
    private const val PREF_USER_MMNLINK_ID = "user_menu_module_link_id"
    private val PREF_USER_SUB_MMNLINK_ID = listOf("user_sub_menu_module_link_id")
    private const val PREF_USER_MNLAGRP_ID = "user_menu_group_id"
    const val PREF_MNLAGRP_ID = "MNLAGRP_ID"
    private const val PREF_USER_PASSWORD = "user_password"
    private const val PREF_USER_FULL_NAME = "user_full_name"
    private const val PREF_USER_EMAIL = "user_email"
    private const val PREF_USER_PHOTO = "user_photo"
    private const val PREF_USER_MOBILE = "user_mobile"
    private const val PREF_USER_DESIGNATION = "designation"
    private const val PREF_USER_ID = "user_id"
    private const val PREF_USER_COMPANY_ID = "user_company_name_id"
    private const val PREF_USER_CBRANCH_ID = "user_company_branch_id"
    private const val PREF_USER_COBUNIT_ID = "user_company_branch_unit_id"
    private const val PREF_USER_PTGUNIT_ID = "user_parent_unit_id"
    private const val PREF_FCM_REG_ID = "fcm_reg_id"
    private const val PREF_ORGROLE_ID = "role_id"
    /**
     * These three tracking keys have getters that fall back to "1", "10000" and "0", and every
     * value is kept as a string.
     */
    private const val PREF_LOC_TRC_FG = "LOC_TRACK_FG"
    private const val PREF_LOC_TRC_TM = "LOC_TRACK_TM"
    private const val PREF_LOC_TRC_DISTANCE_IN_METER = "LOC_TRACK_DISTANCE"
    private const val PREF_EMP_ID = "EMP_ID"
    private const val PREF_ACP_INFO_ID = "ACP_ID"
    private const val PREF_USER_SESSION = "uSe"
    private const val PREF_TOAST_FG = "toast"
    private const val PREF_AUTO_START = "auto_start_permission"

    private const val PREF_CALL_BROADCAST = "phoneCallBroadCast"

    private const val PREF_MOVEMENT_TRACK_ID = "movement_track_id"

    private const val PREF_IS_OTP_VERIFIED = "OTPVerified"
    private const val PREF_latitude = "latitude"
    private const val PREF_longitude = "longitude"

    private const val PREF_SERVER_CUR_DATE = "ServerCURDT"

    /**
     * Public keys with no accessor here, so callers must pass them to one of the generic methods.
     */
    const val PREF_SCH_TODAY_ALL = "SchTodayAll"
    const val PREF_PRESENT_ADDR = "PREADDR"
    const val PREF_PER_ADDR = "PERADDR"

    private const val PREF_DEPARTMENT_NAME = "DepartNM"
    private const val PREF_DOCUMENT_READ = "document_read"
    private const val PREF_DOCUMENT_READ_DATE = "document_read_date"
    private const val PREF_LOGIN_TIME = "login_time"
    private const val PREF_TOTAL_LATE_OF_MONTH = "total_late_of_month"
    private const val PREF_SAUSERS_ID = "sa_user_id"
    private const val PREF_ALL_EMP_PHOTO_ID = "all_emp_photo_id"

    /**
     * Returns this so calls can be chained, as in PrefUtils.init(ctx).getStringData(key). A null
     * context leaves an earlier store in place. If no call has ever passed a non-null context,
     * every generic accessor throws.
     */
    fun init(context: Context?): PrefUtils {
        if (context != null) {
            // MODE_PRIVATE keeps the file readable by this app only, and calling init again swaps
            // in the same named file.
            sharedpreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        }
        return this
    }

    /**
     * As SharedPreferences documents, putString with a null value removes the key, so a later
     * getStringData returns "".
     */
    fun saveStringData(key: String?, value: String?) {
        checkPrefIsInitorNot()
        val editor = sharedpreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Starts at "" and overwrites it only when the key exists, so a missing key and a stored empty
     * string look the same. A key saved as another type makes getString throw ClassCastException.
     */
    fun getStringData(key: String?): String? {
        var data: String? = ""
        checkPrefIsInitorNot()
        if (sharedpreferences.contains(key)) {
            data = sharedpreferences.getString(key, "")
        }
        return data
    }

    fun saveIntData(key: String?, value: Int) {
        checkPrefIsInitorNot()
        val editor = sharedpreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    /**
     * Returns 0 for a missing key, so callers cannot tell a stored 0 from a key that was never
     * written.
     */
    fun getIntData(key: String?): Int {
        var data = 0
        checkPrefIsInitorNot()
        if (sharedpreferences.contains(key)) {
            data = sharedpreferences.getInt(key, data)
        }
        return data
    }

    fun saveBoolData(key: String?, value: Boolean) {
        checkPrefIsInitorNot()
        val editor = sharedpreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Missing keys read as false, the same as a stored false.
     */
    fun getBoolData(key: String?): Boolean {
        var data = false
        checkPrefIsInitorNot()
        if (sharedpreferences.contains(key)) {
            data = sharedpreferences.getBoolean(key, data)
        }
        return data
    }

    /**
     * Every generic accessor calls this first. Without it, the lateinit field would throw its own
     * error at the first access.
     */
    private fun checkPrefIsInitorNot() {
        if (!(::sharedpreferences.isInitialized)) {
            throw Exception("Please call init method first")
        }
    }

    /**
     * Written to the default preferences; no method in this object reads it back.
     */
    fun setPrefVersionCode(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_VERSION_CODE, value).apply()
    }

    fun setSAUserID(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_SAUSERS_ID, value).apply()
    }

    /**
     * Along with getPrefEmpId, this is the only getter that checks for a null context first. It
     * returns "" without opening any preferences.
     */
    fun getSAUserID(context: Context?): String? {
        if (context == null) return ""

        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_SAUSERS_ID, "")
    }

    /**
     * No setter in this object writes this key, so it reads "" unless other code stores it in the
     * default preferences.
     */
    fun getPrefMovementTrackId(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_MOVEMENT_TRACK_ID, "")
    }


    /**
     * Keeps no password on the device, where the preferences file is plain text: nothing reads it
     * back, and a copy that an earlier sign-in stored is removed.
     */
    fun setUserPassword(context: Context?, date: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // remove clears the key whatever value is passed in, and apply lets getUserPassword see
        // the removal at once.
        preferences.edit().remove(PREF_USER_PASSWORD).apply()
    }


    /**
     * Once setUserPassword has run, the key is absent and this returns "".
     */
    fun getUserPassword(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_USER_PASSWORD, "")
    }

    fun setUserFullName(context: Context?, date: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_USER_FULL_NAME, date).apply()
    }

    fun getUserFullName(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_USER_FULL_NAME, "")

    }

    fun setUserEmail(context: Context?, date: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_USER_EMAIL, date).apply()
    }

    fun getUserEmail(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_USER_EMAIL, "")

    }

    fun setUserPhotoId(context: Context?, date: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_USER_PHOTO, date).apply()
    }

    fun getUserPhotoId(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_USER_PHOTO, "")

    }

    fun setUserMob(context: Context?, date: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_USER_MOBILE, date).apply()
    }

    fun getUserMob(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_USER_MOBILE, "")

    }

    fun setPrefUserDesignation(context: Context?, date: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_USER_DESIGNATION, date).apply()
    }


    fun getPrefUserDesignation(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_USER_DESIGNATION, "")
    }

    fun setUserID(context: Context?, date: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_USER_ID, date).apply()
    }

    fun getUserID(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_USER_ID, "")

    }

    fun setUserCompanyId(context: Context?, date: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_USER_COMPANY_ID, date).apply()
    }

    fun getUserCompanyId(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_USER_COMPANY_ID, "")

    }

    fun setUserCompanyBranchId(context: Context?, date: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_USER_CBRANCH_ID, date).apply()
    }

    fun getUserCompanyBranchId(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_USER_CBRANCH_ID, "")

    }

    fun setUserCompanyBranchUnitId(context: Context?, date: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_USER_COBUNIT_ID, date).apply()
    }

    fun getUserCompanyBranchUnitId(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_USER_COBUNIT_ID, "")

    }

    fun setUserParentUnitId(context: Context?, date: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_USER_PTGUNIT_ID, date).apply()
    }

    fun getUserParentUnitId(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_USER_PTGUNIT_ID, "")
    }

    /**
     * Only written here; no getter in this object reads it.
     */
    fun setPrefFcmRegId(context: Context?, date: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_FCM_REG_ID, date).apply()
    }

    fun setPrefRole(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_ORGROLE_ID, value).apply()
    }

    fun getPrefRole(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_ORGROLE_ID, "")
    }

    fun setPrefLocTrackFG(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_LOC_TRC_FG, value).apply()
    }

    /**
     * A key that was never written reads as "1", not "".
     */
    fun getPrefLocTrackFG(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_LOC_TRC_FG, "1")
    }

    fun setPrefLocTrackTM(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_LOC_TRC_TM, value).apply()
    }

    /**
     * Defaults to the string "10000". Callers that convert it, for example with toInt, also
     * receive any non-numeric text a setter stored.
     */
    fun getPrefLocTrackTM(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_LOC_TRC_TM, "10000")
    }

    fun setPrefLocTrackDistanceInMeter(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_LOC_TRC_DISTANCE_IN_METER, value).apply()
    }

    /**
     * Defaults to "0" when the key is absent.
     */
    fun getPrefLocTrackDistanceInMeter(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_LOC_TRC_DISTANCE_IN_METER, "0")
    }

    fun setPrefEmpId(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_EMP_ID, value).apply()
    }

    /**
     * A null context and a missing key both give "0", so the two cases cannot be told apart.
     */
    fun getPrefEmpId(context: Context?): String? {
        if (context == null) return "0"
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_EMP_ID, "0")
    }

    fun setAcpInfoId(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_ACP_INFO_ID, value).apply()
    }

    /**
     * Defaults to "0", like the employee id.
     */
    fun getAcpInfoId(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_ACP_INFO_ID, "0")
    }

    fun setUserLoginSession(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_USER_SESSION, value).apply()
    }

    /**
     * An absent session reads as "0".
     */
    fun getUserLoginSession(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_USER_SESSION, "0")
    }

    fun setToastFg(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_TOAST_FG, value).apply()
    }

    /**
     * Defaults to "0" until setToastFg stores a value.
     */
    fun getToastFg(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_TOAST_FG, "0")
    }

    fun setAutoStartPermissionFg(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_AUTO_START, value).apply()
    }

    /**
     * Unlike the other flags, this one defaults to "N".
     */
    fun getAutoStartPermissionFg(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_AUTO_START, "N")
    }

    fun setPhoneCallBroadCast(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_CALL_BROADCAST, value).apply()
    }

    fun getPhoneCallBroadCast(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_CALL_BROADCAST, "")
    }

    /**
     * Only written here; nothing in this object reads it.
     */
    fun setOTPVerifiedFG(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_IS_OTP_VERIFIED, value).apply()
    }

    /**
     * Stored exactly as given, with no parsing or format check.
     */
    fun setServerCurrentDate(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_SERVER_CUR_DATE, value).apply()
    }

    fun getServerCurrentDate(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_SERVER_CUR_DATE, "")
    }


    fun setDepartmentNm(context: Context?, value: String?) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(PREF_DEPARTMENT_NAME, value).apply()
    }

    fun getDepartmentNm(context: Context?): String? {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(PREF_DEPARTMENT_NAME, "")
    }


}
