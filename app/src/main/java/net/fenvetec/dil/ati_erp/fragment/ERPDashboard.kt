/*
 * Runs the dashboard screen: a set of buttons that each swap the activity's frame container for a
 * feature screen, a notification badge in the toolbar, and a button that sends the device's GPS
 * position to a tracking server. Notifications come through DashBoardViewModel into
 * notificationList, which feeds both the unread-count badge and the list in a full-screen dialog.
 * Marking a row read calls the view model again and then reloads everything through setupBadge.
 * The location path runs from onClick through GPSTracker to sendLocationDataOnline, a Retrofit
 * call and a result dialog, with progressBar shared by this path and the notification load.
 */
package net.fenvetec.dil.ati_erp.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.absent.fragment.AbsentFragment
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.adapter.NotificationAdapter
import net.fenvetec.dil.ati_erp.attendance.fragment.NewFragmentAttendance
import net.fenvetec.dil.ati_erp.client_visit.ClientVisitFragment
import net.fenvetec.dil.ati_erp.commons.model.NetworkResult
import net.fenvetec.dil.ati_erp.contact.fragment.EmployeeContactsFragment
import net.fenvetec.dil.ati_erp.dailyactivity.fragment.DailyActivityFragment
import net.fenvetec.dil.ati_erp.fragment.model.Notification
import net.fenvetec.dil.ati_erp.fragment.viewmodel.DashBoardViewModel
import net.fenvetec.dil.ati_erp.group_facility.GroupFacilityFragment
import net.fenvetec.dil.ati_erp.hr.HrInfo
import net.fenvetec.dil.ati_erp.leave.LeaveInfo
import net.fenvetec.dil.ati_erp.location.GPSTracker
import net.fenvetec.dil.ati_erp.meal.fragment.MealFragmentNew
import net.fenvetec.dil.ati_erp.meeting.fragment.MeetingFragment
import net.fenvetec.dil.ati_erp.model.GetLocation
import net.fenvetec.dil.ati_erp.model.ReturnGetLocation
import net.fenvetec.dil.ati_erp.movement.MovementListFragment
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.schedule.ScheduleFragment
import net.fenvetec.dil.ati_erp.support.TicketFragment
import net.fenvetec.dil.ati_erp.utils.ExtraUtils
import net.fenvetec.dil.ati_erp.utils.GeoCoderUtils
import net.fenvetec.dil.ati_erp.utils.NetworkUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.ati_erp.workreport.fragment.DailyWorkReportListFragment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the single click listener for all fifteen dashboard buttons, so onClick tells them apart
 * only by view id.
 */
class ERPDashboard : Fragment(), View.OnClickListener {
    var location: Location? = null
    private var validation = false
    private var textCartItemCount: TextView? = null
    private var monthSpinner: Spinner? = null
    private var progressBar: LinearLayout? = null
    /**
     * Assigned in onViewCreated; setupBadge's LoadingFinished branch reads it, so loads must not
     * complete before the view is created.
     */
    private lateinit var pullRefresh: SwipeRefreshLayout
    /**
     * Scoped to this fragment by onViewCreated, so it outlives configuration changes but not the
     * fragment.
     */
    lateinit var viewModel: DashBoardViewModel
    /**
     * Filled by setupBadge and handed as-is to the adapter in showNotificationDialog, so the
     * dialog shows whatever the last successful load produced.
     */
    private val notificationList: MutableList<Notification> = mutableListOf()
    /**
     * Created once per fragment and reused by every notification dialog; the row callback passes
     * the read flag, the notification and its adapter position on to onReadMsg.
     */
    private val adapter = NotificationAdapter { isRead, notification,position ->
        onReadMsg(isRead, notification,position)
    }

    /**
     * -1 means no row has been confirmed as read; onReadMsg sets it only after the server reports
     * success, and it is not reset afterwards, so each later reload redraws that same row.
     */
    private var selectedPos = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this the fragment never receives onCreateOptionsMenu, so the badge view would
        // never be found and the first notification load would not start.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        val mainActivity = (requireActivity() as MainActivity)
        mainActivity.supportActionBar?.title = "Dashboard"

        viewModel = ViewModelProvider(this@ERPDashboard).get(DashBoardViewModel::class.java)

        val attendance = view.findViewById<Button>(R.id.attendance)

