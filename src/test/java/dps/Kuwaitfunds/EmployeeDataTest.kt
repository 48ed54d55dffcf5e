/*
 * Robolectric tests of the personal-data screens under side-menu code 12: the five kinds and their
 * name, address, spouse, child, qualification and past-employment forms. The tests drive fields,
 * pickers, date dialogs and a camera result, then check the modification request the server
 * stored. Shared state in MyApplication and the fragments' top-level vars is cleared before each
 * test. send() and attachPhoto() count store entries before and after, so the record they return
 * is the one their step caused. Store reads are done under the store's lock and copied into
 * HashMaps, so the test reads a snapshot.
 */
package dps.Kuwaitfunds

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.fragments.DashBoardFragment
import dps.Kuwaitfunds.fragments.EditBasicAddressFragment
import dps.Kuwaitfunds.fragments.EditBasicNameFragment
import dps.Kuwaitfunds.fragments.EmployeeInformationFragment
import dps.Kuwaitfunds.fragments.ViewBasicNameAddressFragment
import dps.Kuwaitfunds.fragments.ViewChildernlStatusFragment
import dps.Kuwaitfunds.fragments.ViewMaritalStatusFragment
import dps.Kuwaitfunds.fragments.ViewPastExperinceFragment
import dps.Kuwaitfunds.fragments.ViewQualificationsStatusFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.MenuList

@RunWith(RobolectricTestRunner::class)
class EmployeeDataTest : HostedTest() {
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter over the controller that openKinds stores, so it is usable only after a login.
     */
    private val main get() = controller.get()
    /**
     * send() requires the answer dialog to start with this text;
     * addressEditsSurviveATripToTheCameraAndAFailedSend expects the second text after a failed
     * send.
     */
    private val sent = "تم إرسال طلب التعديل بنجاح"
    private val failed = "حدث خطأ، الرجاء المحاولة مرة أخرى"

    /** The screens share state in companion objects and top-level vars: each test starts as a new process. */
    @Before
    fun newProcess() {
        // Selections left from a previous test would otherwise prefill the edit forms.
        MyApplication.selectedSpouse = null
        MyApplication.selectedChild = null
        MyApplication.selectedQualification = null
        MyApplication.selectedPastExperince = null
        MyApplication.dropDownQualification = null
        MyApplication.dropDownPastExperice = null
        MyApplication.selectedSposeStatus = null
        MyApplication.selectedChildStatus = null
        // The file name and extension of the last attachment; cleared so no photo from an earlier
        // test goes out with a request.
        dps.Kuwaitfunds.fragments.filename = ""
        dps.Kuwaitfunds.fragments.fileExtension = ""
    }

    @Test
    fun theFiveKindsOpenTheirScreens() {
        openKinds("salem", "Salem@2024")
        val kinds = list(R.id.listMenu)
        // Row 1's label confirms the order that screens follows.
        assertEquals("بيانات الزواج", kinds.adapter.getView(1, null, kinds).findViewById<TextView>(R.id.name).text)
        val screens = listOf(ViewBasicNameAddressFragment::class, ViewMaritalStatusFragment::class,
            ViewChildernlStatusFragment::class, ViewQualificationsStatusFragment::class, ViewPastExperinceFragment::class)
        // The screens are in the kinds list's row order, so row i must open screens[i].
        screens.forEachIndexed { i, screen ->
            list(R.id.listMenu).let { it.adapter.getView(i, null, it).performClick() }
            idle()
            // The exact class is compared, so a subclass of the expected screen would fail.
            assertEquals(screen, shown(main)!!::class)
            main.onBackPressed()
            // On return the kinds list is loaded again, so wait until its five rows are back.
            idleUntil("the kinds again") { shown(main) is EmployeeInformationFragment && list(R.id.listMenu).adapter?.count == 5 }
        }
    }

