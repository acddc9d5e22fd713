/*
 * Declares an empty ViewModel subclass with no state or behaviour.
 */
package net.fenvetec.dil.ati_erp.group_facility

import androidx.lifecycle.ViewModel

class GroupFacilityViewModel : ViewModel()
