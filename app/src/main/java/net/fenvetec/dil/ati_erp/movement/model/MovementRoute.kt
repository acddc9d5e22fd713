/*
 * Wraps a private, nullable list of RouteList entries named time_wise_movement_list.
 */
package net.fenvetec.dil.ati_erp.movement.model

class MovementRoute {
    private var time_wise_movement_list: List<RouteList>? = null
}