    @Test
    fun nameChangeIsSentWithItsPhoto() {
        openKind("salem", "Salem@2024", 0)
        // The phone field's loaded value is the sign that the saved data arrived.
        idleUntil("the name and address") { text(R.id.phone1Tv) == "55123456" }
        assertEquals("Salem Ahmad Al-Enezi", text(R.id.englishEmployeeName))
        click(R.id.btnEditName)
        idleUntil("the names") { shown(main) is EditBasicNameFragment && text(R.id.arabicEmployeeName) == "سالم أحمد العنزي" }

        // The English name allows letters, digits, '_' and spaces only: the hyphen is refused.
        click(R.id.btnUpdate)
        assertEquals("الرجاء إدخال الاسم باللغة الإنجليزية", ShadowToast.getTextOfLatestToast())
        // Latin text in the Arabic name field is refused with its own toast.
        type(R.id.arabicEmployeeName, "Salem")
        click(R.id.btnUpdate)
        assertEquals("الرجاء الإدخال باللغة العربية", ShadowToast.getTextOfLatestToast())
        // Both refusals are made before any request, so the store stays empty.
        assertTrue(requests("salem").isEmpty())

        type(R.id.arabicEmployeeName, "سالم أحمد سالم العنزي")
        type(R.id.englishEmployeeName, "Salem Ahmad Alenezi")
        // The photo is attached before sending, so the request carries the stored upload name.
        val photo = attachPhoto()
        val request = send("salem")
        assertEquals("سالم أحمد سالم العنزي", request["_arabicEmployeeName"])
        assertEquals("Salem Ahmad Alenezi", request["_englishEmployeeName"])
        assertEquals(".jpg", request["_fileExtention"])
        assertEquals(photo, request["file"])
        // fileSize is sent as a string; it must parse to a positive number.
        assertTrue(request["fileSize"]!!.toInt() > 0)

        // The answer dialog's OK button leads back to the name and address view.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbutton).performClick()
        idleUntil("the name and address again") { shown(main) is ViewBasicNameAddressFragment }
    }

    @Test
    fun addressChangeIsSentAsTypedAndARefusalKeepsTheForm() {
        openAddress()

        // The form has no checks of its own: the service refuses an empty phone with an "R" text.
        type(R.id.phone1Tv, "")
        click(R.id.btnUpdate)
        idleUntil("the refusal") { dialogMessage() != null }
        assertEquals("الرجاء إدخال جميع الحقول المطلوبة", dialogMessage())
        // After the refusal the form stays open with what was typed.
        assertTrue(shown(main) is EditBasicAddressFragment)
        assertTrue(requests("fatma").isEmpty())

        type(R.id.phone1Tv, "66234568")
        type(R.id.pieceTv, "4")
        type(R.id.streetTv, "شارع 9")
        val photo = attachPhoto()
        val request = send("fatma")
        assertEquals("4", request["_block"])
        assertEquals("شارع 9", request["_street"])
        assertEquals("66234568", request["_phone1"])
        // The city was not retyped: the value loaded into the form is sent.
        assertEquals("مشرف", request["_city"])
        assertEquals(photo, request["file"])
    }

    @Test
    fun spouseIsAddedThroughThePickers() {
        openKind("salem", "Salem@2024", 1)
        idleUntil("the one spouse") { list(R.id.listSpouse).adapter?.count == 1 }
        click(R.id.addNew)
        idle()
        // The add form is recognised by its header text.
        assertEquals("اضافة بيانات الزواج", text(R.id.headerText))

        click(R.id.btnUpdate)
        // contains(), as the toast may hold more than the civil-number prompt.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("الرجاء إدخال الرقم المدني"))
        assertTrue(requests("salem").isEmpty())

        type(R.id.arabicEmployeeName, "ريم خالد العنزي")
        type(R.id.englishEmployeeName, "Reem Khaled Alenezi")
        type(R.id.civilNumber, "292011501234")
        // Months are passed one-based; pickDate converts them for the dialog.
        pickDate(R.id.dateOfBirthView, 15, 1, 1992)
        assertEquals("15/01/1992", text(R.id.dateOfBirth))
        // Row 1 of the status picker shows its name in the form.
        pick(R.id.wifeStatusView, 1)
        assertEquals("مطلق", text(R.id.status))
        pickDate(R.id.MarriageDateVIew, 3, 4, 2023)
        val photo = attachPhoto()
        val request = send("salem")
        assertEquals("add", request["mode"])
        // In add mode the spouse id is empty; edits carry the record's id.
        assertEquals("", request["_spouseId"])
        // The status is sent as the picked row's code, not as its shown name.
        assertEquals("2", request["_spouseStatus"])
        assertEquals("15/01/1992", request["_spouseBirthDateText"])
        assertEquals("03/04/2023", request["_statusDateText"])
        assertEquals("292011501234", request["_spouseCivilID"])
        assertEquals(photo, request["file"])
    }

