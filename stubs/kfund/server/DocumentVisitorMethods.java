// Stand-in for the app's web services: the methods of certificates and the visitor log.
package kfund.server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The methods of certificates and the visitor log; seed data in kfund-data-documents.properties.
 *
 * <p>Certificates: the types are the shared list CERTIFICATES; a user is offered those named by
 * the field "certificates". Printing one records it in the user's list STATEMENTS and answers the
 * address of its PDF, "statement-&lt;serial&gt;.pdf" at this server's own address (app setting
 * selfUrl: the app fetches it outside its request queue, so the kfund.server rewrite does not
 * apply to it); the PDF is written from the user's fields when fetched.
 *
 * <p>Visitor log: the user's list VISITS, one row per visit (asDate dd/MM/yyyy, visitType,
 * HOST_NAME and the visitor's fields).
 */
final class DocumentVisitorMethods {
    /** The app takes any capital R in a reply as the error marker. */
    static final String NOT_OFFERED = "Rهذه الشهادة غير متاحة لك";
    static final String DATA_MISSING = "Rبيانات الموظف غير مكتملة لإصدار هذه الشهادة";

    /** The fields of a visit that the visitor list shows. */
    static final String[] VISITOR_FIELDS = {"visitorName", "designationName", "delegation", "visitReason",
            "visitTime", "visitorType"};

