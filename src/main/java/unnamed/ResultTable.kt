/*
 * Describes one flat record that Gson fills from a JSON object. Each property is bound to a JSON
 * key through its SerializedName annotation, so the Kotlin name can differ from the wire name
 * without affecting parsing. For example, "totalalerts" fills totalAlerts, "HOST_NAME" fills
 * hostName and "requestExtendDate" fills requestEndDate, which is a separate property from
 * RequestEndDate. Every property is nullable, and any key missing from a payload is left null.
 * This lets payloads that carry different subsets of keys all parse into the same type. Readers
 * must null-check each field they use.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? take whatever JSON value arrives: Gson gives strings as String, numbers as
 * Double, booleans as Boolean, objects as LinkedTreeMap and arrays as ArrayList, so callers must
 * check the runtime type before casting. The Int? fields (rowOrder, phoneNumber) make parsing fail
 * if the key holds a fractional or out-of-range number. Because this is a data class, equals,
 * hashCode, copy and toString cover every constructor property. The five var course fields can be
 * reassigned after parsing, which changes hashCode, so an instance should not be changed while it
 * is stored as a key in a hash-based collection.
 */
data class ResultTable(

    @SerializedName("id")
    val id: Any?,

    @SerializedName("rowOrder")
    val rowOrder: Int?,

    @SerializedName("hasChanges")
    val hasChanges: String?,

    @SerializedName("isError")
    val isError: Boolean?,

    @SerializedName("errorMsg")
    val errorMsg: Any?,

    @SerializedName("isValidUser")
    val isValidUser: Boolean?,

    @SerializedName("isDirector")
    val isDirector: Boolean?,

    @SerializedName("isSupervisor")
    val isSupervisor: Boolean?,

    @SerializedName("isTrainingSupervisor")
    val isTrainingSupervisor: Boolean?,

    @SerializedName("arabicName")
    val arabicName: String?,

    @SerializedName("englishName")
    val englishName: String?,

    @SerializedName("phoneNumber")
    val phoneNumber: Int?,

    @SerializedName("designationName")
    val designationName: String?,

    @SerializedName("totalalerts")
    val totalAlerts: String?,

    @SerializedName("empPhotoURL")
    val empPhotoURL: String?,

    @SerializedName("asDate")
    val asDate: Any?,

    @SerializedName("visitType")
    val visitType: Any?,

    @SerializedName("confirmation1")
    val confirmation1: Any?,

    @SerializedName("confirmation2")
    val confirmation2: Any?,

    @SerializedName("displayAlert")
    val displayAlert: Any?,

    @SerializedName("returnMsg")
    val returnMsg: Any?,

    @SerializedName("cancelMsg1")
    val cancelMsg1: Any?,

    @SerializedName("cancelMsg2")
    val cancelMsg2: Any?,

    @SerializedName("trainingRequestID")
    val trainingRequestID: String?,

    @SerializedName("courseName")
    val courseName: String?,

    @SerializedName("supervisorName")
    val supervisorName: String?,

    @SerializedName("directorName")
    val directorName: String?,

    @SerializedName("trainingStatus")
    val trainingStatus: String?,

    @SerializedName("trainingStatusCode")
    val trainingStatusCode: String?,

    @SerializedName("requestDate")
    val requestDate: String?,

    @SerializedName("RequestStartDate")
    val RequestStartDate: String?,

    @SerializedName("RequestEndDate")
    val RequestEndDate: String?,

    @SerializedName("leaveRequestID")
    val leaveRequestID: String?,

    @SerializedName("arabicSupervisorName")
    val arabicSupervisorName: String?,

    @SerializedName("leaveStatus")
    val leaveStatus: String?,

    @SerializedName("leaveStatusCode")
    val leaveStatusCode: String?,

    @SerializedName("leaveType")
    val leaveType: String?,

    @SerializedName("shortSickDays")
    val shortSickDays: String?,

    @SerializedName("leavDaysTaken")
    val leavDaysTaken: String?,

    @SerializedName("leaveBalance")
    val leaveBalance: String?,

    @SerializedName("emergencyBalance")
    val emergencyBalance: String?,

    @SerializedName("availableExceseBalance")
    val availableExceseBalance: String?,

    @SerializedName("tolalExecese")
    val tolalExecese: String?,

    @SerializedName("lateBalance")
    val lateBalance: String?,

    @SerializedName("inOutArray")
    val inOutArray: String?,

    @SerializedName("emergencyTransffered")
    val emergencyTransferred: String?,

    @SerializedName("arabicEmployeeName")
    val arabicEmployeeName: String?,

    @SerializedName("InsuranceCompany")
    val InsuranceCompany: String?,

    @SerializedName("statusLabel")
    val statusLabel: String?,

    @SerializedName("insuranceCompanyName")
    val insuranceCompanyName: String?,

    @SerializedName("noOfPersons")
    val noOfPersons: String?,

    @SerializedName("startDate")
    val startDate: String?,

    @SerializedName("programSubscribed")
    val programSubscribed: String?,

    @SerializedName("leaveTypeName")
    val leaveTypeName: String?,

    @SerializedName("isMedicallySubscribed")
    val isMedicallySubscribed: Any?,

    @SerializedName("hasMedicalRequest")
    val hasMedicalRequest: Any?,

    @SerializedName("viewCancelButton")
    val viewCancelButton: Any?,

    @SerializedName("requestDetails")
    val requestDetails: String?,

    @SerializedName("relativeInd")
    val relativeInd: String?,

    @SerializedName("genderName")
    val genderName: String?,

    @SerializedName("isAllowedTosubscribe")
    val isAllowedTosubscribe: Any?,

    @SerializedName("EmergencyString")
    val EmergencyString: Any?,

    @SerializedName("canTakeLeaveFlg")
    val canTakeLeaveFlg: Any?,

    @SerializedName("isEmergencyLeave")
    val isEmergencyLeave: Any?,

    @SerializedName("emergencyLable")
    val emergencyLable: Any?,

    @SerializedName("allowedDays")
    val allowedDays: Any?,

    @SerializedName("leaveId")
    val leaveId: Any?,

    @SerializedName("requestExtendDate")
    val requestEndDate: Any?,

    @SerializedName("extended_flg")
    val extendedFlag: Any?,

    @SerializedName("showExtendButton")
    val showExtendButton: Any?,

    @SerializedName("showCancelButton")
    val showCancelButton: Any?,

    @SerializedName("extendDate")
    val extendedDate: Any?,

    @SerializedName("type")
    val type: Any?,

    @SerializedName("createDate")
    val createDate: Any?,

    @SerializedName("endDate")
    val endDate: Any?,

    @SerializedName("trainingRequestsCount")
    val trainingRequestsCount: Any?,

    @SerializedName("personalLoanRequestID")
    val personalLoanRequestID: Any?,

    @SerializedName("loanAmount")
    val loanAmount: Any?,

    @SerializedName("noOfInstalments")
    val noOfInstalments: Any?,

    @SerializedName("installmentAmount")
    val installmentAmount: Any?,

    @SerializedName("applicationDate")
    val applicationDate: Any?,

    @SerializedName("approvalType")
    val approvalType: Any?,

    @SerializedName("remarks")
    val remarks: Any?,

    @SerializedName("reasonLabel")
    val reasonLabel: Any?,

    @SerializedName("MaxLaonAmount")
    val MaxLaonAmount: Any?,

    @SerializedName("englishEmployeeName")
    val englishEmployeeName: Any?,

    @SerializedName("city")
    val city: Any?,

    @SerializedName("block")
    val block: Any?,

    @SerializedName("street")
    val street: Any?,

    @SerializedName("building")
    val building: Any?,

    @SerializedName("phone1")
    val phone1: Any?,

    @SerializedName("phone2")
    val phone2: Any?,

    @SerializedName("HOST_NAME")
    val hostName: Any?,

    @SerializedName("visitorName")
    val visitorName: Any?,

    @SerializedName("visitorsCount")
    val visitorsCount: Any?,

    @SerializedName("visitDate")
    val visitDate: Any?,

    @SerializedName("visitTime")
    val visitTime: Any?,

    @SerializedName("mission_id")
    val missionId: Any?,

    @SerializedName("employee_name")
    val employee_Name: Any?,

    @SerializedName("leave_type")
    val leave_Type: Any?,

    @SerializedName("Location")
    val location: Any?,

    @SerializedName("from_date")
    val fromDate: Any?,

    @SerializedName("to_date")
    val toDate: Any?,

    @SerializedName("evant_name")
    val evantName: Any?,

    @SerializedName("missionCount")
    val missionCount: Any?,

    @SerializedName("AlertsCount")
    val alertsCount: Any?,

    @SerializedName("PendingLeavesCount")
    val pendingLeavesCount: Any?,

    @SerializedName("PendingTrainingCount")
    val pendingTrainingCount: Any?,

    @SerializedName("countriesCount")
    val countriesCount: Any?,

    @SerializedName("employeesCount")
    val employeesCount: Any?,

    @SerializedName("beneficiaries")
    val beneficiaries: Any?,

    @SerializedName("employeesArray")
    val employeesArray: Any?,

    @SerializedName("availableBalance")
    val availableBalance: Any?,

    @SerializedName("displayExitDate")
    val displayExitDate: Any?,

    @SerializedName("courseNumber")
    var courseNumber: Any?,

    @SerializedName("courseOrganizer")
    var courseOrganizer: Any?,

    @SerializedName("startTime")
    var startTime: Any?,

    @SerializedName("endTime")
    var endTime: Any?,

    @SerializedName("courseGoal")
    var courseGoal: Any?,

    @SerializedName("errorMessage")
    val errorMessage: Any?,

    @SerializedName("forceUpdate")
    val forceUpdate: Any?
)
