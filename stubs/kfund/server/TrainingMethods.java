// Stand-in for the app's web services: the methods of training courses.
package kfund.server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The methods of training courses; seed data in kfund-data-training.properties.
 *
 * <p>Every course request is a row of the shared list TRAINING_REQUESTS (login = the employee). A
 * request goes first to the employee's courseApprover (stage "supervisor"; an employee with none
 * skips it), then to the training department, every user whose isTrainingSupervisor is true
 * (stage "training"); approval there makes it A, a rejection at either stage R (with the remarks).
 */
final class TrainingMethods {
    static final String LIST = "TRAINING_REQUESTS";
    static final String WAITING_SUPERVISOR = "بانتظار موافقة المسئول";
    static final String WAITING_TRAINING = "بانتظار موافقة إدارة التدريب";
    static final String APPROVED = "مقبول";
    static final String REJECTED = "مرفوض";
    static final String CREATED = "تم تقديم طلب الدورة بنجاح";
    static final String APPROVED_MSG = "تمت الموافقة على طلب الدورة";
    static final String REJECTED_MSG = "تم رفض طلب الدورة";
    /** The app takes any capital R in a reply as the error marker. */
    static final String NO_SUCH_USER = "Rالمستخدم غير موجود";
    static final String FIELDS_MISSING = "Rالرجاء إدخال جميع بيانات الدورة";
    static final String NOT_WAITING = "Rلا يوجد طلب دورة بانتظار موافقتك بهذا الرقم";
    static final String NO_REMARKS = "Rالرجاء إدخال سبب الرفض";

    /** The parameters of createEmployeeTrainingRequest -> the stored field names. */
    private static final String[][] CREATE_FIELDS = {{"_courseName", "courseName"}, {"_courseNumber", "courseNumber"},
            {"_courseOrganizer", "courseOrganizer"}, {"_startDate", "startDate"}, {"_endDate", "endDate"},
            {"_startTime", "startTime"}, {"_endTime", "endTime"}, {"_courseGoal", "courseGoal"}};
    /** The request fields of the waiting lists, in order. */
    private static final String[] LIST_FIELDS = {"courseName", "createDate", "courseNumber", "courseOrganizer",
            "startDate", "endDate", "startTime", "endTime", "courseGoal"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private TrainingMethods() {}

    static void register(Methods m) {
        m.add("getEmployeeTrainingCourses", TrainingMethods::courses);
        m.add("createEmployeeTrainingRequest", TrainingMethods::create);
        m.add("getAllTrainingRequestsWaiting", c -> waiting(c, false));
        m.add("getAllRequestsForTrainingApproval", c -> waiting(c, true));
        m.add("approveTrainingRequest", c -> decide(c, false, true));
        m.add("approveTrainingRequestByTrainingEmployee", c -> decide(c, true, true));
        m.add("rejectTrainingRequest", c -> decide(c, false, false));
        m.add("rejectTrainingRequestByTrainingEmployee", c -> decide(c, true, false));
    }

    /** getEmployeeTrainingCourses?USERNAME -> resultTable rows of the user's requests, newest first. */
    static Answer courses(Call c) {
        String login = c.param("USERNAME");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> r : c.store().list(LIST)) {
            if (!r.get("login").equalsIgnoreCase(login.trim())) continue;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("trainingRequestID", r.get("id"));
            row.put("courseName", r.get("courseName"));
            row.put("trainingStatus", status(r.get("stage"))[0]);
            row.put("trainingStatusCode", status(r.get("stage"))[1]);
            row.put("requestDate", r.get("createDate"));
            row.put("RequestStartDate", r.get("startDate"));
            row.put("RequestEndDate", r.get("endDate"));
            rows.add(0, row);
        }
        return Answer.dataTable("resultTable", rows);
    }