    private static final Pattern FIELD = Pattern.compile("\\{(\\w+)\\}");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ROOT);

    private DocumentVisitorMethods() {}

    static void register(Methods m) {
        m.add("GET_CERTIFICATES", DocumentVisitorMethods::certificates);
        m.add("generatePersonalStatmentWithQR", DocumentVisitorMethods::generateStatement);
        m.addPattern("(?i)statement-(\\d+)\\.pdf", DocumentVisitorMethods::statementPdf);
        m.add("getManagemnetVisitorsCalender", DocumentVisitorMethods::visitorsCalendar);
        m.add("getHostNames", DocumentVisitorMethods::hostNames);
        m.add("getManagmentVisitorsDetails", DocumentVisitorMethods::visitorsDetails);
    }

    // ---- certificates -----------------------------------------------------------------------

    /** GET_CERTIFICATES?USERNAME -> RESULT_CERTIFICATE(name, id): the types offered to the user. */
    static Answer certificates(Call c) {
        c.param("USERNAME");
        List<Map<String, String>> rows = new ArrayList<>();
        if (c.user() != null) {
            for (Map<String, String> type : offered(c.store(), c.user())) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("name", type.get("name"));
                row.put("id", type.get("id"));
                rows.add(row);
            }
        }
        return Answer.dataTable("RESULT_CERTIFICATE", rows);
    }

    /**
     * generatePersonalStatmentWithQR?_loginName&_statmentType -> string: the PDF's address, or an
     * "R" error (unknown user, a type not offered, a field the text needs missing).
     */
    static Answer generateStatement(Call c) {
        Store.User u = c.user();
        String typeId = c.param("_statmentType").trim();
        c.param("_loginName");
        if (u == null) return Answer.string(AccountMethods.NO_SUCH_USER);
        Map<String, String> type = null;
        for (Map<String, String> t : offered(c.store(), u)) if (typeId.equals(t.get("id"))) type = t;
        if (type == null) return Answer.string(NOT_OFFERED);
        if (fill(type.get("text"), u) == null) return Answer.string(DATA_MISSING);
        Map<String, String> statement = new LinkedHashMap<>();
        statement.put("serial", c.store().newId());
        statement.put("type", typeId);
        statement.put("issued", LocalDate.now().format(DAY));
        u.list("STATEMENTS").add(statement);
        // lower case: a capital R anywhere would read as an error in the app
        return Answer.string((c.store().app("selfUrl", "http://127.0.0.1:" + StandInServer.DEFAULT_PORT)
                + "/svc/statements/statement-" + statement.get("serial") + ".pdf").toLowerCase(Locale.ROOT));
    }

    /** statement-&lt;serial&gt;.pdf -> the certificate printed under that serial, as a PDF; 404 if none. */
    static Answer statementPdf(Call c, Matcher m) {
        for (Store.User u : c.store().users()) {
            for (Map<String, String> s : u.list("STATEMENTS")) {
                if (!m.group(1).equals(s.get("serial"))) continue;
                Map<String, String> type = null;
                for (Map<String, String> t : c.store().list("CERTIFICATES")) if (s.get("type").equals(t.get("id"))) type = t;
                if (type == null) break;
                String text = fill(type.get("text"), u);
                return Answer.bytes("application/pdf", CertificatePdf.write(type.get("title"), text,
                        "Serial no. " + s.get("serial") + "    Issued on " + s.get("issued"),
                        "Employee: " + u.get("englishName", u.login()) + " (" + u.login() + ")"));
            }
        }
        return Answer.text(404, "No statement: " + c.method());
    }

    /** The certificate types offered to the user, in the order of the user's field. */
    private static List<Map<String, String>> offered(Store s, Store.User u) {
        List<Map<String, String>> out = new ArrayList<>();
        for (String id : u.items("certificates")) {
            for (Map<String, String> t : s.list("CERTIFICATES")) if (id.equals(t.get("id"))) out.add(t);
        }
        return out;
    }

    /** The text with each {field} replaced by the user's field; null if one is missing. */
    private static String fill(String text, Store.User u) {
        Matcher f = FIELD.matcher(text == null ? "" : text);
        StringBuilder out = new StringBuilder();
        while (f.find()) {
            String v = u.get(f.group(1));
            if (v == null || v.isBlank()) return null;
            f.appendReplacement(out, Matcher.quoteReplacement(v));
        }
        f.appendTail(out);
        return out.toString();
    }

    // ---- the visitor log --------------------------------------------------------------------

    /**
     * getManagemnetVisitorsCalender?_loginName&_month&_year -> RESULT_TABLE(asDate, visitType):
     * one row per visit of that month, by date; visitType last (the app's one-row reading needs it).
     */
    static Answer visitorsCalendar(Call c) {
        int month = Integer.parseInt(c.param("_month").trim());
        int year = Integer.parseInt(c.param("_year").trim());
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> v : visits(c)) {
            LocalDate d = date(v);
            if (d == null || d.getMonthValue() != month || d.getYear() != year) continue;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("asDate", v.get("asDate"));
            row.put("visitType", v.get("visitType"));
            rows.add(row);
        }
        rows.sort((a, b) -> day(a.get("asDate")).compareTo(day(b.get("asDate"))));
        return Answer.dataTable("RESULT_TABLE", rows);
    }

    /** getHostNames?_loginName&_asDate -> RESULTS_TABLE(HOST_NAME): that day's hosts, once each. */
    static Answer hostNames(Call c) {
        LocalDate day = day(c.param("_asDate"));
        Set<String> hosts = new LinkedHashSet<>();
        for (Map<String, String> v : visits(c)) if (day != null && day.equals(date(v))) hosts.add(v.get("HOST_NAME"));
        List<Map<String, String>> rows = new ArrayList<>();
        for (String h : hosts) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("HOST_NAME", h);
            rows.add(row);
        }
        return Answer.dataTable("RESULTS_TABLE", rows);
    }

    /** getManagmentVisitorsDetails?_loginName&_asDate&_hostName -> RESULT_TABLE: that host's visitors that day. */
    static Answer visitorsDetails(Call c) {
        LocalDate day = day(c.param("_asDate"));
        String host = c.param("_hostName").trim();
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> v : visits(c)) {
            if (day == null || !day.equals(date(v)) || !host.equals(v.get("HOST_NAME"))) continue;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("asDate", v.get("asDate"));
            row.put("HOST_NAME", v.get("HOST_NAME"));
            for (String f : VISITOR_FIELDS) row.put(f, v.get(f));
            rows.add(row);
        }
        return Answer.dataTable("RESULT_TABLE", rows);
    }

    private static List<Map<String, String>> visits(Call c) {
        c.param("_loginName");
        return c.user() == null ? List.of() : c.user().list("VISITS");
    }

    private static LocalDate date(Map<String, String> visit) {
        return day(visit.get("asDate"));
    }

    /** A dd/MM/yyyy day (also d/M/yyyy); null if it is none. */
    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text == null ? "" : text.trim(), DateTimeFormatter.ofPattern("d/M/yyyy", Locale.ROOT));
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }
}
