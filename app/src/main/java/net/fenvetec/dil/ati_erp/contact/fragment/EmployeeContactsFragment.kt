/*
 * Shows the employee directory from the server in a RecyclerView, with toolbar search to filter
 * it, a tap that opens a profile dialog, and a share action for a contact. onViewCreated binds the
 * views, hands the adapter the same allEmployees list that employeeListGet later clears and
 * refills, and then starts the request. employeeListGet builds the request from stored user
 * preferences and updates the list and the progress views in the Retrofit callback. The adapter
 * reports row taps and share taps back through the two listener methods at the end.
 */
package net.fenvetec.dil.ati_erp.contact.fragment

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity
import net.fenvetec.dil.ati_erp.contact.adapter.NewEmployeeContactsListAdapter
import net.fenvetec.dil.ati_erp.contact.model.EmployeeContacts
import net.fenvetec.dil.ati_erp.movement.model.EmployeeContactDetails
import net.fenvetec.dil.ati_erp.retrofit.ApiClient
import net.fenvetec.dil.ati_erp.retrofit.ApiInterface
import net.fenvetec.dil.ati_erp.utils.AtiCommonUtils
import net.fenvetec.dil.ati_erp.utils.MessageUtils
import net.fenvetec.dil.ati_erp.utils.PrefUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the adapter's ItemClickListener, and the adapter is built with this fragment as its
 * listener, so rows call back into onItemClick and onShareClick.
 */
class EmployeeContactsFragment : Fragment(), NewEmployeeContactsListAdapter.ItemClickListener {

    private var api: ApiInterface? = null
    private var employeeContacts: EmployeeContacts? = null
    private var progressBar: ProgressBar? = null
    private var progressBarText: TextView? = null
    var mAdapter: NewEmployeeContactsListAdapter? = null
    private var lv: RecyclerView? = null
    /**
     * Assigned in onViewCreated before the request starts, so the callback's clear and addAll
     * never touch an uninitialised list.
     */
    private lateinit var allEmployees: ArrayList<EmployeeContacts>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this flag the fragment's onCreateOptionsMenu would not be called, and the search
        // item would not appear.
        setHasOptionsMenu(true)

        return inflater.inflate(R.layout.activity_employee_contacts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the toolbar title
        val toolbar = (requireActivity() as MainActivity).supportActionBar
        toolbar?.title = "Employee Info"

        lv = view.findViewById(R.id.recycler)
        progressBar = view.findViewById(R.id.progressBar)
        progressBarText = view.findViewById(R.id.progressMessage)

        // The empty list is created before the adapter and handed to it; the response handler
        // refills this same instance in place instead of replacing it.
        allEmployees = arrayListOf()
        mAdapter = NewEmployeeContactsListAdapter(requireActivity(), allEmployees, this)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)

        lv?.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        lv?.layoutManager = mLayoutManager
        lv?.itemAnimator = DefaultItemAnimator()
        lv?.adapter = mAdapter

