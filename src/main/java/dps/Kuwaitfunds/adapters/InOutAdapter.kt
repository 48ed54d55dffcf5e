/*
 * Fills one row per InoutModel with a date and three in and three out amounts. Each row is
 * inflated fresh from inout_layout, and every number is rounded to two decimals in the English
 * locale, then shown with a colon in place of the decimal point, so values read like clock times.
 */
package dps.Kuwaitfunds.adapters

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.models.InoutModel

import java.util.Locale

class InOutAdapter(private val context: Activity,
                   private val inOutList: List<InoutModel>
): ArrayAdapter<InoutModel>(context, R.layout.inout_layout) {

    override fun getCount(): Int {
        return inOutList.size
    }

    override fun getItem(position: Int): InoutModel {
        return inOutList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = LayoutInflater.from(context).inflate(R.layout.inout_layout,parent,false)
            Log.v("tagsd",""+inOutList.size)
        Log.v("tagsd",""+position)

            val dateView = rowView.findViewById<TextView>(R.id.date)
            val in1View = rowView.findViewById<TextView>(R.id.in1)
            val in2View = rowView.findViewById<TextView>(R.id.in2)
            val in3View = rowView.findViewById<TextView>(R.id.in3)
            val out1View = rowView.findViewById<TextView>(R.id.out1)
            val out2View = rowView.findViewById<TextView>(R.id.out2)
            val out3View = rowView.findViewById<TextView>(R.id.out3)



        // The date's text has each dot swapped for a colon; for example, 8.30 becomes 8:30.
        dateView.text = inOutList[position].date.toString().replace(".",":")
        val formattedNumber1 = String.format(Locale.ENGLISH,"%.2f", inOutList[position].in1.toString().toDouble()).replace(".",":")
        in1View.text=formattedNumber1
        val formattedNumber2 = String.format(Locale.ENGLISH,"%.2f", inOutList[position].in2.toString().toDouble()).replace(".",":")
        in2View.text=formattedNumber2
        val formattedNumber3 = String.format(Locale.ENGLISH,"%.2f", inOutList[position].in3.toString().toDouble()).replace(".",":")
        in3View.text=formattedNumber3
        val formattedNumber4 = String.format(Locale.ENGLISH,"%.2f", inOutList[position].out1.toString().toDouble()).replace(".",":")
        out1View.text=formattedNumber4
        val formattedNumber5 = String.format(Locale.ENGLISH,"%.2f", inOutList[position].out2.toString().toDouble()).replace(".",":")
        out2View.text=formattedNumber5
        val formattedNumber6 = String.format(Locale.ENGLISH,"%.2f", inOutList[position].out3.toString().toDouble()).replace(".",":")
        out3View.text=formattedNumber6


        return rowView
    }

    /**
     * Hides the soft keyboard for the window holding the given view; HIDE_NOT_ALWAYS leaves it
     * open if the user opened it explicitly.
     */
    fun hide(rowView: View) {
        val inputMethodManager: InputMethodManager =
            rowView.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(rowView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }



}
