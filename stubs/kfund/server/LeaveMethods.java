// Stand-in for the app's web services: the methods of leaves and missions.
package kfund.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The methods of leaves and missions; seed data in kfund-data-leaves.properties.
 *
 * <p>Each user's requests are the rows of the user's list "leaves" (id, kind regular|emergency,
 * status P|A|R, requestDate, startDate, endDate, exitDate, extendDate, days, extraDays, reason);
 * the balances are user fields (leaveBalance, leavDaysTaken, emergencyBalance, ...), the in/out
 * times the rows of the list "attendance". A user's supervisor (field supervisor) approves or
 * rejects. Missions are the rows of the shared list "missions" (employeeId, employeeName,
 * deptCode, kind mission|leave, location, fromDate, toDate); the managements and departments are
 * the shared lists "managements" and "departments". A date in the data may be written
 * "today+N" / "today-N", or with "MM" and "yyyy" standing for the current month and year.
 */
final class LeaveMethods {
    static final String[] STATUS_NAMES = {"P", "قيد الاعتماد", "A", "معتمدة", "R", "مرفوضة"};
    static final String REGULAR = "إجازة اعتيادية";
    static final String EMERGENCY = "إجازة طارئة";
    static final String DELETED = "تم حذف طلب الإجازة بنجاح";
    static final String NOT_DELETABLE = "Rلا يمكن حذف هذا الطلب";
    static final String EXTENDED = "تم إرسال طلب تمديد الإجازة بنجاح";
    static final String NOT_EXTENDABLE = "Rلا توجد إجازة معتمدة يمكن تمديدها";
    static final String EXTEND_BEFORE_END = "Rتاريخ التمديد يجب أن يكون بعد تاريخ نهاية الإجازة";
    static final String NO_BALANCE = "Rالرصيد لا يكفي";
    static final String CREATED = "تم تقديم طلب الإجازة بنجاح";
    static final String BAD_DATES = "تاريخ النهاية يجب ألا يسبق تاريخ البداية";
    static final String BAD_EXIT = "تاريخ المغادرة يجب ألا يتجاوز تاريخ نهاية الإجازة";
    static final String BALANCE_SHORT = "رصيد الإجازات لا يكفي لهذه المدة";
    static final String URGENT_CONFIRM = "موعد الإجازة بعد أقل من سبعة أيام، وسيقدم الطلب كإجازة عاجلة. هل تريد المتابعة؟";
    static final String URGENT_CANCEL = "تم إلغاء طلب الإجازة العاجلة";
    static final String PENDING_CONFIRM = "لديك طلب إجازة قيد الاعتماد. هل تريد تقديم طلب آخر؟";
    static final String PENDING_CANCEL = "تم إلغاء الطلب، ويبقى طلبك السابق قيد الاعتماد";
    static final String EMERGENCY_LABEL = "رصيد الإجازات الطارئة";
    static final String EMERGENCY_TEXT = "يمكنك أخذ %s أيام إجازة طارئة متصلة من اليوم";
    static final String EMERGENCY_NONE = "لا يوجد لديك رصيد إجازات طارئة";
    static final String EMERGENCY_DONE = "تم تسجيل الإجازة الطارئة بنجاح";
    static final String EMERGENCY_REFUSED = "Rلا يمكنك أخذ إجازة طارئة بهذه المدة";
    static final String APPROVED = "تم اعتماد الطلب";
    static final String REJECTED = "تم رفض الطلب";
    static final String NO_REASON = "Rالرجاء كتابة سبب الرفض";
    static final String NOT_YOURS = "Rهذا الطلب ليس من طلبات موظفيك المعلقة";
    static final String EXTENSION = "طلب تمديد إجازة";
    static final String MISSION = "مهمة رسمية";
    static final String LEAVE = "إجازة";

    private LeaveMethods() {}

