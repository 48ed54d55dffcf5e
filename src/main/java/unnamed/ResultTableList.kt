package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One row of a RESULT_TABLE / RESULTS_TABLE list. Values arrive as JSON strings; id may be a
 * [rowId, realId] list, so it is Any?. The parameter order is the one of the positional calls in
 * ViewCoursesStatusFragment (isSelected 11th, arabicEmployeeName 17th, id 19th, ...). Gson leaves
 * isSelected false for rows that do not carry it.
 */
data class ResultTableList(

    @SerializedName("employeeName")
    val employeeName: String?,

    @SerializedName("employeeId")
    val employeeId: String?,

    @SerializedName("arabicName")
    val arabicName: String?,

    @SerializedName("departmentCode")
    val departmentCode: String?,

    @SerializedName("asDate")
    val asDate: String?,

    @SerializedName("leaveType")
    val leaveType: String?,

    @SerializedName("visitType")
    val visitType: String?,

    @SerializedName("HOST_NAME")
    val hostName: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("englishName")
    var englishName: String?,

    @SerializedName("isSelected")
    var isSelected: Boolean,

    @SerializedName("relativeInd")
    val relativeInd: String?,

    @SerializedName("genderName")
    val genderName: String?,

    @SerializedName("relation")
    val relation: String?,

    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,

    @SerializedName("approvalType")
    val approvalType: String?,

    @SerializedName("arabicEmployeeName")
    val arabicEmployeeName: String?,

    @SerializedName("englishEmployeeName")
    val englishEmployeeName: String?,

    @SerializedName("id")
    val id: Any?,

    @SerializedName("rowOrder")
    val rowOrder: String?,

    @SerializedName("createDate")
    val createDate: Any?,

    @SerializedName("startDate")
    val startDate: String?,

    @SerializedName("endDate")
    val endDate: Any?,

    @SerializedName("employee_name")
    val employee_Name: String?,

    @SerializedName("Location")
    val location: String?,

    @SerializedName("from_date")
    val fromDate: String?,

    @SerializedName("to_date")
    val toDate: String?,

    @SerializedName("missionCount")
    val missionCount: String?,

    @SerializedName("evant_name")
    val evantName: String?,

    @SerializedName("mission_id")
    val missionId: String?,

    @SerializedName("alertMessage")
    val alertMessage: String?,

    @SerializedName("programName")
    val programName: String?,

    @SerializedName("annualPrice")
    val annualPrice: String?,

    @SerializedName("reason")
    val reason: String?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("spouseArabicName")
    val spouseArabicName: String?,

    @SerializedName("spouseEnglishName")
    val spouseEnglishName: String?,

    @SerializedName("spouseCivilID")
    val spouseCivilID: String?,

    @SerializedName("spouseBirthDate")
    val spouseBirthDate: String?,

    @SerializedName("statusDate")
    val statusDate: String?,

    @SerializedName("spouseStatusLabel")
    val spouseStatusLabel: String?,

    @SerializedName("childCivilID")
    val childCivilID: String?,

    @SerializedName("childBirthDate")
    val childBirthDate: String?,

    @SerializedName("gender")
    val gender: String?,

    @SerializedName("childDisabilityDate")
    val childDisabilityDate: String?,

    @SerializedName("childDisabilityType")
    val childDisabilityType: String?,

    @SerializedName("educationName")
    val educationName: String?,

    @SerializedName("majorName")
    var majorName: String?,

    @SerializedName("graduationDate")
    val graduationDate: String?,

    @SerializedName("institutionName")
    val institutionName: String?,

    @SerializedName("grade")
    var grade: String?,

    @SerializedName("gpa")
    val gpa: String?,

    @SerializedName("EDUCATIONAL_LEVEL")
    var EDUCATIONAL_LEVEL: String?,

    @SerializedName("A_EDUCATIONAL_NAME")
    var A_EDUCATIONAL_NAME: String?,

    @SerializedName("majorTypeCode")
    var majorTypeCode: String?,

    @SerializedName("arabicEmployerName")
    val arabicEmployerName: String?,

    @SerializedName("englishEmployerName")
    val englishEmployerName: String?,

    @SerializedName("joinDate")
    val joinDate: String?,

    @SerializedName("resignDate")
    val resignDate: String?,

    @SerializedName("governmentalJob")
    var governmentalJob: String?,

    @SerializedName("kuwaitFundJob")
    val kuwaitFundJob: String?,

    @SerializedName("gradeNo")
    val gradeNo: String?,

    @SerializedName("grossSalary")
    val grossSalary: String?,

    @SerializedName("noOfAllowances")
    val noOfAllowances: String?,

    @SerializedName("designationName")
    val designationName: String?,

    @SerializedName("courseName")
    val courseName: String?,

    @SerializedName("startTime")
    val startTime: Any?,

    @SerializedName("endTime")
    val endTime: Any?,

    @SerializedName("courseNumber")
    val courseNumber: Any?,

    @SerializedName("courseOrganizer")
    val courseOrganizer: Any?,

    @SerializedName("jobTitle")
    val jobTitle: String?,

    @SerializedName("applyIndemnitySystem")
    val applyIndemnitySystem: String?,

    @SerializedName("courseGoal")
    val courseGoal: Any?,

    @SerializedName("excludedDays")
    val excludedDays: String?,

    @SerializedName("visitorName")
    val visitorName: String?,

    @SerializedName("delegation")
    val delegation: String?,

    @SerializedName("visitReason")
    val visitReason: String?,

    @SerializedName("visitTime")
    val visitTime: String?,

    @SerializedName("visitorType")
    val visitorType: String?,

    @SerializedName("hasChanges")
    val hasChanges: String?,

    @SerializedName("visitDate")
    val visitDate: String?,

    @SerializedName("visitorsCount")
    val visitorsCount: String?,

    @SerializedName("leaveTypeName")
    val leaveTypeName: String?,

    @SerializedName("leaveStatus")
    val leaveStatus: String?,

    @SerializedName("requestDate")
    val requestDate: String?,

    @SerializedName("remarks")
    val remarks: String?,

    @SerializedName("trainingRequestID")
    val trainingRequestID: String?,

    @SerializedName("trainingStatus")
    val trainingStatus: String?,

    @SerializedName("supervisorName")
    val supervisorName: String?,

    @SerializedName("statusLabel")
    val statusLabel: String?,

    @SerializedName("spouseStatus")
    val spouseStatus: String?,

    @SerializedName("E_EDUCATIONAL_NAME")
    val E_EDUCATIONAL_NAME: String?,

    @SerializedName("excludeFromIndemnity")
    val excludeFromIndemnity: String?,

    @SerializedName("insuranceCompanyName")
    val insuranceCompanyName: String?
)
