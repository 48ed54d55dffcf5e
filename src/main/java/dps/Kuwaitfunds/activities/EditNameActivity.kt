/*
 * Lets the user edit the English name of one family member held in the shared
 * MyApplication.familyMembers list. onCreate reads the member index from the "POS" extra, and init
 * fills the text field from that member and wires the close, background-tap and save handlers.
 * Save writes the trimmed text straight into the shared list entry and finishes, so other screens
 * see the change through MyApplication rather than through a result intent.
 */
package dps.Kuwaitfunds.activities

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.ActivityEditNameBinding
import dps.Kuwaitfunds.utils.setAppLocale

class EditNameActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEditNameBinding

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextWrapper(newBase?.setAppLocale("ar")))
    }


    /**
     * Holds -1 only when the intent carries no extras at all.
     */
    private var selectedPos = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityEditNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.extras
        // If the extras exist but lack "POS", getInt returns 0, so the first member is edited.
        selectedPos = extras?.getInt("POS") ?: -1
        init()
    }

    fun hide() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm!!.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun init() {

        // The name is read from the same shared list entry that btnSave later writes.
        val name = MyApplication.familyMembers?.get(selectedPos)?.englishName
        // A null name leaves the field empty.
        binding.nameEn.setText(name?.toString() ?: "")

        binding.crossBtn.setOnClickListener {
            onBackPressed()
        }
        binding.basedlayout.setOnClickListener {
            hide()
        }
        binding.btnSave.setOnClickListener {
            // No check is made, so blank input stores an empty name, and " text " is stored as
            // "text".
            MyApplication.familyMembers?.get(selectedPos)?.englishName =
                binding.nameEn.text.toString().trim()
            hide()
            // The screen closes without setting a result, and the change lives only in
            // MyApplication.familyMembers.
            finish()

        }
    }
}
