// Stand-in for the app's web services: the methods of the dashboard, menus, alerts, about and operations.
package kfund.server;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * The methods of the dashboard, menus, alerts, about and operations; seed data in
 * kfund-data-shell.properties.
 *
 * <p>Per user: hamburgerMenu and leaveNavigation (screen codes, in order), the list ALERTS
 * (alertMessage).
 * Shared lists: BOARD_MEMBERS, DIRECTORS, LOANS, TA_COUNTRIES, TA_INSTITUTIONS, CONTRIBUTIONS.
 */
final class ShellMethods {
    private ShellMethods() {}

    static void register(Methods m) {
        m.add("getLeaveAttendNavigation", c -> codes(c, "leaveNavigation"));
        m.add("getHamburgerMenu", c -> codes(c, "hamburgerMenu"));
        m.add("getAlertsCount", ShellMethods::alertsCount);
        m.add("getAlerts", ShellMethods::alerts);
        m.add("BoardMembers", c -> Answer.json(c.store().list("BOARD_MEMBERS")));
        m.add("Directors", ShellMethods::directors);
        m.addPattern("(?i)(.+)\\.jpg", ShellMethods::directorPhoto);
        m.add("getLoans", ShellMethods::loans);
        m.add("getTAGrantsCountries", c -> Answer.json(withTotal(c.store().list("TA_COUNTRIES"),
                List.of("ARB_DIVISION_NAME"), "NO_OF_GRANTS", "GRANTS_AMT_KD")));
        m.add("getTAGrantInstitutions", c -> Answer.json(withTotal(c.store().list("TA_INSTITUTIONS"),
                List.of("INST_ARB_NAME"), "NUMBER_OF_GRANTS", "AMOUNT_OF_GRANTS")));
        m.add("getContribution", c -> Answer.json(withTotal(c.store().list("CONTRIBUTIONS"),
                List.of("OP_ARB_NAME"), "OP_COMMITTED", "OP_PAID_UP")));
    }

    static final String TOTAL = "المجموع";
    static final String[] SECTORS = {"AGRICULTURE", "TRANSPORT", "ENERGY", "INDUSTRY", "WATER_SEWAGE",
            "COMMUNICATION", "SOCIAL", "DEV_BANKS", "OTHERS"};

    /** Directors -> rows whose TB_URL (a photo) is on this server's own address: Glide fetches it past kfund.server. */
    static Answer directors(Call c) {
        List<Map<String, String>> rows = Answer.copy(c.store().list("DIRECTORS"));
        for (Map<String, String> r : rows) {
            r.computeIfPresent("TB_URL", (k, v) -> c.store().app("selfUrl", "") + URI.create(v).getRawPath());
        }
        return Answer.json(rows);
    }

    /** &lt;name&gt;.jpg -> a placeholder photo for a director whose TB_URL ends so; 404 otherwise. */
    static Answer directorPhoto(Call c, Matcher m) throws Exception {
        for (Map<String, String> r : c.store().list("DIRECTORS")) {
            if (r.getOrDefault("TB_URL", "").endsWith("/" + c.method())) return Answer.bytes("image/png", Photos.png(m.group(1)));
        }
        return Answer.text(404, "No photo: " + c.method());
    }

    /** getLoans -> per region: LOANS_NO / LOANS_AMT are the sums of its sectors; then the total row. */
    static Answer loans(Call c) {
        List<Map<String, String>> rows = Answer.copy(c.store().list("LOANS"));
        List<String> sums = new ArrayList<>(List.of("LOANS_NO", "LOANS_AMT"));
        for (Map<String, String> r : rows) {
            BigDecimal no = BigDecimal.ZERO, amt = BigDecimal.ZERO;
            for (String s : SECTORS) {
                no = no.add(number(r.get(s + "_NO")));
                amt = amt.add(number(r.get(s + "_AMT")));
            }
            r.put("LOANS_NO", no.toPlainString());
            r.put("LOANS_AMT", amt.toPlainString());
        }
        for (String s : SECTORS) {
            sums.add(s + "_NO");
            sums.add(s + "_AMT");
        }
        return Answer.json(withTotal(rows, List.of("A_COUNTRY_NAME", "A_DIVISION_NAME"), sums.toArray(new String[0])));
    }

    /** The rows (copied) and a last row named TOTAL in nameFields, holding the sums of the fields. */
    static List<Map<String, String>> withTotal(List<Map<String, String>> stored, List<String> nameFields, String... fields) {
        List<Map<String, String>> rows = Answer.copy(stored);
        if (rows.isEmpty()) return rows;
        Map<String, String> total = new LinkedHashMap<>();
        for (String n : nameFields) total.put(n, TOTAL);
        for (String f : fields) {
            BigDecimal sum = BigDecimal.ZERO;
            for (Map<String, String> r : rows) sum = sum.add(number(r.get(f)));
            total.put(f, sum.toPlainString());
        }
        rows.add(total);
        return rows;
    }

    /** A figure as written ("1,250.500"); missing or not a number -> 0. */
    static BigDecimal number(String v) {
        try {
            return v == null ? BigDecimal.ZERO : new BigDecimal(v.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** getHamburgerMenu / getLeaveAttendNavigation?USERNAME -> string: the user's screen codes "12,9,6". */
    static Answer codes(Call c, String field) {
        c.param("USERNAME");
        Store.User u = c.user();
        return Answer.string(u == null ? "" : String.join(",", u.items(field)));
    }

    /**
     * getAlertsCount?USERNAME -> RESULT_TABLE(AlertsCount, PendingLeavesCount, PendingTrainingCount):
     * the pending counts are the lengths of the lists that screens 17 and 16 show this user.
     */
    static Answer alertsCount(Call c) {
        c.param("USERNAME");
        Store.User u = c.user();
        Map<String, String> row = new LinkedHashMap<>();
        row.put("AlertsCount", Integer.toString(u == null ? 0 : u.list("ALERTS").size()));
        row.put("PendingLeavesCount", Integer.toString(u == null ? 0 : LeaveMethods.waitingRows(c.store(), u).size()));
        // The approvals screen (16) lists a supervisor's requests and a training supervisor's.
        int training = u == null ? 0 : TrainingMethods.waitingRows(c.store(), u, true).size()
                + (u.flag("isSupervisor") ? TrainingMethods.waitingRows(c.store(), u, false).size() : 0);
        row.put("PendingTrainingCount", Integer.toString(training));
        return Answer.dataTable("RESULT_TABLE", row);
    }

    /** getAlerts?USERNAME -> RESULT_TABLE rows (alertMessage, HTML text); none -> an empty DocumentElement. */
    static Answer alerts(Call c) {
        c.param("USERNAME");
        Store.User u = c.user();
        List<Map<String, String>> rows = u == null ? List.of() : Answer.copy(u.list("ALERTS"));
        return Answer.dataTable("RESULT_TABLE", rows);
    }
}
