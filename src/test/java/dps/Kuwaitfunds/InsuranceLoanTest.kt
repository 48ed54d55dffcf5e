package dps.Kuwaitfunds

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import dps.Kuwaitfunds.activities.ChooseLoanReasonActivity
import dps.Kuwaitfunds.activities.ChoosePackageActivity
import dps.Kuwaitfunds.activities.EditNameActivity
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.fragments.CreateInsuranceFragment
import dps.Kuwaitfunds.fragments.DashBoardFragment
import dps.Kuwaitfunds.fragments.HealthFragment
import dps.Kuwaitfunds.fragments.LoanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.MenuList

/**
 * The seeded users drive the cases: fatma is subscribed, khaled is not eligible, and salem may
 * subscribe and has three family members.
 */
@RunWith(RobolectricTestRunner::class)
class InsuranceLoanTest : HostedTest() {

    /** The pickers' choices live in MyApplication for the whole process. */
    @Before
    fun clearChoices() {
        // Cleared so that a choice made in an earlier test cannot show up on a screen in this one.
        MyApplication.selectedPackage = null
        MyApplication.selectedReason = null
    }

    // ---- health insurance ----

    @Test
    fun subscribedEmployeeSeesTheDashboardAndSubscribers() {
        val main = logIn("fatma", "Fatma@2024")
        main.findViewById<View>(R.id.health_btn).performClick()
        // The list gets its adapter only once the subscribers' answer has been handled, so a
        // non-null adapter marks the load as done.
        idleUntil("the subscribers") { main.findViewById<ListView>(R.id.listInsurance)?.adapter != null }
        val list = main.findViewById<ListView>(R.id.listInsurance)
        assertTrue(shown(main) is HealthFragment)
        assertEquals("7", text(main, R.id.InsuranceCompany))
        assertEquals("شركة الخليج للتأمين", text(main, R.id.insuranceCompanyName))
        assertEquals("البرنامج الفضي", text(main, R.id.programSubscribed))
        assertEquals("01/01/2026", text(main, R.id.startDate))
        assertEquals("31/12/2026", text(main, R.id.endDate))
        assertEquals("مشترك", text(main, R.id.statusLabel))
        assertEquals("علي فهد الرشيدي", text(main, R.id.beneficiaries))
        // On the health screen, btn_login is the cancel-request button; it stays hidden for
        // someone already subscribed.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_login).visibility)
        assertEquals(listOf("فاطمة علي الرشيدي", "فهد علي الرشيدي"), rowTexts(list, R.id.name))
        assertEquals("ابن/ابنة", rowText(list, 1, R.id.relation))
    }

    @Test
    fun cancelButtonShowsForARequestAndCancelsIt() {
        // Set before logging in, so that the first load already finds a pending request.
        server.store().user("fatma").set("insuranceState", "request")
        val main = logIn("fatma", "Fatma@2024")
        open(main, "3")
        idleUntil("the cancel button") { main.findViewById<View>(R.id.btn_login)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.btn_login).performClick()
        // The cancel goes to the server, so the success dialog is awaited rather than checked at
        // once.
        idleUntil("the message") { dialogMessage() == "تم تقديم الطلب بنجاح" }
        assertEquals("none", server.store().user("fatma").get("insuranceState"))
        // Reloaded, the dashboard now finds an employee who may subscribe and has no request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbutton).performClick()
        idleUntil("the subscription screen") { shown(main) is CreateInsuranceFragment }
    }

