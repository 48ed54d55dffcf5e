/*
 * Binds a list of CountryModel records into a RecyclerView, one country_layout row per record. The
 * RecyclerView calls onCreateViewHolder to inflate a row, then onBindViewHolder, which passes the
 * record at that position to ViewHolder.bindItems to fill in the name, grant count and grant
 * amount.
 */
package dps.Kuwaitfunds.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.models.CountryModel

class CountriesAdapter(val userList: ArrayList<CountryModel>) :
    RecyclerView.Adapter<CountriesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself;
        // the parent only supplies layout params.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.country_layout, parent, false)

        return ViewHolder(v)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bindItems(userList[position])

    }

    override fun getItemCount(): Int {
        return userList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(loan: CountryModel) {

            // Views are looked up again on every bind rather than kept in the holder; a cast
            // throws if an id is missing from the layout.
            val textViewCountryName  = itemView.findViewById(R.id.name) as TextView
            val textNoOfLoans  = itemView.findViewById(R.id.grantsNo) as TextView
            val textATM  = itemView.findViewById(R.id.grantsATM) as TextView

            textViewCountryName.text = loan.ARB_DIVISION_NAME
            // The count is turned into text with toString, so 3 shows as "3".
            textNoOfLoans.text = loan.NO_OF_GRANTS.toString()
            // Thousands commas are stripped before parsing, so "1,250.5" becomes 1250.5; an amount
            // that still isn't numeric parses to null and is not formatted.
            val num = loan.GRANTS_AMT_KD.replace(",","").toFloatOrNull()
            // With the default locale, 1250.5 formats as "1250.500"; the safe call keeps a null
            // result null.
            val formattedAmount = num?.let { String.format("%.3f", it) }
            println(formattedAmount)
            textATM.text = loan.GRANTS_AMT_KD
        }
    }


}
