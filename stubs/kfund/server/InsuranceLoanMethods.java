// Stand-in for the app's web services: the methods of health insurance and personal loans.
package kfund.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The methods of health insurance and personal loans; seed data in kfund-data-insurance.properties.
 *
 * <p>Insurance, per user: insuranceAllowed, insuranceState (none | request | subscribed),
 * insuranceCompany (id), insuranceCompanyName, insuranceStartDate, insuranceEndDate,
 * insuranceProgram (programme name), insuranceBeneficiaries, birthDate; lists FAMILY (id,
 * arabicName, englishName, genderName, relativeInd S|C, dateOfBirth) and SUBSCRIBERS (arabicName,
 * dateOfBirth, relation). Shared list INSURANCE_PROGRAMS (id, programName, annualPrice).
 *
 * <p>Loans, per user: loanMaxAmount, loanMaxInstalments and, once requested, loanRequestID,
 * loanReason (code), loanReasonLabel, loanAmount, loanInstalments, loanInstalmentAmount,
 * loanApplicationDate, loanStatus. Shared list LOAN_REASONS (reason, code); code "6" needs a remark.
 */
final class InsuranceLoanMethods {
    /** The app takes any capital R in a reply as the error marker. */
    static final String INSURANCE_SENT = "تم تقديم طلب الاشتراك بنجاح";
    static final String INSURANCE_CANCELLED = "تم إلغاء طلب الاشتراك";
    static final String NOT_ALLOWED = "Rغير مسموح لك بالاشتراك في التأمين الصحي";
    static final String HAS_REQUEST = "Rلديك طلب اشتراك أو اشتراك قائم";
    static final String NO_REQUEST = "Rلا يوجد طلب اشتراك لإلغائه";
    static final String WRONG_COMPANY = "Rشركة التأمين غير صحيحة";
    static final String WRONG_PROGRAM = "Rالرجاء اختيار البرنامج";
    static final String WRONG_MEMBER = "Rأحد أفراد الأسرة المختارين غير معروف";
    static final String NO_ENGLISH_NAME = "Rالرجاء إدخال الاسم باللغة الإنجليزية لكل فرد مختار";
    static final String LOAN_SENT = "تم تقديم طلب القرض بنجاح";
    static final String LOAN_EXISTS = "Rلديك طلب قرض قائم";
    static final String NO_REASON = "Rالرجاء اختيار الغرض من القرض";
    static final String NO_REMARK = "Rالرجاء كتابة الغرض من القرض";
    static final String BAD_AMOUNT = "Rالرجاء إدخال مبلغ القرض";
    static final String OVER_MAX = "Rمبلغ القرض يتجاوز الحد الأقصى %s د.ك";
    static final String BAD_INSTALMENTS = "Rعدد الأقساط يجب أن يكون من 1 إلى %s";
    /** Members in _spouseStr / _childStr: "id,englishName,1" each, ';' after each. */
    static final String MEMBER_SEPARATOR = ";";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private InsuranceLoanMethods() {}

    static void register(Methods m) {
        m.add("getMedicalInsuranceDashboard", InsuranceLoanMethods::insuranceDashboard);
        m.add("getMedicalInsurancesubScribersList", c -> rows(c, "RESULT_TABLE", "SUBSCRIBERS"));
        m.add("getEmployeeFamilyForMedicalInsurance", InsuranceLoanMethods::family);
        m.add("getInsuranceProgramsDataTable", c -> Answer.dataTable("RESULTS_TABLE", c.store().list("INSURANCE_PROGRAMS")));
        m.add("createMedicalInsuranceTemp", InsuranceLoanMethods::createInsurance);
        m.add("cancelMedicalInsuranceTemp", InsuranceLoanMethods::cancelInsurance);
        m.add("getPersonalLoanRequestDashboard", InsuranceLoanMethods::loanDashboard);
        m.add("getPersonalLoanReasonDataTable", c -> Answer.dataTable("RESULTS_TABLE", c.store().list("LOAN_REASONS")));
        m.add("createPersonalLoanRequest", InsuranceLoanMethods::createLoan);
    }

    // ---- health insurance ---------------------------------------------------------------------

