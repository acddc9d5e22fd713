/*
 * Part of the ERP server stand-in (see ErpServer): sign-in, app data, the module list, server
 * time and notifications.
 */
package net.fenvetec.erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

final class SignIn {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String ERP = "ATI-ERP2/";

    private SignIn() {
    }

    static void register(ErpServer server) {
        server.route(ERP + "api/appLogin", SignIn::login);
        server.route(ERP + "api/appData", SignIn::appData);
        server.route(ERP + "api/get-all-module-list", SignIn::modules);
        server.route(ERP + "api/get-sysdate", SignIn::sysdate);
        server.route(ERP + "api/get-all-notification-info", SignIn::notifications);
        server.route(ERP + "api/seen-notification", SignIn::seen);
    }

    /** The employee with that e-mail and password: details, user details, photo, addresses. */
    private static Object login(Request request) {
        String email = request.param("email");
        String password = request.param("password");
        JsonObject reply = new JsonObject();
        JsonObject employee = email == null ? null : request.state.row("employees", "USER_EMAIL", email.toLowerCase());
        if (employee == null || !employee.get("PASSWORD").getAsString().equals(password)) {
            reply.addProperty("success", false);
            return reply;
        }
        employee.addProperty("FCM_REG_ID", request.param("fcm_reg_id"));
        JsonObject details = employee.deepCopy();
        details.remove("PASSWORD");
        JsonObject userDetails = details.deepCopy();
        userDetails.addProperty("P_MAVERCODE", request.state.appVersion());
        reply.addProperty("success", true);
        reply.add("details", details);
        reply.add("user_details", userDetails);
        reply.add("user_photo", employee.get("USER_PHOTO"));
        reply.add("user_pres_addr", employee.get("PRES_ADDR"));
        reply.add("user_par_addr", employee.get("PERM_ADDR"));
        return reply;
    }

    /** The current release, for a signed-in user. */
    private static Object appData(Request request) {
        JsonObject reply = new JsonObject();
        boolean known = request.state.row("employees", "SAUSERS_ID", request.param("SAUSERS_ID")) != null;
        reply.addProperty("success", known);
        if (known) {
            JsonObject details = new JsonObject();
            details.addProperty("P_MAVERCODE", request.state.appVersion());
            reply.add("details", details);
        }
        return reply;
    }

    /** The modules of the user's menu group. */
    private static Object modules(Request request) {
        JsonObject employee = request.state.row("employees", "EMPLOYE_ID", request.param("EMPLOYE_ID"));
        String group = request.param("MNLAGRP_ID");
        JsonArray modules = new JsonArray();
        if (employee != null && group != null && group.equals(State.text(employee, "MNLAGRP_ID"))) {
            request.state.rows("modules", "MNLAGRP_ID", group).forEach(modules::add);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", employee != null);
        reply.addProperty("status", employee != null ? 200 : 404);
        reply.add("all_module", modules);
        return reply;
    }

    private static Object sysdate(Request request) {
        return result(List.of(Map.of("SYSDATE", request.state.now().format(DATE_TIME))));
    }

    /** Every notification sent to the employee, seen or not. */
    private static Object notifications(Request request) {
        JsonArray data = new JsonArray();
        request.state.rows("notifications", "TO_USER_ID", request.param("empId")).forEach(data::add);
        return notificationReply(true, data);
    }

    /** Marks one of the user's notifications seen. */
    private static Object seen(Request request) {
        JsonObject employee = request.state.row("employees", "SAUSERS_ID", request.param("userId"));
        JsonObject notification = request.state.row("notifications", "NOTIFICATION_CHD_ID", request.param("notifyChdId"));
        boolean own = employee != null && notification != null
                && State.text(employee, "EMPLOYE_ID").equals(State.text(notification, "TO_USER_ID"));
        if (own) {
            notification.addProperty("IS_SEEN", "1");
            notification.addProperty("SEEN_TIME", request.state.now().format(DATE_TIME));
        }
        return notificationReply(own, new JsonArray());
    }

    private static JsonObject notificationReply(boolean success, JsonArray data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("status", success ? 200 : 404);
        reply.addProperty("message", success ? "Success" : "Notification not found");
        reply.add("data", data);
        return reply;
    }

    /** The server's common reply (ApiResponse in the app): success, status, message, result. */
    static JsonObject result(Object rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("status", 200);
        reply.addProperty("message", "Success");
        reply.add("result", ErpServer.GSON.toJsonTree(rows));
        return reply;
    }
}