    @Test
    fun spouseIsEditedUnderItsId() {
        openKind("khaled", "Khaled@2024", 1)
        idleUntil("the two spouses") { list(R.id.listSpouse).adapter?.count == 2 }
        // The edit button inside row 1, not the row itself, opens the form for that record.
        list(R.id.listSpouse).let { it.adapter.getView(1, null, it).findViewById<View>(R.id.btnEditName).performClick() }
        idle()
        assertEquals("تعديل بيانات الزواج", text(R.id.headerText))
        assertEquals("Mona Saad Alotaibi", text(R.id.englishEmployeeName))
        type(R.id.civilNumber, "280111101235")
        val request = send("khaled")
        assertEquals("edit", request["mode"])
        assertEquals("522", request["_spouseId"])
        assertEquals("280111101235", request["_spouseCivilID"])
        // No photo was attached, so file is sent empty.
        assertEquals("", request["file"])
        // Her status is kept: its stored code is sent, not her record's id.
        assertEquals("2", request["_spouseStatus"])
    }

    @Test
    fun childIsAddedWithItsDisabilityAndEditedUnderItsId() {
        openKind("salem", "Salem@2024", 2)
        idleUntil("the two children") { list(R.id.listSpouse).adapter?.count == 2 }
        click(R.id.addNew)
        idle()
        assertEquals("اضافة  بيانات الاطفال", text(R.id.headerText))
        type(R.id.arabicEmployeeName, "يوسف سالم العنزي")
        type(R.id.englishEmployeeName, "Yousef Salem Alenezi")
        click(R.id.btnUpdate)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("الرجاء إدخال الرقم المدني"))