    static void register(Methods m) {
        m.add("getLeaveDashboard", c -> locked(c, LeaveMethods::dashboard));
        m.add("getLeaveRequestScreen", c -> locked(c, LeaveMethods::requestScreen));
        m.add("deleteLeaveRequest", c -> locked(c, LeaveMethods::delete));
        m.add("getCurrentLeave", c -> locked(c, LeaveMethods::currentLeave));
        m.add("extendLeave", c -> locked(c, LeaveMethods::extend));
        m.add("createLeaveRequestScreen", c -> locked(c, LeaveMethods::createScreen));
        m.add("validateUrgentLeaveRequest", c -> locked(c, LeaveMethods::validate));
        m.add("createEmpUrgentLeaveRequest", c -> locked(c, LeaveMethods::create));
        m.add("getEmergencyLeaveScreen", c -> locked(c, LeaveMethods::emergencyScreen));
        m.add("createMultipleEmergencyLeaves", c -> locked(c, LeaveMethods::createEmergency));
        m.add("getAllLeaveRequestsWaiting", c -> locked(c, LeaveMethods::waiting));
        m.add("getLeaveRequest", c -> locked(c, LeaveMethods::leaveRequest));
        m.add("approveLeaveRequest", c -> locked(c, LeaveMethods::approve));
        m.add("rejectLeaveRequest", c -> locked(c, LeaveMethods::reject));
        m.add("getAllManagement", c -> locked(c, LeaveMethods::managements));
        m.add("getManagementCalenderData", c -> locked(c, x -> calendar(x, "employeeId", x.param("_empId"))));
        m.add("getManagmentAttendaceDate", c -> locked(c, x -> dayDetail(x, "employeeId", x.param("_empID"), x.param("_asDate"))));
        m.add("readDepartments", c -> locked(c, LeaveMethods::departments));
        m.add("getOperationEmpsCalenderData", c -> locked(c, x -> calendar(x, "deptCode", x.param("deptCode"))));
        m.add("getOperationEmpsAttendaceDate", c -> locked(c, x -> dayDetail(x, "deptCode", x.param("deptCode"), x.param("asDate"))));
        m.add("getTotalMissionByDepartmentDashboard", c -> locked(c, LeaveMethods::totalMissions));
    }

    private static Answer locked(Call c, Methods.Method m) throws Exception {
        synchronized (c.store()) {
            return m.answer(c);
        }
    }

    // ---- dates ----------------------------------------------------------------------------

    private static SimpleDateFormat format() {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        f.setLenient(false);
        return f;
    }

    /** A date of the data or of a request ("today+N", "dd/MM/yyyy" with MM/yyyy placeholders); null if none. */
    static Date date(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        String t = text.trim();
        Calendar now = Calendar.getInstance();
        if (t.startsWith("today")) {
            int by = t.length() > 5 ? Integer.parseInt(t.substring(5).replace("+", "")) : 0;
            now.add(Calendar.DAY_OF_MONTH, by);
            return day(now.getTime());
        }
        t = t.replace("MM", String.format(Locale.ENGLISH, "%02d", now.get(Calendar.MONTH) + 1))
                .replace("yyyy", Integer.toString(now.get(Calendar.YEAR)));
        try {
            return format().parse(t);
        } catch (ParseException e) {
            return null;
        }
    }

    static String text(Date d) {
        return d == null ? "" : format().format(d);
    }

    /** The data's date written as the services write it. */
    static String shown(String data) {
        return text(date(data));
    }

