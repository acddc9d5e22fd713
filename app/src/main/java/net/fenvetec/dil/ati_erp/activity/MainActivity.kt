package net.fenvetec.dil.ati_erp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import net.fenvetec.ati_erp.R
import net.fenvetec.ati_erp.databinding.ActivityMainBinding
import net.fenvetec.ati_erp.databinding.NavHeaderMainBinding
import net.fenvetec.dil.ati_erp.absent.fragment.AbsentFragment
import net.fenvetec.dil.ati_erp.adapter.DynamicMenuExpandAdapter
import net.fenvetec.dil.ati_erp.attendance.fragment.NewFragmentAttendance
import net.fenvetec.dil.ati_erp.client_visit.ClientVisitFragment
import net.fenvetec.dil.ati_erp.connection.Config
import net.fenvetec.dil.ati_erp.contact.fragment.EmployeeContactsFragment
import net.fenvetec.dil.ati_erp.dailyactivity.fragment.DailyActivityFragment
import net.fenvetec.dil.ati_erp.fragment.ERPDashboard
import net.fenvetec.dil.ati_erp.group_facility.GroupFacilityFragment
import net.fenvetec.dil.ati_erp.hr.HrInfo
import net.fenvetec.dil.ati_erp.leave.LeaveInfo
import net.fenvetec.dil.ati_erp.location.LocProcessStarter
import net.fenvetec.dil.ati_erp.meal.fragment.MealFragmentNew
import net.fenvetec.dil.ati_erp.meeting.fragment.MeetingFragment
import net.fenvetec.dil.ati_erp.model.MenuList
import net.fenvetec.dil.ati_erp.model.MenuResponse
import net.fenvetec.dil.ati_erp.model.SubMenu
import net.fenvetec.dil.ati_erp.movement.MovementListFragment
import net.fenvetec.dil.ati_erp.repo.remote.CommonsRepo
import net.fenvetec.dil.ati_erp.repo.remote.ScheduleRepo
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.schedule.ScheduleFragment
import net.fenvetec.dil.ati_erp.support.TicketFragment
import net.fenvetec.dil.ati_erp.utils.PrefUtils
import net.fenvetec.dil.ati_erp.workreport.fragment.DailyWorkReportListFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The screen every feature runs in: the dashboard in `frame` as the base screen, under the action
 * bar that the fragments title, and a drawer with the signed-in user and the modules the server
 * permits, whose rows open the screens the dashboard opens.
 */
class MainActivity : AppCompatActivity(), DynamicMenuExpandAdapter.NavigationListener {
    private lateinit var binding: ActivityMainBinding
    private lateinit var toggle: ActionBarDrawerToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toggle = ActionBarDrawerToggle(this, binding.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toggle.syncState()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })

        showUser()
        loadMenu()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.frame, ERPDashboard()).commit()
        }

        // What the screens read and nothing else writes: today's schedule and the server's date.
        ScheduleRepo().getTodayEmpSchedule(this)
        CommonsRepo().getServerCurrentTime(object : CommonsRepo.TimeListener {
            override fun onFetchServerTime(statusCode: Int, timestamp: String) {
                if (statusCode == 200) PrefUtils.setServerCurrentDate(this@MainActivity, timestamp.take(10))
            }
        })
        // Location tracking, when sign-in stored its flag on.
        if (PrefUtils.getPrefLocTrackFG(this) == "1") LocProcessStarter().launchService(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    /** The drawer's header: name, designation and photo as sign-in stored them. */
    private fun showUser() {
        val header = NavHeaderMainBinding.bind(binding.navView.findViewById(R.id.nav_header))
        header.nameOfEmployee.text = PrefUtils.getUserFullName(this)
        header.designation.text = PrefUtils.getPrefUserDesignation(this)
        Glide.with(this).load(Config.URL + Config.web + PrefUtils.getUserPhotoId(this))
            .placeholder(R.drawable.no_image).error(R.drawable.no_image).into(header.imageView)
    }

    /** The modules the server permits the user's menu group, then "Log Out". */
    private fun loadMenu() {
        val ess = PrefUtils.init(this)
        val params = LinkedHashMap<String, String>()
        params["EMPLOYE_ID"] = PrefUtils.getPrefEmpId(this) ?: ""
        params["MNLAGRP_ID"] = ess.getStringData("MNLAGRP_ID") ?: ""
        params["ATI_AFW_ID"] = ess.getStringData("ATI_AFW_ID") ?: ""
        ApiClient.client.create(ApiInterface::class.java).getPermittedMenuList(params)
            .enqueue(object : Callback<MenuResponse> {
                override fun onResponse(call: Call<MenuResponse>, response: Response<MenuResponse>) {
                    showMenu(response.body()?.menuList ?: mutableListOf())
                }

                override fun onFailure(call: Call<MenuResponse>, t: Throwable) {
                    showMenu(mutableListOf())
                }
            })
    }

    private fun showMenu(menus: MutableList<MenuList>) {
        if (menus.none { it.MLINK_NAME == LOG_OUT }) menus.add(MenuList(MLINK_NAME = LOG_OUT))
        binding.evMenu.setAdapter(DynamicMenuExpandAdapter(this, this, menus))
    }

    /** Only "Log Out" calls back: ends the session and the remembered sign-in. */
    override fun onGroupMenuClick(menu: MenuList?) {
        PrefUtils.setUserLoginSession(this, "0")
        getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).edit().putBoolean("activity_executed", false).apply()
        startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /** Opens the screen the dashboard opens for the module of that name, as the dashboard does. */
    override fun onChildMenuClick(sMenu: SubMenu?) {
        val screen = screenFor(sMenu?.MLINK_NAME?.lowercase() ?: "")
        if (screen != null) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.beginTransaction().replace(R.id.frame, screen).addToBackStack(null).commit()
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun screenFor(name: String): Fragment? = when {
        "attendance" in name -> NewFragmentAttendance()
        "work report" in name -> DailyWorkReportListFragment()
        "contact" in name -> EmployeeContactsFragment()
        "movement" in name -> MovementListFragment()
        "leave" in name -> LeaveInfo()
        "schedule" in name -> ScheduleFragment()
        "status" in name -> HrInfo()
        "support" in name || "ticket" in name -> TicketFragment()
        "absent" in name -> AbsentFragment()
        "meal" in name -> MealFragmentNew()
        "activity" in name -> DailyActivityFragment()
        "meeting" in name -> MeetingFragment()
        "visit" in name -> ClientVisitFragment()
        "facility" in name || "medicine" in name -> GroupFacilityFragment()
        else -> null
    }

    companion object {
        private const val LOG_OUT = "Log Out"
    }
}
