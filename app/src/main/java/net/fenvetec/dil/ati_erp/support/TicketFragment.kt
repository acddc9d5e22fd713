/*
 * Shows a bottom navigation bar whose items set the action bar title and swap a child fragment
 * into a container. Three items load a TicketStatusListFragment that carries a status string under
 * the "frg" argument, and the fourth loads a NewTicketFragment. The "status" list is loaded as
 * soon as the view is created.
 */
package net.fenvetec.dil.ati_erp.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.activity.MainActivity

class TicketFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.activity_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Set activity title
        (requireActivity() as MainActivity).supportActionBar?.title = "Issue Status"

        val bottomNavigationView: BottomNavigationView =
            view.findViewById(R.id.bottom_nav_ticket)
        // Keeps labels visible on every item, not only on the selected one.
        bottomNavigationView.labelVisibilityMode =
            BottomNavigationView.LABEL_VISIBILITY_LABELED

        // Returning true marks the tapped item as selected; returning false for an unknown id
        // leaves the selection unchanged.
        bottomNavigationView.setOnItemSelectedListener { item ->
            val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
            when (item.itemId) {
                R.id.action_ticket_status -> {
                    actionBar?.title = "Issue Status"
                    loadFragment(getFragment("status"))
                    true
                }

                R.id.action_solved -> {
                    actionBar?.title = "Closed"
                    loadFragment(getFragment("closed"))
                    true
                }

                R.id.action_faq -> {
                    actionBar?.title = "Resolved"
                    loadFragment(getFragment("resolved"))
                    true
                }

                R.id.action_new_ticket -> {
                    actionBar?.title = "New Issue"
                    loadFragment(NewTicketFragment())
                true

                }

                else -> false

            }
        }


        //Set Default fragment------
        loadFragment(getFragment("status"))


    }


    /**
     * Makes a new fragment on every call, so switching tabs never reuses an earlier instance or
     * its state.
     */
    private fun getFragment(status: String): Fragment {
        val frg = TicketStatusListFragment()
        val args = Bundle()
        args.putString("frg", status)
        frg.arguments = args
        return frg
    }


    /**
     * replace removes whatever child sits in fragment_container. The transaction is not added to
     * the back stack, so Back does not step through earlier tabs, and commit applies the change
     * asynchronously.
     */
    private fun loadFragment(fragment: Fragment?) {
        if (fragment != null) {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

}
