/*
 * Part of the ERP server stand-in (see ErpServer): a notification sent from a contact's profile.
 * It is kept in the notifications table (see SignIn) for the receiver, so it shows in their
 * list; the push to the receiver's device (its FCM id, "to") is not made here.
 */
package net.fenvetec.erpserver;

import com.google.gson.JsonObject;

final class Contacts {
    private Contacts() {
    }

    static void register(ErpServer server) {
        server.route(SignIn.ERP + "api/send-notification", Contacts::send);
    }

    /** Stores message_title and message from employee_id to receiver_Id (both EMPLOYE_IDs), unseen. */
    private static Object send(Request request) {
        JsonObject from = request.state.row("employees", "EMPLOYE_ID", request.param("employee_id"));
        JsonObject to = request.state.row("employees", "EMPLOYE_ID", request.param("receiver_Id"));
        JsonObject reply = new JsonObject();
        reply.addProperty("success", String.valueOf(from != null && to != null));
        if (from == null || to == null) return reply;
        JsonObject row = new JsonObject();
        row.addProperty("NOTIFICATION_MST_ID", request.state.nextId("notifications", "NOTIFICATION_MST_ID"));
        row.addProperty("NOTIFICATION_CHD_ID", request.state.nextId("notifications", "NOTIFICATION_CHD_ID"));
        row.add("FROM_USER_ID", from.get("EMPLOYE_ID"));
        row.add("FROM_USER_NAME", from.get("EFULL_NAME"));
        row.add("TO_USER_ID", to.get("EMPLOYE_ID"));
        row.add("TO_USER_NAME", to.get("EFULL_NAME"));
        row.addProperty("NOTIFICATION_TITLE", request.param("message_title"));
        row.addProperty("NOTIFICATION_TEXT", request.param("message"));
        row.addProperty("CREATE_TIME", request.state.now().format(SignIn.DATE_TIME));
        row.addProperty("IS_SEEN", "0");
        row.addProperty("SEEN_TIME", (String) null);
        request.state.add("notifications", row);
        return reply;
    }
}
