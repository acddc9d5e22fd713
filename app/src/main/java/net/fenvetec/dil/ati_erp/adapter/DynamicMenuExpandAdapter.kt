/*
 * Builds a two-level navigation menu for an ExpandableListView from MenuList groups and their
 * SUB_MODULE_LIST children, looked up by position. Group rows get an icon picked from a fixed set
 * of MMNLINK_ID values. A group named "Log Out" switches to a separate logout label that reports
 * clicks through onGroupMenuClick. Child rows get an icon found by using their id as a drawable
 * name, and child taps go to onChildMenuClick. Rows are inflated fresh on every call rather than
 * reused.
 */
package net.fenvetec.dil.ati_erp.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Locale
import net.fenvetec.ati_erp.R
import net.fenvetec.dil.ati_erp.model.MenuList
import net.fenvetec.dil.ati_erp.model.SubMenu

class DynamicMenuExpandAdapter(
    private val listener: NavigationListener,
    context: Context,
    menus: List<MenuList>
) : BaseExpandableListAdapter() {
    private val context: Context
    private val menus: List<MenuList>
    override fun getGroupCount(): Int = menus.size

    override fun getChildrenCount(parentPosition: Int): Int {
        // A null submenu list counts as zero children. Because of this, getChildView is never
        // asked for a child of such a group, which is why its !! calls hold.
        return menus[parentPosition].SUB_MODULE_LIST?.size ?: 0
    }

    /**
     * getGroup and getChild return null because rows are built straight from menus by position.
     */
    override fun getGroup(parentPosition: Int): Any? {
        return null
    }

    override fun getChild(groupPosition: Int, childPor: Int): Any? {
        return null
    }

    /**
     * Ids are plain positions, which matches hasStableIds returning false. Child ids use only the
     * child position, so children in different groups share ids.
     */
    override fun getGroupId(id: Int): Long {
        return id.toLong()
    }

    override fun getChildId(parentPosition: Int, mlinkPosition: Int): Long {
        return mlinkPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPos: Int, isExpanded: Boolean, convertView: View?,
        parent: ViewGroup
    ): View {
        // convertView is ignored and a new row is inflated every time. As a result, no icon,
        // visibility or listener carries over from an earlier group.
        val convertViewGroup =
            LayoutInflater.from(context).inflate(R.layout.adapter_header, parent, false)
        val headerDetails =
            convertViewGroup?.findViewById<TextView>(R.id.tv_header)
        val logout = convertViewGroup?.findViewById<TextView>(R.id.tv_header_last)
        val menu = menus[groupPos]
        // A null id becomes empty, and the icon step below is then skipped, leaving whatever
        // drawable the layout declares.
        val mnLinkId = menu.MMNLINK_ID?.lowercase(Locale.US) ?: ""
        val menuName = menu.MLINK_NAME ?: ""
        if (!TextUtils.isEmpty(mnLinkId)) {
            // A non-empty id that is not in this list gets ic_point.
            when (mnLinkId) {
                "17091000000025" -> {
                    headerDetails?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_support,
                        0,
                        0,
                        0
                    )
                }
                "17111000000139" -> {
                    headerDetails?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_movement,
                        0,
                        0,
                        0
                    )
                }
                "17091000000046" -> {
                    headerDetails?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hr, 0, 0, 0)
                }
                "17101000000105" -> {
                    headerDetails?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_work_report,
                        0,
                        0,
                        0
                    )
                }
                "19031000000502" -> {
                    headerDetails?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_bussines_development,
                        0,
                        0,
                        0
                    )
                }
                else -> {
                    headerDetails?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_point,
                        0,
                        0,
                        0
                    )
                }
            }
        }
        headerDetails?.text = menuName

        // An exact match hides the normal header and shows the logout label with its icon.
        if (menuName == "Log Out") {
            logout?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_logout, 0, 0, 0)
            logout?.text = "Log Out"
            headerDetails?.visibility = View.GONE
            logout?.visibility = View.VISIBLE
        } else {
            headerDetails?.text = menu.MLINK_NAME
            logout?.visibility = View.GONE
        }
        // The click listener is attached when the name matches "Log Out" ignoring case, and only
        // for such a group; taps on other groups are not handled here.
        if (menuName.equals("Log Out", true)) run { logout?.setOnClickListener { listener.onGroupMenuClick(menu) } }

        return convertViewGroup
    }

    override fun getChildView(groupPos: Int, childPos: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val convertViewChild =
            LayoutInflater.from(context).inflate(R.layout.adapter_childview, parent, false)
        val txtListChild = convertViewChild?.findViewById<TextView>(R.id.tv_child)
        // A child row only exists when getChildrenCount reported a non-null list for this group.
        val sMenu = menus[groupPos].SUB_MODULE_LIST!![childPos]

        // The lowercased id is used as a drawable resource name, and a null id falls back to
        // "icon". getIdentifier returns 0 when no such drawable exists, which selects
        // icon_movement.
        val mnLinkId = sMenu.MMNLINK_ID?.lowercase(Locale.US) ?: "icon"
        val menuName = sMenu.MLINK_NAME

        val imgID = context.resources.getIdentifier(mnLinkId, "drawable", context.packageName)
        if (imgID == 0) {
            txtListChild?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_movement,
                0,
                0,
                0
            )
        } else
            txtListChild?.setCompoundDrawablesWithIntrinsicBounds(imgID, 0, 0, 0)

        txtListChild?.text = menuName
        convertViewChild?.setOnClickListener {
            listener.onChildMenuClick(
                sMenu
            )
        }
        val listAll = menus[groupPos].SUB_MODULE_LIST!!
        // Only the last child gets the rounded-bottom background. For example, with 3 children,
        // childPos 2 matches. Fresh inflation keeps the other children on the layout default.
        if (listAll.size - 1 == childPos) {

            txtListChild?.background =
                ContextCompat.getDrawable(context, R.drawable.background_bottom_round_shape_child)
        }
        return convertViewChild!!
    }

    override fun isChildSelectable(groupPos: Int, childPos: Int): Boolean {
        return true
    }

    /**
     * The constructor arguments are stored in the private fields declared above.
     */
    init {
        this.context = context
        this.menus = menus
    }

    /**
     * The host implements this to receive group (logout) and child menu taps.
     */
    interface NavigationListener {
        fun onGroupMenuClick(menu: MenuList?)
        fun onChildMenuClick(sMenu: SubMenu?)
    }
}