    /** getMedicalInsuranceDashboard?USERNAME -> resultTable: company, programme, dates, status, flags. */
    static Answer insuranceDashboard(Call c) {
        c.param("USERNAME");
        Store.User u = c.user();
        Map<String, String> row = new LinkedHashMap<>();
        if (u == null) {
            row.put("isAllowedTosubscribe", "false");
            row.put("hasMedicalRequest", "false");
            row.put("isMedicallySubscribed", "false");
            return Answer.dataTable("resultTable", row);
        }
        String state = u.get("insuranceState", "none");
        boolean allowed = u.flag("insuranceAllowed");
        row.put("arabicEmployeeName", u.get("arabicName"));
        row.put("InsuranceCompany", u.get("insuranceCompany"));
        row.put("insuranceCompanyName", u.get("insuranceCompanyName"));
        row.put("viewCancelButton", Boolean.toString(state.equals("request")));
        row.put("startDate", u.get("insuranceStartDate"));
        row.put("requestExtendDate", u.get("insuranceEndDate"));   // where ResultTable.requestEndDate reads it
        row.put("RequestEndDate", u.get("insuranceEndDate"));      // and where a mended model would
        row.put("programSubscribed", state.equals("none") ? null : u.get("insuranceProgram"));
        row.put("requestDetails", state.equals("none") ? null : "عدد المشتركين: " + u.list("SUBSCRIBERS").size());
        row.put("statusLabel", !allowed ? "غير مؤهل للاشتراك" : state.equals("request") ? "طلب الاشتراك قيد المراجعة"
                : state.equals("subscribed") ? "مشترك" : "لا يوجد طلب اشتراك");
        row.put("beneficiaries", u.get("insuranceBeneficiaries", "NULL"));
        row.put("isAllowedTosubscribe", Boolean.toString(allowed));
        row.put("hasMedicalRequest", Boolean.toString(state.equals("request")));
        row.put("isMedicallySubscribed", Boolean.toString(state.equals("subscribed")));
        return Answer.dataTable("resultTable", row);
    }

    /** getEmployeeFamilyForMedicalInsurance?USERNAME -> RESULT_TABLE(id, arabicName, englishName, genderName, relativeInd). */
    static Answer family(Call c) {
        c.param("USERNAME");
        List<Map<String, String>> out = new ArrayList<>();
        if (c.user() != null) {
            for (Map<String, String> m : c.user().list("FAMILY")) {
                Map<String, String> r = new LinkedHashMap<>();
                for (String f : new String[] {"id", "arabicName", "englishName", "genderName", "relativeInd"}) r.put(f, m.get(f));
                out.add(r);
            }
        }
        return Answer.dataTable("RESULT_TABLE", out);
    }

    /**
     * createMedicalInsuranceTemp?USERNAME&InsuranceCompanyID&_startDateText&_programSubscribed&_spouseStr&_childStr
     * &_beneficiaries -> string. Makes the request: the employee and the chosen members become the
     * subscribers; a member's English name as sent is kept in the family data.
     */
    static Answer createInsurance(Call c) {
        Store.User u = c.user();
        String company = c.param("InsuranceCompanyID");
        c.param("_startDateText");
        String programId = c.param("_programSubscribed");
        String spouses = c.param("_spouseStr");
        String children = c.param("_childStr");
        String beneficiaries = c.param("_beneficiaries").trim();
        if (u == null || !u.flag("insuranceAllowed")) return Answer.string(NOT_ALLOWED);
        if (!u.get("insuranceState", "none").equals("none")) return Answer.string(HAS_REQUEST);
        if (!company.equals(u.get("insuranceCompany"))) return Answer.string(WRONG_COMPANY);
        Map<String, String> program = find(c.store().list("INSURANCE_PROGRAMS"), "id", programId);
        if (program == null) return Answer.string(WRONG_PROGRAM);
        List<String[]> chosen = new ArrayList<>();
        for (String[] kind : new String[][] {{spouses, "S"}, {children, "C"}}) {
            for (String member : kind[0].split(MEMBER_SEPARATOR)) {
                if (member.isBlank()) continue;
                String[] p = member.split(",", -1);
                if (p.length != 3) return Answer.string(WRONG_MEMBER);
                Map<String, String> m = find(u.list("FAMILY"), "id", p[0].trim());
                if (m == null || !kind[1].equals(m.get("relativeInd"))) return Answer.string(WRONG_MEMBER);
                if (p[1].isBlank() || p[1].trim().equals("null")) return Answer.string(NO_ENGLISH_NAME);
                chosen.add(new String[] {p[0].trim(), p[1].trim()});
            }
        }
        List<Map<String, String>> subscribers = u.list("SUBSCRIBERS");
        subscribers.clear();
        subscribers.add(subscriber(u.get("arabicName"), u.get("birthDate"), "الموظف"));
        for (String[] ch : chosen) {
            Map<String, String> m = find(u.list("FAMILY"), "id", ch[0]);
            m.put("englishName", ch[1]);
            subscribers.add(subscriber(m.get("arabicName"), m.get("dateOfBirth"), "S".equals(m.get("relativeInd")) ? "زوج/زوجة" : "ابن/ابنة"));
        }
        u.set("insuranceState", "request");
        u.set("insuranceProgram", program.get("programName"));
        u.set("insuranceBeneficiaries", beneficiaries.isEmpty() || beneficiaries.equals("null") ? "NULL" : beneficiaries);
        return Answer.string(INSURANCE_SENT);
    }

