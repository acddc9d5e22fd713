/* Part of the ERP server stand-in (see ErpServer): the location fixes employees send. */
package net.fenvetec.erpserver;

import com.google.gson.JsonObject;

final class Locations {
    static final String TRACKING = "ati_ets/";

    private Locations() {
    }

    static void register(ErpServer server) {
        server.route(TRACKING + "location/send-location", Locations::receive);
    }

    /** Keeps a signed-in employee's fix (as sent, with when it arrived); refuses anyone else's. */
    private static Object receive(Request request) {
        JsonObject employee = request.state.row("employees", "EMPLOYE_ID", request.param("p_EMPLOYEID"));
        boolean known = employee != null && State.text(employee, "SAUSERS_ID").equals(request.param("p_SAUSERSID"));
        if (known) {
            JsonObject fix = request.json().deepCopy();
            fix.addProperty("RECEIVED_AT", request.state.now().format(SignIn.DATE_TIME));
            request.state.add("locations", fix);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", known);
        return reply;
    }
}
