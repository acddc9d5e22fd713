/*
 * Runs the login screen: it checks the user name and password, asks for fine location permission
 * behind a disclosure dialog, packs credentials and device details into a Details object and posts
 * it to appLogin. The server's version code in the reply decides the outcome: a match stores the
 * session through PrefUtils and opens MainActivity; an older build code shows an update dialog; a
 * newer one shows a maintenance toast. On creation it also picks a logo from the stored company
 * id, fetches the FCM token, subscribes to topics, and runs appData when the "activity_executed"
 * flag is set. A location-settings check starts in onCreate and runs again on resume after the
 * screen was stopped, with locationCheckStarted shared between the lifecycle callbacks.
 */
package net.fenvetec.dil.ati_erp.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

import kotlin.system.exitProcess

import net.fenvetec.ati_erp.BuildConfig
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.model.AppsUsesTime
import net.fenvetec.dil.ati_erp.model.appdata.DataRequest
import net.fenvetec.dil.ati_erp.model.appdata.DataResponse
import net.fenvetec.dil.ati_erp.model.login_model.ClientInfo
import net.fenvetec.dil.ati_erp.model.login_model.Details
import net.fenvetec.dil.ati_erp.receiver.SmsBroadcastReceiver
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.DialogUtils
import net.fenvetec.dil.ati_erp.utils.LoadingButton
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.ati_erp.utils.UserInteraction

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity() {
    var email: EditText? = null
    var password: EditText? = null
    /**
     * Starts as an empty string and is filled in later by getFcmCurrentToken. If the user taps
     * login before that task completes, the empty string is sent as fcm_reg_id.
     */
    var fcmToken: String? = ""
    var loginButton: LoadingButton? = null
    var rememberUserNamePassword: CheckBox? = null
    var forgotChecked: CheckBox? = null
    var loginButtonColorChange: CardView? = null
    val mGoogleApiClient: GoogleApiClient? = null
    var mLocationRequest: LocationRequest? = null
    var apiInterface: ApiInterface? = null
    var mLocationSettingsRequest: LocationSettingsRequest? = null
    private val tag = "LoginActivity"
    var mTracking = false
    val appsUsesTime: AppsUsesTime? = null
    var detail: Details? = null
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    /**
     * Set by checkLocationSettings and cleared in onStop. The onResume that follows onCreate
     * therefore skips a second check, and a return after the screen was stopped runs one again.
     */
    private var locationCheckStarted = false

    /**
     * The only request code that onRequestPermissionsResult acts on; requestPermission uses it.
     */
    private val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    private val REQUEST_BACKGROUND_LOCATION_PERMISSIONS_REQUEST_CODE = 56
    /**
     * Inside the class, the bare name REQUEST_CHECK_SETTINGS resolves to this instance property
     * before the companion constant, so checkLocationSettings passes this value, 1.
     */
    protected val REQUEST_CHECK_SETTINGS = 1

    companion object{
        private const val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1
        /**
         * The only request code that onActivityResult acts on.
         */
        private const val REQ_USER_CONSENT = 200
        private const val TAG = "LoginActivity"

        protected const  val REQUEST_CHECK_SETTINGS = 1
        var active = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Built once here and reused by appData and authenticateUser, both of which dereference it
        // with !!.
        apiInterface = ApiClient.client?.create(ApiInterface::class.java)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        loginButton  = findViewById(R.id.btn_sign_in)
        loginButtonColorChange =findViewById(R.id.color_change)
        email = findViewById(R.id.edit_email)
        password = findViewById(R.id.edit_password)
        password!!.addTextChangedListener(GenericTextWatcher(password))
        rememberUserNamePassword = findViewById(R.id.checkBox)
        val loginLayout = findViewById<LinearLayout>(R.id.login_view)
        val otpView = findViewById<LinearLayout>(R.id.otp_layout)

        val logo = findViewById<ImageView>(R.id.iv_logo)

        // The company id comes from storeDataInSP at an earlier login. When no id matches,
        // including on a first launch with nothing stored, none of these branches runs and the
        // logo set in the layout stays.
        val companyId = PrefUtils.getUserCompanyId(applicationContext)
        if(companyId.equals("19830000000001")){
            logo.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.logo_dil_transparent))
        }else if(companyId.equals("20040000000004")){
            logo.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.logo_kyamch_transparent))
        }
        else if(companyId.equals("20080000000008")){
            logo.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.logo_ati_ceramics_transparent))
        }
        else if(companyId.equals("20090000000009")){
            logo.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.logo_harnest_logo_transparent))
        }
        else if(companyId.equals("20100000000010")){
            logo.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.logo_taj_printers_transparent))
        }
        else if(companyId.equals("20100000000012") or companyId.equals("20100000000013")) {
            logo.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.logo_dil_h_u_transparent))
        }
        else if(companyId.equals("20100000000017")){
            logo.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.logo_amjad_tea_transparent))
        }
        else if(companyId.equals("20100000000016")){
            logo.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.logo_kyau_transparent))
        }
        else if(companyId.equals("20100000000015")){
            logo.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.logo_kyanc_transparent))
        }
        else if(companyId.equals("20100000000014")){
            logo.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.logo_kyamc_transparent))
        }
        else if(companyId.equals("20100000000018")){
            logo.setImageDrawable(ContextCompat.getDrawable(applicationContext,R.drawable.logo_kyalsc_transparent))
        }

        //get FCM Current Token
        getFcmCurrentToken()

        subscribeToPushService()
        NetworkUtils.showConnectivityMsg(applicationContext, loginLayout)

        // This flag is written only when the remember checkbox was ticked during a successful
        // login. When it is set, appData can open MainActivity without the user entering
        // credentials again.
        if (getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE)?.getBoolean("activity_executed", false) == true) {
            Log.d(tag,"onCreate: calinnnnnnnnnnnnnnnnnnnn")
            appData()
        }

        val otpButton = findViewById<Button>(R.id.btn_sign_in_lvl)
        // The button only slides the OTP layout in or out; no OTP request is made here.
        otpButton.setOnClickListener { toggleAnimation(loginLayout,otpView) }

        // Also sets locationCheckStarted, so the onResume that follows at once does not repeat the
        // check.
        checkLocationSettings();
    }

    override fun onStart() {
        super.onStart()
        // The listener is set again on every onStart. setOnClickListener replaces the previous
        // listener, so taps are never handled twice.
        loginButton = findViewById(R.id.btn_sign_in)

        loginButton?.setOnClickListener {
            // When location is not yet granted, this tap only shows the disclosure dialog and no
            // login call is made. The user has to tap again once the permission is granted.
            if (validate()) {
                if (checkPermission()) {
                    showDisclosure()
                } else {
                    try {
                        // Passing null clears the card's background color before the request
                        // starts.
                        loginButtonColorChange!!.setCardBackgroundColor(null)
                        login()
                        UserInteraction.hiedInputKeyboard(applicationContext, password!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }



    /**
     * Returns true while the app is still subject to battery optimization, that is, when it is not
     * on the ignore list.
     */
    private fun checkBatteryOpt(): Boolean {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        return !pm.isIgnoringBatteryOptimizations(packageName)
    }


    /** this code for disable battery optimization **/

    private fun askIgnoreOptimization() {
            // Both the settings action and isIgnoringBatteryOptimizations need API 23, so older
            // devices skip the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val packageName = packageName
                val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
            }
    }

    private fun checkPermission(): Boolean {
       // Returns true when ACCESS_FINE_LOCATION is not yet granted, so callers read true as
       // "permission must be requested".
       return if(ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            true
        }else{
           false
       }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.i(tag, "onRequestPermissionResult");
        Log.d(tag,"onRequestPermissionsResult: reqCode"+requestCode+"permissions"+permissions.contentToString()+"grantResults"+ grantResults.contentToString())

        when (requestCode) {
            // A grant needs no action here; the login only happens on the next tap. An empty
            // result array means the request was interrupted.
            REQUEST_PERMISSIONS_REQUEST_CODE -> if (grantResults.size <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(tag, "User interaction was cancelled.");
            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission denied.
                // Notify the user via a SnackBar that offers a shortcut to the app settings.
                Snackbar.make(
                    findViewById(R.id.login_view),
                    R.string.permission_denied_explanation,
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setAction(R.string.settings) {
                    // Build intent that displays the App settings screen.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The settings screen that opens is the one for the package named in this
                    // literal, not the running packageName.
                    val uri = Uri.fromParts(
                        "package",
                        "net.fenvetec.ati_erp", null
                    )
                    intent.data = uri
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent);
                }.show();
            }
        }
    }

    /**
     * shouldShowRequestPermissionRationale is true after an earlier denial that did not choose
     * "don't ask again"; in that case a snackbar asks before requesting. Otherwise, on a first
     * request or after a permanent denial, the request goes out at once. After a permanent denial
     * the system rejects it right away, and onRequestPermissionsResult offers the settings
     * shortcut.
     */
    private fun requestPermission() {
        // Find a SnackBar affordance to bring the User's attention to the rationale
        // for a specific permission.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Log.i(this.tag, "Displaying permission rationale to provide additional context.");

            // Remind the User that location permissions are critical.
            // Provide a snackbar affordance to display another permission request dialog,
            // rather than immediately ask for the permission.
            Snackbar.make(
                findViewById(R.id.login_view),
                R.string.permission_rationale,
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(R.string.ok) {
                    // Prompt for the ACCESS_FINE_LOCATION permission.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        REQUEST_PERMISSIONS_REQUEST_CODE
                    );

                }
                .show();
        } else {
            // Request ACCESS_FINE_LOCATION permission. The callback for the
            // result of this request is handled by onRequestPermissionsResult().
            Log.i(this.tag, "Requesting permission");

            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_PERMISSIONS_REQUEST_CODE
            );
        }
    }



    inner class GenericTextWatcher constructor(private val view: View?) : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            editable.toString()
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    }

    /**
     * beginDelayedTransition records the current layout. The visibility flip below then animates
     * as a 600 ms slide from the bottom, limited to the OTP layout.
     */
    private fun toggleAnimation(loginLayout :LinearLayout,otpView: LinearLayout) {
        val slide = Slide(Gravity.BOTTOM)
        slide.duration = 600
        slide.addTarget(R.id.otp_layout)
        TransitionManager.beginDelayedTransition(loginLayout, slide)
        otpView.visibility = if (otpView.visibility == View.GONE) View.VISIBLE else View.GONE
    }

    /**
     * Results for any other request code, including the location-settings resolution started with
     * REQUEST_CHECK_SETTINGS, reach only the super call.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_USER_CONSENT) {
            if ((resultCode == RESULT_OK) && (data != null)) {
                //That gives all message to us.
                // We need to get the code from inside with regex
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                Toast.makeText(applicationContext,message,Toast.LENGTH_LONG).show()
                Log.d(tag,"getOtpFromMessage onActivityResult: $message")
                    getOtpFromMessage(message!!)
            }
           }
        }

    private fun getOtpFromMessage(message: String) {
        // This will match any 6 digit number in the message
        val pattern = Pattern.compile("(|^)\\d{6}")
        val matcher = pattern.matcher(message)
        if (matcher.find()) {
            Log.d(tag,"getOtpFromMessage: ${matcher.group(0)}")
        }
    }


    //check app is latest or not
    private fun appData() {
        // Asks the server for its current app version for this user and compares it with this
        // build's VERSION_CODE.
        val dReq = DataRequest()
        dReq.appId = "3"
        dReq.saUserId = PrefUtils.getSAUserID(applicationContext)
        val call = apiInterface!!.getAppData(dReq)
        call?.enqueue(object : Callback<DataResponse> {
            override fun onResponse(call: Call<DataResponse>, response: Response<DataResponse>) {
                val data = response.body()
                // An unsuccessful HTTP status, an empty body, a null success flag or success ==
                // false all open MainActivity. Only success == true with a non-null
                // serverAppVersion goes on to the comparison. If details or serverAppVersion is
                // null, nothing happens and the login screen stays.
                if (response.isSuccessful() && data != null ) {
                    if(data.success!=null){
                        if(data.success == true){
                            if(data.details!=null && data.details!!.serverAppVersion!=null) {
                                // An empty or non-numeric version becomes 0. For example, "12a"
                                // gives 0, which is below any positive build code and leads to the
                                // maintenance toast.
                                val version =
                                    if (!TextUtils.isEmpty(data.details!!.serverAppVersion) && TextUtils.isDigitsOnly(
                                            data.details!!.serverAppVersion
                                        )
                                    ) {
                                        data.details!!.serverAppVersion?.toInt()
                                    } else {
                                        0
                                    }
                                // Worked example with build code 15: server "15" opens
                                // MainActivity, "14" shows the maintenance toast, and "16" shows
                                // the update dialog.
                                if(BuildConfig.VERSION_CODE == version){
                                    val intent = Intent(this@LoginActivity, MainActivity::class.java)
                                    startActivity(intent)
                                }else if(BuildConfig.VERSION_CODE > version!!){
                                    Toast.makeText(this@LoginActivity,"Maintenance Break. Please Wait some time. ",Toast.LENGTH_SHORT).show()
                                }else{
                                    showUpdateDialog()
                                }
                            }
                        }else{
                            val intent = Intent(this@LoginActivity, MainActivity::class.java)
                            startActivity(intent)
                        }
                    }else{
                        val intent = Intent(this@LoginActivity, MainActivity::class.java)
                        startActivity(intent)
                    }
                }else{
                    val intent = Intent(this@LoginActivity, MainActivity::class.java)
                    startActivity(intent)
                }

            }

            // A network or parsing failure is only logged, and the user stays on the login screen.
            override fun onFailure(call: Call<DataResponse>, t: Throwable) {
                call.cancel()
                Log.e(tag, "onFailure: getAppData  ", t)
            }
        })
    }


    @Suppress("NAME_SHADOWING")
    private fun getFcmCurrentToken() {
        // The token arrives asynchronously. The listener runs on the main thread and stores it in
        // fcmToken, which loginSuccessful reads later.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task: Task<String?> ->

                if (!task.isSuccessful) {
                    Log.w(tag, "Fetching FCM Token registration token failed", task.exception)
                    return@OnCompleteListener
                }

                fcmToken = task.result
                val msg = "FCM Token : $fcmToken"
                Log.d(tag, msg)
            })
    }

    /**
     * Subscribes to three topics, but only the result of the first one is logged.
     */
    private fun subscribeToPushService() {
        FirebaseMessaging.getInstance().subscribeToTopic("News")
            .addOnCompleteListener { task ->
                val msg = if (!task.isSuccessful) {
                    "Subscribe To Topic News Failed"
                } else {
                    "Subscribe To Topic News Success"
                }
                Log.d(tag, msg)
            }

        FirebaseMessaging.getInstance().subscribeToTopic("Notice")
        FirebaseMessaging.getInstance().subscribeToTopic("Etc")
    }

    override fun onResume() {
        super.onResume()
        if (!locationCheckStarted) checkLocationSettings()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag makes the next onResume run the location-settings check again.
        locationCheckStarted = false
    }

    fun login() {
        try {
            if (!NetworkUtils.isConnectingToInternet(applicationContext)) {
                // Without connectivity no request is made. The same string is used as both the
                // dialog title and its message.
                DialogUtils.showDialog(this, getString(R.string.no_internet), getString(R.string.no_internet))
            } else {
                loginSuccessful()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both fields are always checked, so both error messages can appear at once.
     */
    fun validate(): Boolean {

        var valid = true
        val sEmail = email?.text.toString()
        val sPassword = password?.text.toString()

        if (sEmail.isEmpty()) {
            email?.error = "Input a valid user Name"
            valid = false
        } else {
            email?.error = null
        }

        // The password is rejected if it is empty or has a space anywhere; for example, "ab cd"
        // fails. The user name only has to be non-empty.
        if (sPassword.isEmpty() || sPassword.contains(" ")) {
            password?.error = "Input a valid password"
            valid = false
        } else {
            password!!.error = null
        }

        return valid
    }

    private fun loginSuccessful() {
        val detail = Details()
        // The trim predicate removes every character with a code up to 32 from both ends, which
        // covers spaces, tabs and newlines.
        detail.email = email!!.text.toString().trim { it <= ' ' }
        detail.password = password!!.text.toString().trim { it <= ' ' }
        detail.fcm_reg_id = fcmToken
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as? TelephonyManager

        // Reading the device id needs READ_PHONE_STATE. The check below only logs when the
        // permission is missing. Any exception thrown by the read is caught, imei stays null and
        // the login goes on.
        var imei: String? = null
        if (telephonyManager != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (ActivityCompat.checkSelfPermission(
                            this, Manifest.permission.READ_PHONE_STATE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.d(tag, "loginSuccessful: missing permission")
                    }
                    imei = telephonyManager.imei
                } else {
                    imei = telephonyManager.deviceId
                }
            } catch (e: Exception) {
                Log.e(tag, "setUserLoginInfo: " + e.message)
            }
        }
        detail.appVersionCode = BuildConfig.VERSION_CODE.toString()
        // For example, SDK level 33 on release "13" gives "33 (13)".
        detail.osVersion = Build.VERSION.SDK_INT.toString() + " (" + Build.VERSION.RELEASE + ")"
        detail.deviceModel = Build.BRAND + " " + Build.MODEL + " (" + Build.MANUFACTURER + ")"
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        // This is the current date at login, formatted as two-digit day, two-digit month and
        // four-digit year.
        detail.latestAppsInstallDate = simpleDateFormat.format(calendar.time)
        var networkOperatorName = ""
        // simOperatorName can be empty when no SIM is present; in that case an empty operator name
        // is sent.
        if (telephonyManager != null && telephonyManager.simOperatorName != null)
            networkOperatorName = telephonyManager.simOperatorName

        detail.operatorName = networkOperatorName
        detail.iMEI = imei
        detail.userSimNumber = "0"
        authenticateUser(detail)
    }

    private fun authenticateUser(details: Details) {

        // 3 is the same application id that appData sends as appId.
        details.ATIAPPL_ID     = 3
        Log.d(tag, "authenticateUser: ${details.email}")
        try {
            // Every failure path below calls loadingFailed and then setResetAfterFailed. On the
            // stored-session path, storeDataInSP ends the loading with loadingSuccessful.
            loginButton!!.startLoading()
            val call = apiInterface!!.appLogin(details)
            call?.enqueue(object : Callback<ClientInfo> {
                override fun onResponse(call: Call<ClientInfo>, response: Response<ClientInfo>) {
                    if (response.isSuccessful) {
                        val clientInfo = response.body()

                        // Falls back to "0" when the body, user_details or P_MAVERCODE is null.
                        val pMaverCode = if (clientInfo != null &&
                            clientInfo.user_details != null)
                            clientInfo.user_details!!.P_MAVERCODE ?: "0" else "0"

                        Log.d(tag, "onResponse: $pMaverCode")

                            // One fixed user name skips the version comparison and the remember
                            // flag. It still needs user_details in the reply.
                            if ("demo@company.example".equals(details.email) && clientInfo?.user_details != null){
                                PrefUtils.setOTPVerifiedFG(this@LoginActivity,"Y")
                                storeDataInSP(clientInfo!!)
                            }
                            else if (pMaverCode.equals(BuildConfig.VERSION_CODE.toString(), ignoreCase = true)) {
                                // Persisting this flag makes the next onCreate call appData, which
                                // can skip the login form.
                                if (rememberUserNamePassword!!.isChecked()) {
                                    val sharedPreferences =  getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE)
                                    val editor = sharedPreferences.edit()
                                    editor.putBoolean("activity_executed", true)
                                    editor.apply()
                                }
                                PrefUtils.setOTPVerifiedFG(this@LoginActivity,"Y")
                                storeDataInSP(clientInfo!!)
                            }
                        else {
                            // With build 15: null user_details fails the login; "14" or a
                            // non-numeric "abc" (parsed as 0) shows the maintenance toast; "16"
                            // shows the update dialog.
                            if (clientInfo?.user_details == null) {
                                loginButton!!.loadingFailed()
                                loginButton!!.setResetAfterFailed(true)
                                Toast.makeText(this@LoginActivity, "Login Failed!", Toast.LENGTH_SHORT).show()
                            } else if (BuildConfig.VERSION_CODE > (pMaverCode.toIntOrNull() ?: 0)) {
                                loginButton!!.loadingFailed()
                                loginButton!!.setResetAfterFailed(true)
                                Toast.makeText(this@LoginActivity,"Maintenance Break. Please Wait ",Toast.LENGTH_SHORT).show()
                            }else{
                            showUpdateDialog()
                        }
                     }
                    } else {
                        Toast.makeText(this@LoginActivity, "Login Failed!", Toast.LENGTH_SHORT).show()
                        loginButton!!.loadingFailed()
                        loginButton!!.setResetAfterFailed(true)
                    }
                }
                // Called on transport or conversion failure; the user sees the same message as for
                // a rejected login.
                override fun onFailure(call: Call<ClientInfo>, t: Throwable) {
                    Toast.makeText(this@LoginActivity, "Login Failed!", Toast.LENGTH_SHORT).show()
                    loginButton!!.loadingFailed()
                    loginButton!!.setResetAfterFailed(true)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back never returns to an earlier screen. The task goes to the background, then the process
     * kills itself, and exitProcess only runs if killProcess has not already ended it.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
        android.os.Process.killProcess(Process.myPid())
        exitProcess(1)
    }

    /**
     * Copies the login reply into preferences that the rest of the app reads. The stored password
     * comes from the input field, not from the reply.
     */
    private fun storeDataInSP(clientInfo: ClientInfo) {

         detail = clientInfo.details
        val userDetails = clientInfo.user_details
        PrefUtils.setUserEmail(applicationContext, detail?.USER_EMAIL)
        PrefUtils.setUserPassword(applicationContext, password!!.text.toString().trim({ it <= ' ' }))
        PrefUtils.setSAUserID(applicationContext, detail?.SAUSERS_ID)
        PrefUtils.setUserID(applicationContext, detail?.EMPLOYE_ID)
        PrefUtils.setUserCompanyId(applicationContext, detail?.COMPANY_ID)
        PrefUtils.setUserCompanyBranchId(applicationContext, detail?.CBRANCH_ID)
        PrefUtils.setUserCompanyBranchUnitId(applicationContext, detail?.COBUNIT_ID)
        PrefUtils.setUserParentUnitId(applicationContext, detail?.PTGUNIT_ID)
        PrefUtils.setUserFullName(applicationContext, detail?.USRS_FNAME)
        PrefUtils.setUserPhotoId(applicationContext, clientInfo.user_photo)
        PrefUtils.setUserMob(applicationContext, detail?.USERMOBILE)
        PrefUtils.setPrefFcmRegId(applicationContext, detail?.fcm_reg_id)
        PrefUtils.setAcpInfoId(applicationContext, detail?.ACPINFO_ID)
        PrefUtils.setDepartmentNm(applicationContext, userDetails?.DEPRT_NAME)
        // Ids missing from the reply are stored as "0" and missing addresses as an empty string.
        PrefUtils.init(applicationContext).saveStringData("MNLAGRP_ID", detail?.MNLAGRP_ID ?: "0")
        PrefUtils.init(applicationContext).saveStringData("ATI_AFW_ID", userDetails?.ATI_AFW_ID ?: "0")
        PrefUtils.init(applicationContext).saveStringData("PREADDR", clientInfo.presentAddress?:"")
        PrefUtils.init(applicationContext).saveStringData("PERADDR", clientInfo.permanentAddress?:"")


        // TextUtils.isEmpty is true for null as well as "", so a missing tracking flag or interval
        // defaults to "1".
        if (userDetails != null) {
            PrefUtils.setPrefUserDesignation(applicationContext, userDetails.DESIG_NAME)
            PrefUtils.setPrefRole(applicationContext, userDetails.ORGROLE_ID)
            PrefUtils.setPrefVersionCode(applicationContext,userDetails.P_MAVERCODE)
            val fgFlag = if (TextUtils.isEmpty(userDetails.LOC_TRK_FG)) "1" else userDetails.LOC_TRK_FG
            val tmFlag = if (TextUtils.isEmpty(userDetails.LOC_TRK_TM)) "1" else userDetails.LOC_TRK_TM
            PrefUtils.setPrefLocTrackFG(applicationContext,fgFlag)
            PrefUtils.setPrefLocTrackTM(applicationContext,tmFlag)
        }

        // Stays "0" when details is null or EMPLOYE_ID is empty.
        var empId: String? = "0"
        if (clientInfo.details != null) {
            empId =  if(!TextUtils.isEmpty(clientInfo.details?.EMPLOYE_ID)) {
                clientInfo.details?.EMPLOYE_ID
            }else{
                "0"
            }
        }

        // The tracking distance is reset to "0" on every login.
        PrefUtils.setPrefLocTrackDistanceInMeter(applicationContext,"0")
        PrefUtils.setPrefEmpId(applicationContext,empId)
        // The session flag "1" marks a logged-in user for other screens that read PrefUtils.
        PrefUtils.setUserLoginSession(applicationContext, "1")
        PrefUtils.setToastFg(applicationContext, if(detail!=null && detail!!.MATOAST_FG!=null) detail!!.MATOAST_FG else "0")
        loginButton!!.loadingSuccessful()
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP together with NEW_TASK starts MainActivity at the top of its task, clearing
        // any activities above an existing instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Writes a subset of what storeDataInSP writes. Designation, role and version code are stored
     * even when user_details is null. Department, addresses, tracking flags and the session flag
     * are not written.
     */
    private fun notRemember(clientInfo: ClientInfo) {
        detail = clientInfo.details
        val userDetails = clientInfo.user_details
        PrefUtils.setUserEmail(applicationContext, detail?.USER_EMAIL)
        PrefUtils.setUserPassword(applicationContext, password!!.text.toString().trim { it <= ' ' })
        PrefUtils.setSAUserID(applicationContext, detail?.SAUSERS_ID)
        PrefUtils.setUserID(applicationContext, detail?.EMPLOYE_ID)
        PrefUtils.setPrefUserDesignation(applicationContext, userDetails?.DESIG_NAME)

        PrefUtils.setUserCompanyId(applicationContext, detail?.COMPANY_ID)
        PrefUtils.setUserCompanyBranchId(applicationContext, detail?.CBRANCH_ID)
        PrefUtils.setUserCompanyBranchUnitId(applicationContext, detail?.COBUNIT_ID)
        PrefUtils.setUserParentUnitId(applicationContext, detail?.PTGUNIT_ID)


        PrefUtils.setUserFullName(applicationContext, detail?.USRS_FNAME)
        PrefUtils.setUserPhotoId(applicationContext, clientInfo.user_photo)
        PrefUtils.setUserMob(applicationContext, detail?.USERMOBILE)
        PrefUtils.setPrefFcmRegId(applicationContext, detail?.fcm_reg_id)
        PrefUtils.setPrefRole(applicationContext, userDetails?.ORGROLE_ID)
        PrefUtils.setPrefVersionCode(applicationContext,userDetails?.P_MAVERCODE)
        PrefUtils.setAcpInfoId(applicationContext, detail?.ACPINFO_ID)
        loginButton!!.loadingSuccessful()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent) }


    /**
     * Adds the permission to the list whenever it is not granted. Returns true only if it is not
     * granted and no rationale should be shown, which is the case on a first request or after a
     * permanent denial.
     */
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        }
        return false
    }

    /**
     * The request goes out with REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS. onRequestPermissionsResult
     * has no branch for that code, so its result is only logged.
     */
    private fun generatePermissionList() {
        val permissionDenied = AtomicReference(ArrayList<String>())
        val permissionsNeeded = ArrayList<String>()

        if (addPermission(permissionsNeeded, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionDenied.get().add("Location")

        if (permissionsNeeded.isNotEmpty()) {

            // Because the array already has the list's size, toArray fills it in place.
            val arr = arrayOfNulls<String>(permissionsNeeded.size)
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(arr), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS)
        }
    }
    /**
     * The dialog cannot be cancelled and has only one button, so it stays open until Update is
     * pressed. The market: URI opens the store page for this package. If no app handles it, the
     * exception is caught and logged.
     */
    private fun showUpdateDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.dialog_update))
        builder.setMessage(getString(R.string.update))
        val positiveText = getString(R.string.update_now)
        builder.setPositiveButton(positiveText) { dialog, which ->
            try {
                val playStoreIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + applicationContext!!.packageName)
                )
                // NO_HISTORY keeps the store screen out of the back stack; NEW_TASK with
                // MULTIPLE_TASK starts it in a task of its own.
                playStoreIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                startActivity(playStoreIntent)
            } catch (ex: Exception) {
                Log.e(tag, "showUpdateDialog: " + ex.message)
            }
        }

        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }


    /**
     * Builds a high-accuracy location request and checks whether the device settings can serve it.
     */
    private fun checkLocationSettings(){
        locationCheckStarted = true
        /* check if the location is enabled or not */
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        val builder =
            LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

        // Makes Bluetooth low energy scanning part of the required settings, so having it off can
        // also trigger the resolution dialog.
        builder.setNeedBle(true)

        val task =
            LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())

        task.addOnCompleteListener { task ->
            try {
                // getResult rethrows the task's failure as ApiException, which sends unmet
                // settings to the catch below.
                val response = task.getResult(ApiException::class.java)
                // All location settings are satisfied.
            } catch (exception: ApiException) {
                // Only RESOLUTION_REQUIRED shows the system dialog. Other failures, such as
                // settings that cannot be changed, are ignored.
                if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    // Location settings are not satisfied. But could be fixed by showing the
                    // user a dialog.
                    try {
                        // Cast to a resolvable exception.
                        val resolvable =
                            exception as ResolvableApiException
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        resolvable.startResolutionForResult(
                            this@LoginActivity,
                            REQUEST_CHECK_SETTINGS
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Log.e(tag, "checkLocationSettings: " + e.message)
                    } catch (e: ClassCastException) {
                        // Should be an impossible error.
                        Log.e(tag, "checkLocationSettings: " + e.message)
                    }
                }
            }
        }
    }


    /**
     * Gives the same answer as checkPermission: true while fine location is not granted.
     */
    private fun isPermissionNotGranted(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    }
    /**
     * The disclosure cannot be dismissed by back or outside taps. Cancel kills the process. Accept
     * starts the permission request and then closes the dialog without logging in.
     */
    private fun showDisclosure(){
        val dialog: AlertDialog
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView: View = inflater.inflate(R.layout.dialog_disclouser, null, false)
        builder.setView(dialogView)
        dialog = builder.create()
        dialog.setCancelable(false)

        val btnCancel = dialogView.findViewById<TextView>(R.id.btn_cancel)
        val btnAccept = dialogView.findViewById<TextView>(R.id.btn_accept)


        btnCancel.setOnClickListener {
            Process.killProcess(Process.myPid())
        }
        btnAccept.setOnClickListener {
            requestPermission()
            dialog.cancel()
        }
        dialog.show()
    }
}