        val workReport = view.findViewById<Button>(R.id.work_report)

        val contact = view.findViewById<Button>(R.id.contact)

        val movement = view.findViewById<Button>(R.id.movement)

        val leaveDetails = view.findViewById<Button>(R.id.leave_details)

        val schedule = view.findViewById<Button>(R.id.schedule)

        val overAll = view.findViewById<Button>(R.id.overAll)

        val absent = view.findViewById<Button>(R.id.absent)

        val clientSupport = view.findViewById<Button>(R.id.client_support)

        val btnSendloc = view.findViewById<Button>(R.id.btn_send_loc)

        val btnMealInfo = view.findViewById<Button>(R.id.btn_meal_info)
        val btnActivity = view.findViewById<Button>(R.id.btn_activity)
        val btnMeeting = view.findViewById<Button>(R.id.btn_meeting)
        val btnClientVisit = view.findViewById<Button>(R.id.btn_client_visit)
        val btnGroupFacility = view.findViewById<Button>(R.id.btn_group_facility)

        pullRefresh = view.findViewById(R.id.pull_refresh)
        progressBar = view.findViewById(R.id.progress_bar)

        // All buttons route to onClick, which switches on the view id.
        attendance.setOnClickListener(this)
        workReport.setOnClickListener(this)
        absent.setOnClickListener(this)
        contact.setOnClickListener(this)
        movement.setOnClickListener(this)
        leaveDetails.setOnClickListener(this)
        schedule.setOnClickListener(this)
        overAll.setOnClickListener(this)
        clientSupport.setOnClickListener(this)
        btnSendloc.setOnClickListener(this)
        btnMealInfo.setOnClickListener(this)
        btnActivity.setOnClickListener(this)
        btnMeeting.setOnClickListener(this)
        btnClientVisit.setOnClickListener(this)
        btnGroupFacility.setOnClickListener(this)

        // If any of the needed location permissions is missing, a request is made; the outcome is
        // delivered to the host activity, not to this fragment.
        if (!checkPermission()) {
            requestPermission()
        }