    /** createEmployeeTrainingRequest?_loginName&amp;the course fields -> string. */
    static Answer create(Call c) {
        Store.User u = c.store().user(c.param("_loginName"));
        Map<String, String> r = new LinkedHashMap<>();
        boolean missing = false;
        for (String[] f : CREATE_FIELDS) {
            String v = c.param(f[0]).trim();
            missing |= v.isEmpty();
            r.put(f[1], v);
        }
        if (u == null) return Answer.string(NO_SUCH_USER);
        if (missing) return Answer.string(FIELDS_MISSING);
        r.put("id", c.store().newId());
        r.put("login", u.login());
        r.put("createDate", LocalDate.now().format(DAY));
        String approver = u.get("courseApprover", "");
        r.put("stage", c.store().user(approver) != null ? "supervisor" : "training");
        c.store().list(LIST).add(r);
        return Answer.string(CREATED);
    }

    /**
     * getAllTrainingRequestsWaiting?USERNAME (the requests waiting for this supervisor) and
     * getAllRequestsForTrainingApproval?USERNAME (those waiting for the training department, for a
     * training supervisor) -> RESULT_TABLE rows.
     */
    static Answer waiting(Call c, boolean training) {
        return Answer.dataTable("RESULT_TABLE", waitingRows(c.store(), c.store().user(c.param("USERNAME")), training));
    }

    /** The requests waiting for this user at that stage, as rows of the two lists above. */
    static List<Map<String, String>> waitingRows(Store s, Store.User u, boolean training) {
        List<Map<String, String>> rows = new ArrayList<>();
        if (u != null) {
            for (Map<String, String> r : s.list(LIST)) {
                if (!waitsFor(s, r, u, training)) continue;
                Store.User employee = s.user(r.get("login"));
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", r.get("id"));
                row.put("arabicEmployeeName", employee == null ? null : employee.get("arabicName"));
                row.put("arabicName", employee == null ? null : employee.get("arabicName"));
                row.put("designationName", employee == null ? null : employee.get("designationName"));
                for (String f : LIST_FIELDS) row.put(f, r.get(f));
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * approveTrainingRequest[ByTrainingEmployee]?USERNAME&amp;_trainingId and
     * rejectTrainingRequest[ByTrainingEmployee]?USERNAME&amp;_trainingId&amp;_remarks -> string. The
     * request must be waiting for this user at that stage; a rejection needs remarks.
     */
    static Answer decide(Call c, boolean training, boolean approve) {
        Store.User u = c.store().user(c.param("USERNAME"));
        String id = c.param("_trainingId").trim();
        String remarks = approve ? "" : c.param("_remarks").trim();
        if (u == null) return Answer.string(NO_SUCH_USER);
        Map<String, String> r = null;
        for (Map<String, String> x : c.store().list(LIST)) {
            if (x.get("id").equals(id) && waitsFor(c.store(), x, u, training)) r = x;
        }
        if (r == null) return Answer.string(NOT_WAITING);
        if (!approve && remarks.isEmpty()) return Answer.string(NO_REMARKS);
        r.put("stage", !approve ? "rejected" : training ? "approved" : "training");
        if (!approve) r.put("remarks", remarks);
        r.put("decidedBy", u.login());
        return Answer.string(approve ? APPROVED_MSG : REJECTED_MSG);
    }

    /** True if the request waits for this user: as the employee's approver, or as a training supervisor. */
    private static boolean waitsFor(Store s, Map<String, String> r, Store.User u, boolean training) {
        if (training) return "training".equals(r.get("stage")) && u.flag("isTrainingSupervisor");
        Store.User employee = s.user(r.get("login"));
        return "supervisor".equals(r.get("stage")) && employee != null
                && u.login().equalsIgnoreCase(employee.get("courseApprover", ""));
    }

    /** The status text and code of a stage. */
    private static String[] status(String stage) {
        switch (stage) {
            case "supervisor": return new String[] {WAITING_SUPERVISOR, "P"};
            case "training": return new String[] {WAITING_TRAINING, "P"};
            case "approved": return new String[] {APPROVED, "A"};
            default: return new String[] {REJECTED, "R"};
        }
    }
}
