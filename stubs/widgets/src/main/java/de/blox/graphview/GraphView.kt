/*
 * Stand-in for GraphView (de.blox.graphview), which no registry serves: a plain view, as the only
 * layout that names it (fragment_one) uses it.
 */
package de.blox.graphview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class GraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