        // Runs last, so the progress views and adapter are already bound when the request starts
        // and when it returns.
        employeeListGet()
    }

    private fun employeeListGet() {
        // A fresh request object is built on each call and filled with the logged-in user's id and
        // company, branch, unit and parent unit ids from PrefUtils.
        employeeContacts = EmployeeContacts()

        employeeContacts?.apply {
            USEREMP_ID = PrefUtils.getUserID(context)
            RECSHOWFG = "1"
            COMPANY_ID = PrefUtils.getUserCompanyId(context)
            CBRANCH_ID = PrefUtils.getUserCompanyBranchId(context)
            COBUNIT_ID = PrefUtils.getUserCompanyBranchUnitId(context)
            PTGUNITID = PrefUtils.getUserParentUnitId(context)
        }

        val apiClient = ApiClient.getClient()
        api = apiClient?.create(ApiInterface::class.java)

        // The non-null assertion holds because employeeContacts was assigned a few lines above.
        val call = api?.getEmployeeDetails(employeeContacts!!)

        // The progress views are shown before enqueue, and every branch of both callbacks hides
        // them again.
        progressBar?.visibility = View.VISIBLE
        progressBarText?.visibility = View.VISIBLE

        call?.enqueue(object : Callback<EmployeeContactDetails> {
            override fun onResponse(
                call: Call<EmployeeContactDetails>,
                response: Response<EmployeeContactDetails>
            ) {
                // Covers only a 2xx response with a body; an error status or an empty body falls
                // to the else branch and shows the same toast.
                if (response.isSuccessful && response.body() != null) {
                    val employeeList = response.body()!!.empList!!
                    if (employeeList.isNotEmpty()) {
                        // Clearing before addAll replaces the rows, so a repeated load does not
                        // append duplicates.
                        allEmployees.clear()
                        allEmployees.addAll(employeeList)
                        mAdapter?.notifyDataSetChanged()
                        progressBar?.visibility = View.GONE
                        progressBarText?.visibility = View.GONE
                    } else {
                        progressBar?.visibility = View.GONE
                        progressBarText?.visibility = View.GONE
                        // The callback can arrive after the fragment is detached; activity is then
                        // null and the toast is skipped.
                        activity?.let { MessageUtils.showToast(it, "No Employee List") }
                    }
                } else {
                    progressBar?.visibility = View.GONE
                    progressBarText?.visibility = View.GONE
                    activity?.let { MessageUtils.showToast(it, "No Employee List") }
                }
            }

            override fun onFailure(call: Call<EmployeeContactDetails>, t: Throwable) {
                call.cancel()
                progressBar?.visibility = View.GONE
                progressBarText?.visibility = View.GONE
                activity?.let { Toast.makeText(it, "try Again", Toast.LENGTH_SHORT).show() }
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears the items already in the menu before inflating menu_main, so the search item is
        // not added a second time.
        menu.clear()
        inflater.inflate(R.menu.menu_main, menu)

        // Associate searchable configuration with the search view
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = (menu.findItem(R.id.action_search).actionView as SearchView).apply {

            // Takes the searchable configuration of the host activity's component from the
            // SearchManager.
            setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            maxWidth = Integer.MAX_VALUE // expand the search view
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submit and every text change both run the adapter's filter on the query;
                // returning false leaves the SearchView's default submit handling in place.
                mAdapter?.filter?.filter(query) // filter recyclerView when text is submitted
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                mAdapter?.filter?.filter(query) // filter recyclerView when query text changes
                return false
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the search item so the click is consumed here and not passed to super.
        return if (item.itemId == R.id.action_search) {
            // Consume the search item click
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onItemClick(employeeContacts: EmployeeContacts?) {
        val dialogFragment = EmployeeProfileViewFragment()
        // Each field is stored as a string argument for the profile dialog; a null contact yields
        // null for every key.
        val bundle = Bundle()
        bundle.apply {
            putString("name", employeeContacts?.EFULL_NAME)
            putString("employeeId", employeeContacts?.EMPLOYE_ID)
            putString("number", employeeContacts?.CMOBILE_NO)
            putString("email", employeeContacts?.OFIE_EMAIL)
            putString("photo", employeeContacts?.EMPL_PHOTO)

            putString(
                "department", employeeContacts?.DEPRT_NAME)
            putString(
                "designation",
                employeeContacts?.DESIG_NAME
            )
            putString(
                "bloodGroup",
                employeeContacts?.BLD_GRP_ID
            )
            putString(
                "fcmId",
                employeeContacts?.FCM_REG_ID
            )
            putString(
                "shiftName",
                employeeContacts?.SHIFT_INFO
            )
            putString(
                "joiningDate",
                employeeContacts?.EMPHIRE_DT)
        }
        dialogFragment.arguments = bundle
        // Shown through the parent fragment manager with an empty tag.
        dialogFragment.show(parentFragmentManager, "")
    }

    override fun onShareClick(employeeContacts: EmployeeContacts?) {
        val employeeName = employeeContacts?.EFULL_NAME
        val designation =
            employeeContacts?.DESIG_NAME

        val department =
            employeeContacts?.DEPRT_NAME

        val mobileNumber = employeeContacts?.CMOBILE_NO
        val email = employeeContacts?.OFIE_EMAIL
        // The company name is looked up from the stored company id and not taken from the contact.
        val companyName = AtiCommonUtils.getCompanyName(
            PrefUtils.getUserCompanyId(requireActivity())
        )

        // Building the share text
        val shareContent = String.format(
            Locale.US,
            "%s\n%s\n%s\n%s\n%s\n%s",
            employeeName, designation, department, mobileNumber, email, companyName
        )
        // A plain-text ACTION_SEND intent with no explicit target, so the system resolves which
        // app receives the text.
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareContent)
            type = "text/plain"
        }

        startActivity(sendIntent)
    }
}