    @Test
    fun notAllowedStaysWithoutListAndOneSubscriberIsListed() {
        val main = logIn("khaled", "Khaled@2024")
        open(main, "3")
        idleUntil("the dashboard") { text(main, R.id.statusLabel) == "غير مؤهل للاشتراك" }
        // A missing adapter cannot be waited for, so the looper is drained once more to let any
        // late work run before asserting that no list appeared.
        idle()
        assertTrue(shown(main) is HealthFragment)
        assertNull(main.findViewById<ListView>(R.id.listInsurance).adapter)
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_login).visibility)

        // Subscribed, with one subscriber: the one-row answer is listed too.
        val khaled = server.store().user("khaled")
        // The store is changed mid-test; the next open reloads from it, so no new login is needed.
        khaled.set("insuranceState", "subscribed")
        khaled.list("SUBSCRIBERS").add(mutableMapOf("arabicName" to "خالد يوسف المطيري", "relation" to "الموظف"))
        open(main, "3")
        idleUntil("the subscriber") { main.findViewById<ListView>(R.id.listInsurance)?.adapter != null }
        assertEquals(listOf("خالد يوسف المطيري"), rowTexts(main.findViewById(R.id.listInsurance), R.id.name))
    }

    @Test
    fun subscribeWithAPackageFamilyMembersAndAnEditedName() {
        // The controller is kept because the choices made in the picker and editor show only after
        // a pause and resume.
        val controller = logInKept("salem", "Salem@2024")
        val main = controller.get()
        open(main, "3")
        // Allowed, no request, not subscribed: moved on to the subscription screen.
        idleUntil("the subscription screen") { shown(main) is CreateInsuranceFragment }
        val family = main.findViewById<ListView>(R.id.listInsurance)
        idleUntil("the family") { family.adapter?.count == 3 }
        // Nothing has been chosen yet, and the message is checked with no wait, so this check
        // happens in the app before any request is made.
        main.findViewById<View>(R.id.btn_send).performClick()
        assertEquals("الرجاء إدخال جميع الحقول", dialogMessage())

        main.findViewById<View>(R.id.packageLayout).performClick()
        val packages = started<ChoosePackageActivity>(main)
        val programs = packages.findViewById<ListView>(R.id.listMenu)
        idleUntil("the programmes") { programs.adapter?.count == 3 }
        // The price text ends with a space, and the assertion keeps it.
        assertEquals("240 د.ك ", rowText(programs, 1, R.id.price))
        row(programs, 1).performClick()
        assertTrue(packages.isFinishing)
        // Stands in for coming back from the finished picker, which is when the chosen programme
        // appears.
        controller.pause().resume()
        assertEquals("البرنامج الفضي", text(main, R.id.programSubscribed))

        // All three are ticked (two children: two members in one parameter); the wife's English
        // name is corrected.
        for (i in 0..2) row(family, i).findViewById<View>(R.id.checkBoxSelection).performClick()
        // Every call to row builds a fresh row view for that position, so the edit icon is tapped
        // on a new view and not the one on screen.
        row(family, 0).findViewById<View>(R.id.editIcon).performClick()
        val edit = started<EditNameActivity>(main)
        assertEquals("Noura Mohammad", edit.findViewById<EditText>(R.id.nameEn).text.toString())
        // The surrounding spaces are expected to be trimmed on save, as the check on the row
        // shows.
        edit.findViewById<EditText>(R.id.nameEn).setText(" Noura M. Al-Enezi ")
        edit.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(edit.isFinishing)
        controller.pause().resume()
        assertEquals("Noura M. Al-Enezi", rowText(family, 0, R.id.nameEN))

        main.findViewById<EditText>(R.id.beneficiaries).setText("نورة محمد العنزي")
        main.findViewById<View>(R.id.btn_send).performClick()
        val salem = server.store().user("salem")
        // Sending changes the stored state from its seeded value to "request", so that state is
        // awaited.
        idleUntil("the request") { salem.get("insuranceState") == "request" }
        assertEquals("البرنامج الفضي", salem.get("insuranceProgram"))
        assertEquals("Noura M. Al-Enezi", salem.list("FAMILY")[0]["englishName"])
        // Four subscribers: the employee plus the three ticked members, in this order.
        assertEquals(listOf("سالم أحمد العنزي", "نورة محمد العنزي", "أحمد سالم العنزي", "مريم سالم العنزي"),
            salem.list("SUBSCRIBERS").map { it["arabicName"] })

        // The dashboard shows the request, its subscribers and the cancel button.
        open(main, "3")
        // The count of 4 matches the subscribers stored by the request above.
        idleUntil("the request") { main.findViewById<ListView>(R.id.listInsurance)?.adapter?.count == 4 }
        assertTrue(shown(main) is HealthFragment)
        assertEquals("طلب الاشتراك قيد المراجعة", text(main, R.id.statusLabel))
        assertEquals("البرنامج الفضي", text(main, R.id.programSubscribed))
        assertEquals("عدد المشتركين: 4", text(main, R.id.noOfPersons))
        assertEquals("نورة محمد العنزي", text(main, R.id.beneficiaries))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_login).visibility)
    }

    // ---- personal loan ----

    @Test
    fun loanRequestIsSentAndItsStatusShown() {
        val controller = logInKept("salem", "Salem@2024")
        val main = controller.get()
        main.findViewById<View>(R.id.loanBtn).performClick()
        // The form is ready once the maximum amount, 3000, shown in the text, has arrived.
        idleUntil("the form") { text(main, R.id.emergencyString) == "الحد الأقصى لمبلغ القرض 3000 د.ك" }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btnCreateLoan).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.statusField).visibility)

        // The search narrows the six reasons to those containing it before the row is tapped.
        chooseReason(controller, "علا", "علاج")
        assertEquals("علاج", text(main, R.id.purponseOfLoan))
        assertEquals(View.GONE, main.findViewById<View>(R.id.reasonBox).visibility)
        main.findViewById<EditText>(R.id.loanAmount).setText("1200")
        main.findViewById<EditText>(R.id.noOfInstallments).setText("12")
        // 1200 over 12 instalments gives 100, shown with three decimals.
        assertEquals("100.000", text(main, R.id.monthlyInstallment))
        main.findViewById<View>(R.id.btnCreateLoan).performClick()
        idleUntil("the message") { dialogMessage() == "تم تقديم طلب القرض بنجاح" }
        idleUntil("the status view") { main.findViewById<View>(R.id.statusField).visibility == View.VISIBLE }
        // The store keeps the reason's code, here 2, not its text.
        assertEquals("2", server.store().user("salem").get("loanReason"))

        // Closing the success dialog takes the app back to the dashboard, from where menu code 13
        // reopens the loan screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbutton).performClick()
        idleUntil("the dashboard") { shown(main) is DashBoardFragment }
        open(main, "13")
        idleUntil("the status") { text(main, R.id.status) == "قيد المراجعة" }
        assertTrue(shown(main) is LoanFragment)
        // With a request pending, the form is read-only: the send button and the reason picker are
        // hidden, and the read-only reason shows instead.
        assertEquals(View.GONE, main.findViewById<View>(R.id.btnCreateLoan).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.loanReasonView).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.loanReasonViewOnly).visibility)
        assertEquals("علاج", text(main, R.id.purponseOfLoanRead))
        assertEquals("1200", main.findViewById<EditText>(R.id.loanAmount).text.toString())
        assertEquals("12", main.findViewById<EditText>(R.id.noOfInstallments).text.toString())
        assertEquals("100.000", text(main, R.id.monthlyInstallment))
        assertTrue(text(main, R.id.dateLoan)!!.startsWith("تاريخ الطلب  :"))
    }

    @Test
    fun loanFormComputesTheInstalmentAndTheServerChecksRemarkAndMaximum() {
        val controller = logInKept("salem", "Salem@2024")
        val main = controller.get()
        open(main, "13")
        idleUntil("the form") { main.findViewById<View>(R.id.btnCreateLoan)?.visibility == View.VISIBLE }
        val amount = main.findViewById<EditText>(R.id.loanAmount)
        val count = main.findViewById<EditText>(R.id.noOfInstallments)
        amount.setText("1000")
        count.setText("3")
        // 1000 over 3 gives 333.333…, cut to three decimals.
        assertEquals("333.333", text(main, R.id.monthlyInstallment))
        count.setText("0")
        // With zero instalments there is no division, and the field shows 0.0.
        assertEquals("0.0", text(main, R.id.monthlyInstallment))

        // Code 6 ("other") asks for a remark; another reason hides and clears it.
        chooseReason(controller, "", "أخرى")
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.reasonBox).visibility)
        count.setText("10")
        send(main, "الرجاء كتابة الغرض من القرض")
        main.findViewById<EditText>(R.id.purponseBox).setText("سداد دين")
        amount.setText("3000.5")
        // 3000.5 is just over the 3000 maximum, while the remark is now filled in, so only the
        // amount check can fail.
        send(main, "مبلغ القرض يتجاوز الحد الأقصى 3000 د.ك")
        count.setText("25")
        amount.setText("3000")
        // The amount is back at the maximum, so only the count of 25 can fail the 1 to 24 range.
        send(main, "عدد الأقساط يجب أن يكون من 1 إلى 24")
        // None of the refused sends stored a loan request.
        assertNull(server.store().user("salem").get("loanRequestID"))

        chooseReason(controller, "", "زواج")
        assertEquals(View.GONE, main.findViewById<View>(R.id.reasonBox).visibility)
        assertEquals("", main.findViewById<EditText>(R.id.purponseBox).text.toString())
    }

    /** Offline, the dashboard is not asked for again and again, and a failed send leaves the form. */
    @Test
    fun loanFormStaysUsableWhenTheServerCannotBeReached() {
        val main = logIn("salem", "Salem@2024")
        // Going offline comes after the login, which still needs the server.
        offline()
        open(main, "13")
        assertTrue(shown(main) is LoanFragment)
        val form = shown(main)!!.requireView()
        // The progress bar going away marks the failed load; the content stays visible instead of
        // the form being blanked.
        idleUntil("the failed load") { form.findViewById<View>(R.id.progress_br).visibility == View.GONE }
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.contentBody).visibility)

        form.findViewById<View>(R.id.btnCreateLoan).performClick()
        // The button is enabled again once the failed send has been handled, which is what is
        // waited for.
        idleUntil("the failed send") { form.findViewById<View>(R.id.btnCreateLoan).isEnabled }
        assertEquals(View.GONE, form.findViewById<View>(R.id.progress_br).visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.contentBody).visibility)
    }

    @Test
    fun pickersStopLoadingWithNoServer() {
        logIn("salem", "Salem@2024")
        // The server is stopped after the login, so only the pickers' own loads fail.
        server.stop()
        for (picker in listOf(ChoosePackageActivity::class.java, ChooseLoanReasonActivity::class.java)) {
            // Each picker is built straight from its class rather than from a started intent.
            val screen = Robolectric.buildActivity(picker).setup().get()
            idleUntil("the end of loading") { screen.findViewById<View>(R.id.progress_br).visibility == View.GONE }
            assertNull(screen.findViewById<ListView>(R.id.listMenu).adapter)
        }
    }

    @Test
    fun aMemberWithNoEnglishNameIsEditedFromAnEmptyField() {
        // Changed before logging in, so the family list is loaded without the wife's English name.
        server.store().user("salem").list("FAMILY")[0].remove("englishName")
        val main = logIn("salem", "Salem@2024")
        open(main, "3")
        idleUntil("the family") { main.findViewById<ListView>(R.id.listInsurance)?.adapter?.count == 3 }
        // A missing English name is shown as an empty field, not as a placeholder text.
        assertEquals("", rowText(main.findViewById(R.id.listInsurance), 0, R.id.nameEN))
        row(main.findViewById(R.id.listInsurance), 0).findViewById<View>(R.id.editIcon).performClick()
        assertEquals("", started<EditNameActivity>(main).findViewById<EditText>(R.id.nameEn).text.toString())
    }

    // ---- helpers ----


    private inline fun <reified A : Activity> started(from: Activity): A =
        Robolectric.buildActivity(A::class.java, nextStarted(from)).setup().get()

    /** Taps the reason box, searches, taps the named reason and comes back to the form. */
    private fun chooseReason(controller: ActivityController<MainActivity>, search: String, reason: String) {
        val main = controller.get()
        main.findViewById<View>(R.id.loanReasonView).performClick()
        val picker = started<ChooseLoanReasonActivity>(main)
        val reasons = picker.findViewById<ListView>(R.id.listMenu)
        // All six reasons must be loaded before the search, or the filter would work on a partial
        // list.
        idleUntil("the reasons") { reasons.adapter?.count == 6 }
        // The query is set without submitting it, which is enough to filter the list.
        picker.findViewById<SearchView>(R.id.search_s).setQuery(search, false)
        val shown = rowTexts(reasons, R.id.Proname)
        // Every row left after filtering must contain the search text, and at least one must
        // remain.
        assertTrue(shown.isNotEmpty() && shown.all { it.contains(search) })
        row(reasons, shown.indexOf(reason)).performClick()
        assertTrue(picker.isFinishing)
        // The chosen reason reaches the form only after this pause and resume.
        controller.pause().resume()
    }

    /**
     * Sends the form, waits for the expected dialog message, closes it, then waits for the button
     * to be usable again before the next send.
     */
    private fun send(main: MainActivity, expected: String) {
        main.findViewById<View>(R.id.btnCreateLoan).performClick()
        idleUntil(expected) { dialogMessage() == expected }
        // The dialog is dismissed so that the next step starts with no open dialog.
        ShadowDialog.getLatestDialog().dismiss()
        idleUntil("the button") { main.findViewById<View>(R.id.btnCreateLoan).isEnabled }
    }

    /**
     * Gives null while the view is not yet on screen, which lets idleUntil conditions call it
     * before a fragment is shown.
     */
    private fun text(main: MainActivity, id: Int): String? = main.findViewById<TextView>(id)?.text?.toString()

    /**
     * Each call asks the adapter for a new view with no view to reuse, so the row shows the
     * adapter's current data.
     */
    private fun row(list: ListView, i: Int): View = list.adapter.getView(i, null, list)

    private fun rowText(list: ListView, i: Int, id: Int) = row(list, i).findViewById<TextView>(id).text.toString()

    /**
     * Reads the given field from every row in adapter order, after any filtering.
     */
    private fun rowTexts(list: ListView, id: Int) = (0 until list.adapter.count).map { rowText(list, it, id) }
}