    /** cancelMedicalInsuranceTemp?USERNAME&InsuranceCompanyID -> string; drops the pending request. */
    static Answer cancelInsurance(Call c) {
        Store.User u = c.user();
        String company = c.param("InsuranceCompanyID");
        if (u == null || !"request".equals(u.get("insuranceState"))) return Answer.string(NO_REQUEST);
        if (!company.equals(u.get("insuranceCompany"))) return Answer.string(WRONG_COMPANY);
        u.set("insuranceState", "none");
        u.set("insuranceBeneficiaries", "NULL");
        u.list("SUBSCRIBERS").clear();
        return Answer.string(INSURANCE_CANCELLED);
    }

    private static Map<String, String> subscriber(String name, String birth, String relation) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("arabicName", name);
        r.put("dateOfBirth", birth);
        r.put("relation", relation);
        return r;
    }

    // ---- personal loans -----------------------------------------------------------------------

    /** getPersonalLoanRequestDashboard?USERNAME -> resultTable; personalLoanRequestID "0" when there is none. */
    static Answer loanDashboard(Call c) {
        c.param("USERNAME");
        Store.User u = c.user();
        Map<String, String> row = new LinkedHashMap<>();
        if (u == null) {
            row.put("personalLoanRequestID", "0");
            return Answer.dataTable("resultTable", row);
        }
        boolean has = u.get("loanRequestID") != null;
        row.put("personalLoanRequestID", has ? u.get("loanRequestID") : "0");
        row.put("arabicEmployeeName", u.get("arabicName"));
        row.put("MaxLaonAmount", u.get("loanMaxAmount"));
        row.put("applicationDate", has ? u.get("loanApplicationDate") : LocalDate.now().format(DAY));
        if (has) {
            row.put("reasonLabel", u.get("loanReasonLabel"));
            row.put("approvalType", u.get("loanStatus"));
            row.put("loanAmount", u.get("loanAmount"));
            row.put("noOfInstalments", u.get("loanInstalments"));
            row.put("installmentAmount", u.get("loanInstalmentAmount"));
        }
        return Answer.dataTable("resultTable", row);
    }

    /** createPersonalLoanRequest?USERNAME&applicationDate&reason&reasonRemarks&loanAmount&noOfInstalments -> string. */
    static Answer createLoan(Call c) {
        Store.User u = c.user();
        String date = c.param("applicationDate");
        String code = c.param("reason").trim();
        String remark = c.param("reasonRemarks").trim();
        String amountText = c.param("loanAmount").trim();
        String countText = c.param("noOfInstalments").trim();
        if (u == null) return Answer.string(AccountMethods.NO_SUCH_USER);
        if (u.get("loanRequestID") != null) return Answer.string(LOAN_EXISTS);
        Map<String, String> reason = find(c.store().list("LOAN_REASONS"), "code", code);
        if (reason == null) return Answer.string(NO_REASON);
        if (code.equals("6") && remark.isEmpty()) return Answer.string(NO_REMARK);
        BigDecimal amount = number(amountText);
        if (amount == null || amount.signum() <= 0) return Answer.string(BAD_AMOUNT);
        BigDecimal max = number(u.get("loanMaxAmount", "0"));
        if (max != null && amount.compareTo(max) > 0) return Answer.string(String.format(OVER_MAX, u.get("loanMaxAmount")));
        String maxCount = u.get("loanMaxInstalments", "60");
        BigDecimal count = number(countText);
        if (count == null || count.signum() <= 0 || count.stripTrailingZeros().scale() > 0
                || count.compareTo(new BigDecimal(maxCount)) > 0) {
            return Answer.string(String.format(BAD_INSTALMENTS, maxCount));
        }
        u.set("loanRequestID", c.store().newId());
        u.set("loanReason", code);
        u.set("loanReasonLabel", code.equals("6") ? reason.get("reason") + ": " + remark : reason.get("reason"));
        u.set("loanAmount", amount.toPlainString());
        u.set("loanInstalments", count.toPlainString());
        u.set("loanInstalmentAmount", amount.divide(count, 3, RoundingMode.HALF_UP).toPlainString());
        u.set("loanApplicationDate", date.isEmpty() ? LocalDate.now().format(DAY) : date);
        u.set("loanStatus", "قيد المراجعة");
        return Answer.string(LOAN_SENT);
    }

    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- shared -------------------------------------------------------------------------------

    private static Answer rows(Call c, String rowName, String list) {
        c.param("USERNAME");
        return Answer.dataTable(rowName, c.user() == null ? List.of() : Answer.copy(c.user().list(list)));
    }

    private static Map<String, String> find(List<Map<String, String>> rows, String field, String value) {
        for (Map<String, String> r : rows) if (value.equals(r.get(field))) return r;
        return null;
    }
}