        type(R.id.civilNumber, "323010101234")
        pickDate(R.id.dateOfBirthView, 1, 1, 2023)
        // Row 1 of the disability picker; its name is sent as the disability type.
        pick(R.id.disabilityView, 1)
        assertEquals("إعاقة حركية", text(R.id.typeOfDisabilityTv))
        pickDate(R.id.DisabilityDateView, 1, 6, 2023)
        (view(R.id.genderSp) as Spinner).setSelection(1)
        idle()
        assertEquals("أنثى", text(R.id.genderTV))
        val photo = attachPhoto()
        val added = send("salem")
        assertEquals("أنثى", added["_childGender"])
        // Empty child id marks an add.
        assertEquals("", added["_childId"])
        assertEquals("إعاقة حركية", added["_childDisabilityType"])
        assertEquals("01/06/2023", added["_childDisabilityDate"])
        assertEquals("01/01/2023", added["_childBirthDateText"])
        assertEquals(photo, added["file"])

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbutton).performClick()
        idleUntil("the children again") { shown(main) is ViewChildernlStatusFragment && list(R.id.listSpouse).adapter?.count == 2 }
        // Row 1 is an existing child whose id, 602, must be sent.
        list(R.id.listSpouse).let { it.adapter.getView(1, null, it).findViewById<View>(R.id.btnEditName).performClick() }
        idle()
        assertEquals("تعديل بيانات الاطفال", text(R.id.headerText))
        assertEquals("أنثى", (view(R.id.genderSp) as Spinner).selectedItem)
        val edited = send("salem")
        assertEquals("602", edited["_childId"])
        // The edited child's own stored disability type is sent, not the one picked for the child
        // just added.
        assertEquals("لا يوجد", edited["_childDisabilityType"])
        assertEquals("أنثى", edited["_childGender"])
        // A form opened after a request with a photo starts with no file.
        assertEquals(listOf("", ""), listOf(edited["file"], edited["_fileExtention"]))
    }

    @Test
    fun qualificationIsEditedThenAnAddStartsBlankWithLevelMajorAndGrade() {
        openKind("salem", "Salem@2024", 3)
        idleUntil("the qualifications") { list(R.id.listSpouse).adapter?.count == 2 }
        list(R.id.listSpouse).let { it.adapter.getView(0, null, it).findViewById<View>(R.id.btnEditName).performClick() }
        idle()
        assertEquals("تعديل المؤهلات العلمية", text(R.id.headerText))
        assertEquals("اقتصاد", text(R.id.educationType))
        type(R.id.gpa, "3.4")
        // An ampersand in the institution is sent whole, not cut as a query separator.
        type(R.id.insitutationName, "Texas A&M University")
        val edited = send("salem")
        // The record's id, level code, major code, typed gpa and institution, in that order.
        assertEquals(listOf("701", "30", "301", "3.4", "Texas A&M University"),
            listOf(edited["_qualificationId"], edited["_educationalLevel"], edited["_majorCode"], edited["_gpa"], edited["_institutionName"]))

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbutton).performClick()
        idleUntil("the qualifications again") { shown(main) is ViewQualificationsStatusFragment && list(R.id.listSpouse).adapter?.count == 2 }
        click(R.id.addNew)
        idle()
        assertEquals("اضافة المؤهلات العلمية", text(R.id.headerText))
        // The add form starts empty, and the major picker stays disabled until a level is chosen.
        assertEquals("", text(R.id.educationType))
        assertFalse(view(R.id.educationTypeView).isEnabled)

        // With no level the request goes out and the service's required-field answer is shown.
        pickDate(R.id.QualificationDateView, 20, 6, 2020)
        // Clears the last dialog, so dialogMessage() sees only the answer to this send.
        ShadowDialog.reset()
        click(R.id.btnUpdate)
        idleUntil("the refusal") { dialogMessage() != null }
        assertEquals("الرجاء إدخال جميع الحقول المطلوبة", dialogMessage())
        // The one stored request is the earlier edit; the refused add added none.
        assertEquals(1, requests("salem").size)

        // The pickers search on the names their rows show; the majors are those of the level.
        assertEquals(1, pick(R.id.LevelView, 0, "بكالوريوس"))
        assertEquals("بكالوريوس", text(R.id.LevelName))
        assertTrue(view(R.id.educationTypeView).isEnabled)
        // Three majors belong to the level chosen, and row 1's name appears in the form.
        assertEquals(3, pick(R.id.educationTypeView, 1))
        assertEquals("هندسة مدنية", text(R.id.educationType))
        pick(R.id.gradeView, 0)
        assertEquals("امتياز", text(R.id.grade))
        type(R.id.insitutationName, "جامعة الكويت")
        type(R.id.gpa, "3.6")
        val photo = attachPhoto()
        val added = send("salem")
        // Id empty (add), level and major codes, grade name, graduation date as dd/MM/yyyy, and
        // the uploaded photo.
        assertEquals(listOf("", "30", "302", "امتياز", "20/06/2020", photo),
            listOf(added["_qualificationId"], added["_educationalLevel"], added["_majorCode"], added["_grade"],
                added["_graduationDateText"], added["file"]))

        // A new level keeps no major of the old one until one is picked.
        pick(R.id.LevelView, 0, "ماجستير")
        assertEquals("", text(R.id.educationType))
        val relevelled = send("salem")
        assertEquals(listOf("40", ""), listOf(relevelled["_educationalLevel"], relevelled["_majorCode"]))
    }

    @Test
    fun pastEmploymentIsEditedThenAnAddStartsBlankWithItsSector() {
        openKind("salem", "Salem@2024", 4)
        idleUntil("the one employment") { list(R.id.listSpouse).adapter?.count == 1 }
        list(R.id.listSpouse).let { it.adapter.getView(0, null, it).findViewById<View>(R.id.btnEditName).performClick() }
        idle()
        assertEquals("تعديل الخبرات السابقة", text(R.id.headerText))
        assertEquals("بنك الكويت الوطني", text(R.id.arabicEmployeeName))
        // The stored answers are shown (indemnity yes, fund job no); a tap changes its own question only.
        assertEquals(listOf(true, true), listOf(radio(R.id.radioCorrectionYes), radio(R.id.radioFundNO)))
        // Only the fund question changes; the indemnity answer keeps its stored value.
        click(R.id.radioFundYes)
        assertEquals(listOf(true, true), listOf(radio(R.id.radioCorrectionYes), radio(R.id.radioFundYes)))
        val edited = send("salem")
        // The id, employer, sector name and the two yes/no answers, sent as their shown words.
        assertEquals(listOf("801", "بنك الكويت الوطني", "قطاع خاص", "نعم", "نعم"),
            listOf(edited["_peId"], edited["_arabicEmployerName"], edited["_GovernmentalJob"],
                edited["_applyIndemnitySystem"], edited["_KuwaitFundJob"]))

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbutton).performClick()
        idleUntil("the employments again") { shown(main) is ViewPastExperinceFragment && list(R.id.listSpouse).adapter?.count == 1 }
        click(R.id.addNew)
        idle()
        assertEquals("اضافة الخبرات السابقة", text(R.id.headerText))
        assertEquals("", text(R.id.arabicEmployeeName))
        type(R.id.arabicEmployeeName, "وزارة التربية")
        type(R.id.name, "Ministry of Education")
        // Row 0 of the sector picker fills the selector text.
        pick(R.id.viewSelector, 0)
        assertEquals("قطاع حكومي", text(R.id.selector))
        pickDate(R.id.viewJoinDate, 1, 9, 2008)
        pickDate(R.id.viewResign, 31, 8, 2012)
        type(R.id.career, "معلم")
        val photo = attachPhoto()
        val added = send("salem")
        // An add sends an empty id and the dates picked above as dd/MM/yyyy.
        assertEquals(listOf("", "قطاع حكومي", "01/09/2008", "31/08/2012", photo),
            listOf(added["_peId"], added["_GovernmentalJob"], added["_joinDateText"], added["_resignDateText"], added["file"]))
    }

    @Test
    fun addressEditsSurviveATripToTheCameraAndAFailedSend() {
        openAddress()
        type(R.id.streetTv, "شارع 9")
        // The camera's screen covers the app, which stops and starts again: the form is not reloaded.
        controller.pause().stop().restart().resume()
        // The form is not reloaded on return, so the progress bar stays gone and the typed street
        // remains.
        idleUntil("no load") { view(R.id.progress_br).visibility == View.GONE }
        assertEquals("شارع 9", text(R.id.streetTv))

        // With the server unreachable, the send fails locally.
        offline()
        // Clears the earlier dialog, so only the failure's message is seen.
        ShadowDialog.reset()
        click(R.id.btnUpdate)
        idleUntil("the failure") { dialogMessage() != null }
        assertEquals(failed, dialogMessage())
        // After the failure the form body is still visible and keeps what was typed.
        assertEquals(listOf(View.VISIBLE, "شارع 9"), listOf(view(R.id.contentBody).visibility, text(R.id.streetTv)))
    }

    @Test
    fun failedLoadsStopAndShowTheScreenAndAPullLoadsAgain() {
        openKinds("salem", "Salem@2024")
        offline()
        // Row 0 opens the name and address screen, which fails to load while offline.
        list(R.id.listMenu).let { it.adapter.getView(0, null, it).performClick() }
        idle()
        // Even after a failed load the content body is made visible and the progress bar hidden.
        idleUntil("the name and address screen") { view(R.id.contentBody).visibility == View.VISIBLE }
        assertEquals(View.GONE, view(R.id.progress_br).visibility)

        main.onBackPressed()
        idle()
        // Back on the kinds screen, its reload also fails; wait until its progress bar is hidden.
        idleUntil("the kinds' failed load") { view(R.id.progress_br).visibility == View.GONE }
        // Back online, nothing loads the kinds again by itself; a pull does.
        System.setProperty("kfund.server", server.url())
        // About a second of idling shows that no reload happens without a pull.
        repeat(20) { idle(); Thread.sleep(50) }
        assertEquals(null, list(R.id.listMenu).adapter)
        val pull = view(R.id.SRLHolidays) as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil("the kinds") { list(R.id.listMenu).adapter?.count == 5 }
    }

    // ---- the ways a person goes ----

    /** Logs in and opens the kinds of change from the side menu's code 12. */
    private fun openKinds(user: String, password: String) {
        controller = logInKept(user, password)
        // Code "12" is the side-menu entry that openNavigation opens here.
        MyApplication.selectedNavigation = MenuList("12", "Personal data", "البيانات الشخصية")
        main.openNavigation()
        // The screen is ready only when its list holds the five kinds.
        idleUntil("the kinds of change") { shown(main) is EmployeeInformationFragment && list(R.id.listMenu).adapter?.count == 5 }
    }

    /**
     * Row indexes follow the kinds list: 0 name and address, 1 marriage, 2 children, 3
     * qualifications, 4 past experience.
     */
    private fun openKind(user: String, password: String, row: Int) {
        openKinds(user, password)
        list(R.id.listMenu).let { it.adapter.getView(row, null, it).performClick() }
        idle()
    }

    /** Opens fatma's name and address, then its address form, loaded. */
    private fun openAddress() {
        openKind("fatma", "Fatma@2024", 0)
        // The loaded area value and the block field's "2" are the signs that each screen's data
        // arrived.
        idleUntil("the name and address") { text(R.id.areaTv) == "مشرف" }
        click(R.id.btnAddress)
        idleUntil("the address") { shown(main) is EditBasicAddressFragment && text(R.id.pieceTv) == "2" }
    }

    /** Taps a picker's field, searches, then taps its row; returns how many rows the picker offered. */
    @Suppress("UNCHECKED_CAST")
    private fun pick(field: Int, row: Int, search: String? = null): Int {
        click(field)
        val intent = nextStarted(main)
        // Each field opens its own picker activity, so the class is taken from the started intent.
        val chooser = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val rows = chooser.findViewById<ListView>(R.id.listMenu)
        // Waits for more than one row, so it needs a picker that offers at least two.
        idleUntil("the choices") { (rows.adapter?.count ?: 0) > 1 }
        search?.let { chooser.findViewById<SearchView>(R.id.search_s).setQuery(it, false) }
        // The count is read after the search, so it is the number of filtered rows.
        val offered = rows.adapter.count
        rows.adapter.getView(row, null, rows).performClick()
        assertTrue(chooser.isFinishing)
        // Pause and resume bring MainActivity back to the front, as after the picker closes.
        controller.pause().resume()
        return offered
    }

    private fun pickDate(field: Int, day: Int, month: Int, year: Int) {
        click(field)
        idle()
        // The date field shows its dialog fragment under the "datePicker" tag.
        val picker = main.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment
        (picker.dialog as DatePickerDialog).apply {
            // DatePickerDialog months are zero-based, so the one-based month is reduced by 1.
            updateDate(year, month - 1, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    /** Takes a photo with the camera; returns the name the upload stored it under. */
    private fun attachPhoto(): String {
        // Both permissions are granted first, so tapping the attach button goes straight to the
        // chooser.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val before = uploads().size
        click(R.id.openFileBtn)
        // Item 0 of the chooser is the camera, as the intent's action check confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // A 40x30 bitmap in the "data" extra is the thumbnail form of an ACTION_IMAGE_CAPTURE
        // result.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
        // Both a new upload record and the success toast must appear before the name is read.
        idleUntil("the upload") { uploads().size > before && ShadowToast.getTextOfLatestToast() == "Upload successfully! " }
        return uploads().last()["file"]!!
    }

    /** Taps the send button; returns the request the service kept. */
    private fun send(user: String): Map<String, String> {
        val before = requests(user).size
        ShadowDialog.reset()
        click(R.id.btnUpdate)
        idleUntil("the answer") { dialogMessage() != null }
        // The message is also the assertion's text, so a failure shows the server's answer.
        assertTrue(dialogMessage()!!, dialogMessage()!!.startsWith(sent))
        // Exactly one new request must be stored; it is the last in the list.
        return requests(user).also { assertEquals(before + 1, it.size) }.last()
    }

    private fun requests(user: String) =
        synchronized(server.store()) { server.store().user(user)!!.list("MODIFICATION_REQUESTS").map { HashMap(it) } }

    private fun uploads() = synchronized(server.store()) { server.store().list("UPLOADS").map { HashMap(it) } }

    /**
     * Lookups are done inside the shown fragment's view, so ids resolve only on the current
     * screen.
     */
    private fun view(id: Int): View = shown(main)!!.requireView().findViewById(id)
    private fun list(id: Int): ListView = view(id) as ListView
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    private fun type(id: Int, value: String) = (view(id) as EditText).setText(value)
    private fun click(id: Int) = view(id).performClick()
    private fun radio(id: Int) = (view(id) as RadioButton).isChecked
}