        // A pull reloads notifications; the spinner is stopped only when the load reports
        // LoadingFinished.
        pullRefresh.setOnRefreshListener {
            setupBadge()
        }
    }

    /**
     * Returns true only when both permissions are granted: fine plus background on Q and later,
     * fine plus coarse before. For example, on Q with fine granted but background denied it
     * returns false and a request follows.
     */
    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        val result1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On R and later background location must be asked for on its own, once fine location
            // has been granted; fine is asked with coarse, as Android 12+ ignores fine alone. The
            // result goes to the host activity with request code 1.
            val fineGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    if (fineGranted) arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    1
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q fine and background location are requested together; older versions request
            // fine and coarse. The result goes to the host activity with request code 1.
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ),
                    1
            )
        } else {
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    1
            )
        }
    }

    // Get Notification ... start
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared and refilled from the activity's inflater, so items added earlier by
        // the activity or other fragments are dropped while this fragment is shown.
        try {
            menu.clear()
            requireActivity().menuInflater.inflate(R.menu.main, menu)
            // The notification item must carry an action view holding the badge; if it does not,
            // the resulting exception is caught and logged and the badge stays unset.
            val item = menu.findItem(R.id.menu_nofification)

            val actionView = item.actionView
            textCartItemCount = actionView.findViewById(R.id.cart_badge)
            // First notification load; it also fills notificationList before the dialog is ever
            // opened.
            setupBadge()
            // A custom action view does not forward its clicks to onOptionsItemSelected by itself,
            // so the click is passed on by hand.
            actionView.setOnClickListener { onOptionsItemSelected(item) }
            super.onCreateOptionsMenu(menu, inflater)
        }catch (e: Exception) {
            Log.e(TAG, "onCreateOptionsMenu: ", e)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the notification item is handled here; the base call still runs for every item,
        // including this one.
        if (item.itemId == R.id.menu_nofification) {
            Log.d("TAG", "onOptionsItemSelected: *********")
            showNotificationDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupBadge() {
        // Requests all notifications for the employee id stored in preferences, or an empty id if
        // none is stored. Each call attaches an observer, tied to the view lifecycle, to the
        // LiveData that this call returns.
        viewModel.getAllNotificationInfo(PrefUtils.getPrefEmpId(this@ERPDashboard.activity) ?: "")
                .observe(viewLifecycleOwner, Observer { result ->
                    when (result) {
                        is NetworkResult.Success -> {
                            // Clearing first makes a reload replace the list instead of appending
                            // to it.
                            notificationList.clear()
                            val response = result.data
                            var newMsgCount = 0
                            // Null or empty data leaves the list empty and the unread count at 0.
                            if (response?.data?.isNotEmpty() == true) {
                                notificationList.addAll(response.data)
                                for (data in response.data) {
                                    // A null or empty ISSEEN counts as unseen (0); any other value
                                    // is parsed as an integer, and a non-numeric one throws.
                                    // Example: values "", "1" and "0" give a count of 2.
                                    val status = if (TextUtils.isEmpty(data.ISSEEN)) {
                                        0
                                    }else {
                                        data.ISSEEN?.toInt()
                                    }
                                    if (status != null) {
                                        if (status == 0) {
                                            newMsgCount += 1
                                        }
                                    }
                                }
                            }
                            // Redraws the row just marked seen, since the list contents were
                            // replaced under the adapter. A payload rebinds the row's own view
                            // rather than a new one, so its expanded text stays open.
                            if (selectedPos > -1) {
                                adapter.notifyItemChanged(selectedPos, Unit)
                            }

                            Log.e(TAG, "setupBadge newMsgCount: $newMsgCount")

                            // The badge view is null until the menu has been created; once set, it
                            // is hidden for zero and otherwise shows the count capped at 99, so
                            // 150 unread shows "99".
                            if (textCartItemCount != null) {
                                if (newMsgCount == 0) {
                                    if (textCartItemCount?.visibility != View.GONE) {
                                        textCartItemCount?.visibility = View.GONE
                                    }
                                } else {
                                    textCartItemCount?.text = newMsgCount.coerceAtMost(99).toString()
                                    if (textCartItemCount?.visibility != View.VISIBLE) {
                                        textCartItemCount?.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                        is NetworkResult.Error -> {
                        }
                        is NetworkResult.Loading -> {
                            // Shown for both the menu load and pull-to-refresh; only the
                            // LoadingFinished branch hides it again.
                            progressBar?.visibility = View.VISIBLE
                        }
                        is NetworkResult.LoadingFinished -> {
                            // Both the progress bar and the swipe indicator rely on this state to
                            // be cleared.
                            progressBar?.visibility = View.GONE
                            pullRefresh.isRefreshing = false
                        }
                    }

                })
    }

    private fun showNotificationDialog() {
        // A new dialog is built on each tap; no fetch happens here, so it shows the list from the
        // last successful load, or an empty list if none arrived yet.
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity(), R.style.FullScreenDialog)
        val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_notification, null, false)

        builder.setView(dialogView)
        val dialog = builder.create()

        // The same list object that setupBadge later clears and refills is passed to the adapter.
        adapter.submitList(notificationList)
        val rvNotification = dialogView.findViewById<RecyclerView>(R.id.rv_notification)
        rvNotification.layoutManager = LinearLayoutManager(requireActivity())
        rvNotification.adapter = adapter

        dialog.show()
    }

    /**
     * Only a read event triggers the server update; the update uses the SA user id, while loading
     * uses the employee id, and the notification's child id, with empty strings when either is
     * null.
     */
    fun onReadMsg(isRead: Boolean, notification: Notification, position: Int) {
        if (isRead) {
            viewModel.updateSeenNotificationStatus(PrefUtils.getSAUserID(this@ERPDashboard.activity) ?: "",
                    notification.NOTIFICATIONCHDID ?: "")
                    .observe(viewLifecycleOwner, Observer { result ->
                        when (result) {
                            is NetworkResult.Success -> {
                                // On a response whose success flag is false nothing happens, and
                                // no message is shown.
                                val response = result.data
                                if (response?.success == true) {
                                    // The position is stored before reloading so that setupBadge
                                    // can redraw this row once the fresh list arrives.
                                    selectedPos = position
                                    setupBadge()
                                }
                            }
                            is NetworkResult.Error -> {
                                // Shown only for the Error state; the row keeps its previous look.
                                Toast.makeText(requireActivity(), "Could not mark notification as read", Toast.LENGTH_SHORT).show()
                            }
                            is NetworkResult.Loading -> {
                            }
                            is NetworkResult.LoadingFinished -> {
                            }
                        }
                    })
        }
        Log.e(TAG, "onReadMsg: $isRead")
    }

    // Get Notification ... end

    private fun validation() {
        this.validation = true
    }

    override fun onClick(view: View) {
        // Each navigation branch first pops the whole back stack and then replaces the frame with
        // a new fragment instance added to the stack, so after any of these taps the stack holds
        // exactly one entry.
        when (view.id) {
            R.id.attendance -> {
                // Attendance follows the same pop-then-replace pattern through goToFragment.
                goToFragment()
            }
            R.id.work_report -> {
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, DailyWorkReportListFragment())
                        .addToBackStack(null)
                        .commit()
            }
            R.id.contact -> {
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, EmployeeContactsFragment())
                        .addToBackStack(null)
                        .commit()
            }
            R.id.movement -> {
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, MovementListFragment())
                        .addToBackStack(null)
                        .commit()
            }
            R.id.leave_details -> {

                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, LeaveInfo())
                        .addToBackStack(null)
                        .commit()
            }
            R.id.schedule -> {
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, ScheduleFragment())
                        .addToBackStack(null)
                        .commit()
            }
            R.id.overAll -> {
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, HrInfo())
                        .addToBackStack(null)
                        .commit()
            }
            R.id.client_support -> {
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, TicketFragment())
                        .addToBackStack(null)
                        .commit()
            }
            R.id.absent -> {
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, AbsentFragment())
                        .addToBackStack(null)
                        .commit()
            }
            R.id.btn_send_loc -> {
                Log.d(TAG, "onClick: ${ContextCompat.checkSelfPermission(this@ERPDashboard.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)}")
                // Shown at once; each branch below that does not reach the network call hides it
                // again itself.
                progressBar?.visibility = View.VISIBLE

                // A new tracker is made on every tap, so the coordinates read below are whatever
                // it has at construction.
                val gpsTracker = GPSTracker(requireActivity())
                if (gpsTracker.canGetLocation()) {
                    val latitude = gpsTracker.latitude
                    val longitude = gpsTracker.longitude
                    // Both coordinates being exactly 0.0 is treated as no fix; a point such as
                    // 23.8, 0.0 is still sent.
                    if (latitude == 0.0 && longitude == 0.0) {
                        progressBar?.visibility = View.GONE
                        Toast.makeText(activity, "Proper location not found, please try again", Toast.LENGTH_SHORT).show()
                    } else {
                        sendLocationDataOnline(latitude, longitude)
                    }
                    // Runs in both branches above, so the coordinates are shown even when nothing
                    // was sent.
                    Toast.makeText(activity, "$latitude $longitude", Toast.LENGTH_SHORT).show()
                } else {
                    progressBar?.visibility = View.GONE
                    // When location cannot be read, the tracker's own settings prompt is shown and
                    // nothing is sent.
                    gpsTracker.showSettingsAlert()
                }
            }
            R.id.btn_meal_info -> {
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, MealFragmentNew())
                        .addToBackStack(null)
                        .commit()
            }
            R.id.btn_activity -> {
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, DailyActivityFragment())
                        .addToBackStack(null)
                        .commit()
            }
            R.id.btn_meeting -> {
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, MeetingFragment())
                        .addToBackStack(null)
                        .commit()
            }
            R.id.btn_client_visit -> {
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, ClientVisitFragment())
                        .addToBackStack(null)
                        .commit()
            }
            R.id.btn_group_facility -> {
                requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame, GroupFacilityFragment())
                        .addToBackStack(null)
                        .commit()
            }
        }

    }

    private fun goToFragment() {
        // Same pattern as the other branches of onClick: clear the back stack, then show a new
        // attendance screen with one back-stack entry.
        requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.frame, NewFragmentAttendance())
                .addToBackStack(null)
                .commit()
    }

    /**
     * Builds a GetLocation request from stored ids, battery level, connection type, the current
     * time and a reverse-geocoded address, then sends it. Session id "0", flag "0" and type id "3"
     * are fixed here for every send.
     */
    private fun sendLocationDataOnline(lat: Double, lng: Double) {
        val getLocation = GetLocation()
        val persentage = ExtraUtils.getBatteryPercentage(requireActivity())
        getLocation.p_SAUSERSID = PrefUtils.getSAUserID(requireActivity())
        getLocation.p_EMPLOYEID = PrefUtils.getUserID(requireActivity())
        getLocation.p_SESSIONID = "0"
        getLocation.p_MOVEMNTID = PrefUtils.getPrefMovementTrackId(requireActivity())
        // This time field uses the default locale while the date fields below use Locale.US, so
        // its digits and AM/PM marker follow the device language; in English it looks like "3:05
        // PM".
        val timestamp: String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date())
        val gisDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)
        getLocation.p_GISDTA_DT = gisDate
        getLocation.p_EMGISTIME = timestamp
        getLocation.p_MLATITUDE = lat.toString()
        getLocation.p_MLONGITDE = lng.toString()
        getLocation.p_DEVBATPCT = persentage.toString()
        getLocation.p_GPSLOCION = NetworkUtils.getConnectionType(requireActivity()).toString()
        getLocation.p_GISDTA_FG = "0"
        // The address lookup runs here on the calling thread before the request is sent; the same
        // string is shown in a toast, stored as the area name and passed to the result dialog.
        val address: String = GeoCoderUtils.getCompleteAddressString(requireActivity(), lat, lng)
        Toast.makeText(requireActivity(), address, Toast.LENGTH_SHORT).show()
        Log.d("TAG", "sendLocationData: $address")
        val dateTimeStamp: String = SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.US).format(Date())
        getLocation.p_GISDTADTM = dateTimeStamp
        getLocation.p_LOCAREANM = address
        getLocation.p_CLOCTYPID = "3"
        // If the client or the service is null, the safe calls mean no request is enqueued and
        // neither callback runs.
        val apiService: ApiInterface? = ApiClient.getManTrackClient()?.create(ApiInterface::class.java)
        val call: Call<ReturnGetLocation>? = apiService?.sendLocation(getLocation)
        // Retrofit on Android delivers both callbacks on the main thread, so the views can be
        // touched directly.
        call?.enqueue(object : Callback<ReturnGetLocation?> {
            override fun onResponse(call: Call<ReturnGetLocation?>, response: Response<ReturnGetLocation?>) {
                try {
                    // Only a successful HTTP response with a body opens the result dialog; any
                    // other response just hides the progress bar.
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val locationResponse = response.body()
                            showLocationStatus(address, locationResponse?.success)
                            Toast.makeText(requireActivity(), "Res " + locationResponse?.success, Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showLocationStatus("", false)
                }
                progressBar?.visibility = View.GONE
            }

            override fun onFailure(call: Call<ReturnGetLocation?>, t: Throwable) {
                // On failure the progress bar is hidden and the failure dialog opens with an empty
                // address, which it shows as "Unknown Location".
                call.cancel()
                progressBar?.visibility = View.GONE
                showLocationStatus("", false)
                // Guards only the toast; requireActivity would throw once the fragment is no
                // longer attached.
                if (isAdded) {
                    Toast.makeText(requireActivity(), "Faild$t", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun showLocationStatus(address: String?, status: Boolean?) {
        // Does nothing when the fragment is not attached, so late callbacks cannot open a dialog
        // without an activity.
        if (isAdded) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
            val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_location_info, null, false)

            builder.setView(dialogView)
            val dialog = builder.create()

            val locationstatus = dialogView.findViewById<TextView>(R.id.location_status)
            val tvAdress = dialogView.findViewById<TextView>(R.id.tv_address)

            // A false or null status shows the red "Failed" label; true leaves the label as the
            // layout defines it.
            if (status != null) {
                if (!status) {
                    locationstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancel_red_a400_18dp, 0, 0, 0)
                    locationstatus.text = "Failed"
                    locationstatus.setTextColor(Color.RED)
                }
            } else {
                locationstatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cancel_red_a400_18dp, 0, 0, 0)
                locationstatus.text = "Failed"
                locationstatus.setTextColor(Color.RED)
            }
            // A null or empty address is shown as "Unknown Location".
            tvAdress.text = if (TextUtils.isEmpty(address)) {
                "Unknown Location"
            }else {
                address
            }

            // Hiding the progress bar here covers the success path, which otherwise hides it only
            // after this returns.
            progressBar?.visibility = View.GONE
            dialog.show()
        }
    }

    companion object {
        private const val TAG = "ERPDashboard"
    }
}