    private static Date day(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Calendar days from a to b, both counted. */
    static int days(Date a, Date b) {
        return (int) Math.round((day(b).getTime() - day(a).getTime()) / 86_400_000.0) + 1;
    }

    private static Date plusDays(Date d, int n) {
        Calendar c = Calendar.getInstance();
        c.setTime(day(d));
        c.add(Calendar.DAY_OF_MONTH, n);
        return c.getTime();
    }

    // ---- the user's requests --------------------------------------------------------------

    private static Store.User me(Call c) {
        Store.User u = c.user();
        if (u == null) throw new Call.MissingParameter("USERNAME");
        return u;
    }

    private static int number(Store.User u, String field) {
        try {
            return Integer.parseInt(u.get(field, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void add(Store.User u, String field, int by) {
        u.set(field, Integer.toString(number(u, field) + by));
    }

    private static String statusName(String code) {
        for (int i = 0; i < STATUS_NAMES.length; i += 2) if (STATUS_NAMES[i].equals(code)) return STATUS_NAMES[i + 1];
        return "";
    }

    /** The user's last request, or null. */
    private static Map<String, String> last(Store.User u) {
        List<Map<String, String>> l = u.list("leaves");
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** The request's end as it now stands: the extension's date once extended. */
    private static String end(Map<String, String> r) {
        String ext = r.get("extendDate");
        return shown(ext == null || ext.isEmpty() ? r.get("endDate") : ext);
    }

    private static String kindName(Map<String, String> r) {
        return "emergency".equals(r.get("kind")) ? EMERGENCY : REGULAR;
    }

    /** The request with this id, with its owner; null if none. */
    private static Object[] find(Call c, String id) {
        for (Store.User u : c.store().users()) {
            for (Map<String, String> r : u.list("leaves")) if (r.get("id").equals(id.trim())) return new Object[] {u, r};
        }
        return null;
    }

    /** The fields the dashboard and the status screen share: last request and balances. */
    private static Map<String, String> summary(Store.User u) {
        Map<String, String> row = new LinkedHashMap<>();
        Map<String, String> r = last(u);
        row.put("leaveRequestID", r == null ? "0" : r.get("id"));
        if (r != null) {
            row.put("leaveType", kindName(r));
            row.put("leaveStatus", statusName(r.get("status")));
            row.put("leaveStatusCode", r.get("status"));
            row.put("requestDate", shown(r.get("requestDate")));
            row.put("RequestStartDate", shown(r.get("startDate")));
            row.put("RequestEndDate", shown(r.get("endDate")));
            row.put("requestExtendDate", end(r));
        }
        for (String f : new String[] {"emergencyBalance", "emergencyTransffered", "shortSickDays", "leaveBalance",
                "leavDaysTaken", "availableExceseBalance", "tolalExecese", "lateBalance"}) {
            row.put(f, u.get(f, "0"));
        }
        return row;
    }

    /** getLeaveDashboard?USERNAME -> DataSet: resultTable (last request, balances) + InOutDatatable(attendString). */
    static Answer dashboard(Call c) {
        Store.User u = me(c);
        // attendString as the service writes it: each day opens "[{" and is never closed, one "]" ends all
        StringBuilder s = new StringBuilder();
        for (Map<String, String> a : u.list("attendance")) {
            if (s.length() > 0) s.append(',');
            s.append("[{");
            boolean first = true;
            for (String f : new String[] {"date", "in1", "out1", "in2", "out2", "in3", "out3"}) {
                if (!first) s.append(',');
                first = false;
                s.append('"').append(f).append("\":\"").append(a.getOrDefault(f, "NULL")).append('"');
            }
        }
        s.append(']');
        Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
        tables.put("resultTable", List.of(summary(u)));
        tables.put("InOutDatatable", List.of(Map.of("attendString", s.toString())));
        return Answer.dataSet(tables);
    }

    /** getLeaveRequestScreen?_loginName -> resultTable: the last request, its flags and buttons. */
    static Answer requestScreen(Call c) {
        Store.User u = me(c);
        Map<String, String> row = summary(u);
        Map<String, String> r = last(u);
        String status = r == null ? "" : r.get("status");
        boolean extended = r != null && r.get("extendDate") != null && !r.get("extendDate").isEmpty();
        row.put("leaveId", "A".equals(status) && !"emergency".equals(r.get("kind")) ? r.get("id") : "0");
        row.put("extended_flg", Boolean.toString(extended));
        row.put("showExtendButton", Boolean.toString("A".equals(status) && !"emergency".equals(r.get("kind"))));
        row.put("showCancelButton", Boolean.toString("P".equals(status)));
        return Answer.dataTable("resultTable", row);
    }

    /** deleteLeaveRequest?_loginName&_lvReqId -> string; a pending request only, its days given back. */
    static Answer delete(Call c) {
        Store.User u = me(c);
        String id = c.param("_lvReqId").trim();
        for (Map<String, String> r : u.list("leaves")) {
            if (r.get("id").equals(id) && "P".equals(r.get("status"))) {
                giveBack(u, r);
                u.list("leaves").remove(r);
                return Answer.string(DELETED);
            }
        }
        return Answer.string(NOT_DELETABLE);
    }

    /** The days a pending request holds go back to the balance (an extension: its extra days). */
    private static void giveBack(Store.User u, Map<String, String> r) {
        int n = Integer.parseInt(r.getOrDefault(r.containsKey("extraDays") ? "extraDays" : "days", "0"));
        add(u, "leaveBalance", n);
        add(u, "leavDaysTaken", -n);
    }

    /** The user's approved regular leave that has not ended yet (the last one), or null. */
    private static Map<String, String> current(Store.User u) {
        Map<String, String> found = null;
        Date today = day(new Date());
        for (Map<String, String> r : u.list("leaves")) {
            Date e = date(end(r));
            if ("A".equals(r.get("status")) && "regular".equals(r.get("kind")) && e != null && !e.before(today)) found = r;
        }
        return found;
    }

    /** getCurrentLeave?USERNAME -> RESULT_TABLE: the leave an extension applies to (id "0": none). */
    static Answer currentLeave(Call c) {
        Map<String, String> r = current(me(c));
        Map<String, String> row = new LinkedHashMap<>();
        row.put("id", r == null ? "0" : r.get("id"));
        row.put("type", r == null ? "" : kindName(r));
        row.put("createDate", r == null ? "" : shown(r.get("requestDate")));
        row.put("startDate", r == null ? "" : shown(r.get("startDate")));
        row.put("endDate", r == null ? "" : end(r));
        return Answer.dataTable("RESULT_TABLE", row);
    }

    /** extendLeave?_loginName&_leavId&extendedDate -> string; the extension waits for the supervisor. */
    static Answer extend(Call c) {
        Store.User u = me(c);
        String id = c.param("_leavId").trim();
        Date to = date(c.param("extendedDate"));
        Map<String, String> r = current(u);
        if (r == null || !r.get("id").equals(id)) return Answer.string(NOT_EXTENDABLE);
        Date end = date(end(r));
        if (to == null || !to.after(end)) return Answer.string(EXTEND_BEFORE_END);
        int extra = days(end, to) - 1;
        if (extra > number(u, "leaveBalance")) return Answer.string(NO_BALANCE);
        add(u, "leaveBalance", -extra);
        add(u, "leavDaysTaken", extra);
        r.put("extendDate", text(to));
        r.put("extraDays", Integer.toString(extra));
        r.put("status", "P");
        return Answer.string(EXTENDED);
    }

    /** createLeaveRequestScreen?USERNAME -> RESULT_TABLE(availableBalance, supervisorName, displayExitDate). */
    static Answer createScreen(Call c) {
        Store.User u = me(c);
        Store.User boss = c.store().user(u.get("supervisor"));
        Map<String, String> row = new LinkedHashMap<>();
        row.put("availableBalance", u.get("leaveBalance", "0"));
        row.put("supervisorName", boss == null ? "" : boss.get("arabicName", ""));
        row.put("displayExitDate", Boolean.toString(u.flag("displayExitDate")));
        return Answer.dataTable("RESULT_TABLE", row);
    }

    /**
     * validateUrgentLeaveRequest?USERNAME&startDate -> RESULT_TABLE: one question at most:
     * confirmation1 when the leave starts within seven days, else confirmation2 when a request is
     * already pending; the other is "false".
     */
    static Answer validate(Call c) {
        Store.User u = me(c);
        Date start = date(c.param("startDate"));
        boolean soon = start != null && days(new Date(), start) <= 7;
        boolean pending = false;
        for (Map<String, String> r : u.list("leaves")) pending |= "P".equals(r.get("status"));
        Map<String, String> row = new LinkedHashMap<>();
        row.put("confirmation1", soon ? URGENT_CONFIRM : "false");
        row.put("confirmation2", pending && !soon ? PENDING_CONFIRM : "false");
        row.put("cancelMsg1", URGENT_CANCEL);
        row.put("cancelMsg2", PENDING_CANCEL);
        return Answer.dataTable("RESULT_TABLE", row);
    }

    /** createEmpUrgentLeaveRequest?USERNAME&_lvType&_startDate&_endDate&_exitDate -> RESULT_TABLE(displayAlert, returnMsg). */
    static Answer create(Call c) {
        Store.User u = me(c);
        Date start = date(c.param("_startDate"));
        Date end = date(c.param("_endDate"));
        Date exit = date(c.param("_exitDate", ""));
        c.param("_lvType");
        String error = null;
        if (start == null || end == null || end.before(start)) error = BAD_DATES;
        else if (exit != null && exit.after(end)) error = BAD_EXIT;
        else if (days(start, end) > number(u, "leaveBalance")) error = BALANCE_SHORT;
        Map<String, String> row = new LinkedHashMap<>();
        if (error == null) {
            int n = days(start, end);
            Map<String, String> r = new LinkedHashMap<>();
            r.put("id", c.store().newId());
            r.put("kind", "regular");
            r.put("status", "P");
            r.put("requestDate", text(new Date()));
            r.put("startDate", text(start));
            r.put("endDate", text(end));
            r.put("exitDate", text(exit));
            r.put("days", Integer.toString(n));
            u.list("leaves").add(r);
            add(u, "leaveBalance", -n);
            add(u, "leavDaysTaken", n);
        }
        row.put("displayAlert", Boolean.toString(error == null));
        row.put("returnMsg", error == null ? CREATED : error);
        return Answer.dataTable("RESULT_TABLE", row);
    }

    /** The emergency days one may take now: up to three, within the balance; 0 if not allowed. */
    private static int allowedDays(Store.User u) {
        return Math.max(0, Math.min(3, number(u, "emergencyBalance")));
    }

    /** getEmergencyLeaveScreen?USERNAME -> RESULT_TABLE(emergencyLable, EmergencyString, allowedDays, canTakeLeaveFlg). */
    static Answer emergencyScreen(Call c) {
        Store.User u = me(c);
        int n = allowedDays(u);
        Map<String, String> row = new LinkedHashMap<>();
        row.put("emergencyLable", EMERGENCY_LABEL + ": " + u.get("emergencyBalance", "0"));
        row.put("EmergencyString", n == 0 ? EMERGENCY_NONE : String.format(EMERGENCY_TEXT, n));
        row.put("allowedDays", Integer.toString(n));
        row.put("canTakeLeaveFlg", u.get("canTakeLeaveFlg", "True"));
        return Answer.dataTable("RESULT_TABLE", row);
    }

    /** createMultipleEmergencyLeaves?_loginName&_requestedDays -> string; the days start today. */
    static Answer createEmergency(Call c) {
        Store.User u = me(c);
        int n;
        try {
            n = Integer.parseInt(c.param("_requestedDays").trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (n < 1 || n > allowedDays(u) || "False".equalsIgnoreCase(u.get("canTakeLeaveFlg"))) {
            return Answer.string(EMERGENCY_REFUSED);
        }
        Date today = day(new Date());
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", c.store().newId());
        r.put("kind", "emergency");
        r.put("status", "A");
        r.put("requestDate", text(today));
        r.put("startDate", text(today));
        r.put("endDate", text(plusDays(today, n - 1)));
        r.put("days", Integer.toString(n));
        u.list("leaves").add(r);
        add(u, "emergencyBalance", -n);
        return Answer.string(EMERGENCY_DONE);
    }

    /** getAllLeaveRequestsWaiting?USERNAME -> RESULTS_TABLE: the pending requests of the user's staff. */
    static Answer waiting(Call c) {
        return Answer.dataTable("RESULTS_TABLE", waitingRows(c.store(), me(c)));
    }

    /** The pending requests of that supervisor's staff, as rows of getAllLeaveRequestsWaiting. */
    static List<Map<String, String>> waitingRows(Store store, Store.User boss) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Store.User u : store.users()) {
            if (!boss.login().equalsIgnoreCase(u.get("supervisor", ""))) continue;
            for (Map<String, String> r : u.list("leaves")) {
                if (!"P".equals(r.get("status"))) continue;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", r.get("id"));
                row.put("createDate", shown(r.get("requestDate")));
                row.put("approvalType", r.containsKey("extraDays") ? EXTENSION : kindName(r));
                row.put("arabicEmployeeName", u.get("arabicName", ""));
                row.put("arabicName", u.get("arabicName", ""));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The request with that id if the caller supervises its owner (or owns it); else null. */
    private static Object[] visible(Call c, String id, Store.User caller) {
        Object[] found = find(c, id);
        if (found == null) return null;
        Store.User owner = (Store.User) found[0];
        return owner == caller || caller.login().equalsIgnoreCase(owner.get("supervisor", "")) ? found : null;
    }

    /** getLeaveRequest?USERNAME&leaveId -> RESULT_TABLE: one request as the supervisor sees it. */
    @SuppressWarnings("unchecked")
    static Answer leaveRequest(Call c) {
        Object[] found = visible(c, c.param("leaveId"), me(c));
        if (found == null) return Answer.dataTable("RESULT_TABLE", List.of());
        Store.User owner = (Store.User) found[0];
        Map<String, String> r = (Map<String, String>) found[1];
        Map<String, String> row = new LinkedHashMap<>();
        row.put("arabicEmployeeName", owner.get("arabicName", ""));
        row.put("leaveTypeName", kindName(r));
        row.put("startDate", shown(r.get("startDate")));
        row.put("endDate", shown(r.get("endDate")));
        boolean extended = r.get("extendDate") != null && !r.get("extendDate").isEmpty();
        row.put("extended_flg", Boolean.toString(extended));
        row.put("extendDate", extended ? shown(r.get("extendDate")) : "");
        return Answer.dataTable("RESULT_TABLE", row);
    }

    /** The pending request of the caller's staff with that id, or null. */
    private static Object[] pendingOfStaff(Call c, String id) {
        Store.User boss = me(c);
        Object[] found = visible(c, id, boss);
        if (found == null || found[0] == boss || !"P".equals(((Map<?, ?>) found[1]).get("status"))) return null;
        return found;
    }

    /** approveLeaveRequest?USERNAME&lvRequestId -> string. */
    @SuppressWarnings("unchecked")
    static Answer approve(Call c) {
        Object[] found = pendingOfStaff(c, c.param("lvRequestId"));
        if (found == null) return Answer.string(NOT_YOURS);
        Map<String, String> r = (Map<String, String>) found[1];
        r.put("status", "A");
        r.remove("extraDays");
        return Answer.string(APPROVED);
    }

    /** rejectLeaveRequest?USERNAME&lvRequestId&rejectResoan -> string; a rejected extension leaves the leave as it was. */
    @SuppressWarnings("unchecked")
    static Answer reject(Call c) {
        Object[] found = pendingOfStaff(c, c.param("lvRequestId"));
        if (found == null) return Answer.string(NOT_YOURS);
        String reason = c.param("rejectResoan", "").trim();
        if (reason.isEmpty()) return Answer.string(NO_REASON);
        Store.User owner = (Store.User) found[0];
        Map<String, String> r = (Map<String, String>) found[1];
        giveBack(owner, r);
        if (r.containsKey("extraDays")) {
            r.remove("extraDays");
            r.remove("extendDate");
            r.put("status", "A");
        } else {
            r.put("status", "R");
        }
        r.put("reason", reason);
        return Answer.string(REJECTED);
    }

    // ---- missions -------------------------------------------------------------------------

    /** getAllManagement?USERNAME -> RESULT_TABLE(employeeName, employeeId): for a director, every management. */
    static Answer managements(Call c) {
        Store.User u = me(c);
        return Answer.dataTable("RESULT_TABLE", u.flag("isDirector") ? Answer.copy(c.store().list("managements")) : List.of());
    }

    /** readDepartments?USERNAME -> RESULTS_TABLE(arabicName, departmentCode): for a supervisor or director. */
    static Answer departments(Call c) {
        Store.User u = me(c);
        boolean may = u.flag("isSupervisor") || u.flag("isDirector");
        return Answer.dataTable("RESULTS_TABLE", may ? Answer.copy(c.store().list("departments")) : List.of());
    }

    /** The missions whose field key equals value. */
    private static List<Map<String, String>> missions(Call c, String key, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : c.store().list("missions")) if (value.trim().equals(m.get(key))) out.add(m);
        return out;
    }

    /**
     * getManagementCalenderData?_month&_year&_empId, getOperationEmpsCalenderData?_month&_year&deptCode
     * -> RESULT_TABLE: one row per day of the month and mission: asDate, leaveType and visitType
     * (Blue: a mission, Red: a leave).
     */
    static Answer calendar(Call c, String key, String value) {
        me(c);
        int month = Integer.parseInt(c.param("_month").trim());
        int year = Integer.parseInt(c.param("_year").trim());
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> m : missions(c, key, value)) {
            Date from = date(m.get("fromDate"));
            Date to = date(m.get("toDate"));
            Calendar d = Calendar.getInstance();
            for (d.setTime(from); !d.getTime().after(to); d.add(Calendar.DAY_OF_MONTH, 1)) {
                if (d.get(Calendar.MONTH) + 1 != month || d.get(Calendar.YEAR) != year) continue;
                String colour = "leave".equals(m.get("kind")) ? "Red" : "Blue";
                Map<String, String> row = new LinkedHashMap<>();
                row.put("asDate", text(d.getTime()));
                row.put("leaveType", colour);
                row.put("visitType", colour);
                rows.add(row);
            }
        }
        return Answer.dataTable("RESULT_TABLE", rows);
    }

    /**
     * getManagmentAttendaceDate?_asDate&_empID, getOperationEmpsAttendaceDate?asDate&deptCode ->
     * RESULT_TABLE: the missions and leaves covering that day.
     */
    static Answer dayDetail(Call c, String key, String value, String asDate) {
        me(c);
        Date day = date(asDate);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> m : missions(c, key, value)) {
            if (day == null || day.before(date(m.get("fromDate"))) || day.after(date(m.get("toDate")))) continue;
            int count = 0;
            for (Map<String, String> o : c.store().list("missions")) {
                if (o.get("employeeId").equals(m.get("employeeId")) && !"leave".equals(o.get("kind"))) count++;
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("employee_name", m.get("employeeName"));
            row.put("leaveType", "leave".equals(m.get("kind")) ? LEAVE : MISSION);
            row.put("Location", m.getOrDefault("location", ""));
            row.put("from_date", shown(m.get("fromDate")));
            row.put("to_date", shown(m.get("toDate")));
            row.put("missionCount", Integer.toString(count));
            rows.add(row);
        }
        return Answer.dataTable("RESULT_TABLE", rows);
    }

    /**
     * getTotalMissionByDepartmentDashboard?deptCode -> resultTable: countriesCount, employeesCount,
     * missionCount and employeesArray, a JSON text [{"employee":..,"count":n}] (missions only).
     */
    static Answer totalMissions(Call c) {
        me(c);
        Set<String> places = new LinkedHashSet<>();
        Map<String, Integer> perEmployee = new LinkedHashMap<>();
        int count = 0;
        for (Map<String, String> m : missions(c, "deptCode", c.param("deptCode"))) {
            if ("leave".equals(m.get("kind"))) continue;
            count++;
            places.add(m.getOrDefault("location", ""));
            perEmployee.merge(m.get("employeeName"), 1, Integer::sum);
        }
        StringBuilder a = new StringBuilder("[");
        for (Map.Entry<String, Integer> e : perEmployee.entrySet()) {
            if (a.length() > 1) a.append(',');
            a.append("{\"employee\":").append(Answer.jstr(e.getKey())).append(",\"count\":").append(e.getValue()).append('}');
        }
        Map<String, String> row = new LinkedHashMap<>();
        row.put("countriesCount", Integer.toString(places.size()));
        row.put("employeesCount", Integer.toString(perEmployee.size()));
        row.put("missionCount", Integer.toString(count));
        row.put("employeesArray", a.append(']').toString());
        return Answer.dataTable("resultTable", row);
    }
}
