/*
 * Feeds a RecyclerView with one row per LoanModel. Each row shows a country name and a division
 * name, plus a count and an amount for overall loans and for each of ten sectors.
 * onCreateViewHolder inflates loan_layout, and onBindViewHolder passes the item at that position
 * to ViewHolder.bindItems, which finds the row's text views and writes the fields into them.
 * Counts go through checkString, so whole numbers lose a trailing .0. Amounts are shown exactly as
 * their toString gives them.
 */
package dps.Kuwaitfunds.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.models.LoanModel

/**
 * userList is read directly for both size and items, so a change to it must be reported to the
 * adapter before the RecyclerView binds again.
 */
class LoanAdapter(val userList: ArrayList<LoanModel>) : RecyclerView.Adapter<LoanAdapter.ViewHolder>() {

    //this method is returning the view for each item in the list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanAdapter.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout parameters in loan_layout are resolved against it.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.loan_layout, parent, false)
        return ViewHolder(v)
    }

    //this method is binding the data on the list
    override fun onBindViewHolder(holder: LoanAdapter.ViewHolder, position: Int) {
        holder.bindItems(userList[position])
    }

    //this method is giving the size of the list
    override fun getItemCount(): Int {
        return userList.size
    }

    //the class is holding the view of a list item
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * All twenty-one views are looked up again on every bind. Each cast throws if loan_layout
         * lacks that id or holds a view that is not a TextView.
         */
        fun bindItems(loan: LoanModel) {
            val a_DIVISION_NAME = itemView.findViewById(R.id.divisionName) as TextView
            val LOANS_NO = itemView.findViewById(R.id.LoanNumber) as TextView
            val LOANS_AMT = itemView.findViewById(R.id.loadnATM) as TextView
            val AGRICULTURE_NO = itemView.findViewById(R.id.agricultureNo) as TextView
            val AGRICULTURE_AMT = itemView.findViewById(R.id.agricultureATM) as TextView
            val TRANSPORT_NO = itemView.findViewById(R.id.transpotNO) as TextView
            val TRANSPORT_AMT = itemView.findViewById(R.id.transpotATM) as TextView
            val ENERGY_NO = itemView.findViewById(R.id.energyNO) as TextView
            val ENERGY_AMT = itemView.findViewById(R.id.energyATM) as TextView
            val INDUSTRY_NO = itemView.findViewById(R.id.industryNO) as TextView
            val INDUSTRY_AMT = itemView.findViewById(R.id.industryATM) as TextView
            val WATER_SEWAGE_NO = itemView.findViewById(R.id.wasterNO) as TextView
            val WATER_SEWAGE_AMT = itemView.findViewById(R.id.wasterATM) as TextView
            val COMMUNICATION_NO = itemView.findViewById(R.id.communicationNO) as TextView
            val COMMUNICATION_AMT = itemView.findViewById(R.id.communicationATM) as TextView
            val SOCIAL_NO = itemView.findViewById(R.id.socialNo) as TextView
            val SOCIAL_AMT = itemView.findViewById(R.id.socialATM) as TextView
            val DEV_BANKS_NO = itemView.findViewById(R.id.devBankNo) as TextView
            val DEV_BANKS_AMT = itemView.findViewById(R.id.devBankATM) as TextView
            val OTHERS_NO = itemView.findViewById(R.id.otherNo) as TextView
            val OTHERS_AMT = itemView.findViewById(R.id.otherATM) as TextView
            val a_COUNTRY_NAME = itemView.findViewById(R.id.CountryName) as TextView

            // The names use a safe call, so a null name sets null text rather than the word null.
            a_COUNTRY_NAME.text = loan.a_COUNTRY_NAME?.toString()
            a_DIVISION_NAME.text = loan.a_DIVISION_NAME?.toString()
            // Only the count fields are trimmed: a count of 12.0 shows as 12, while the amount
            // beside it keeps whatever form its toString produces.
            LOANS_NO.text = checkString(loan.lOANS_NO.toString())
            LOANS_AMT.text = loan.lOANS_AMT.toString()
            AGRICULTURE_NO.text = checkString(loan.aGRICULTURE_NO.toString())
            AGRICULTURE_AMT.text = loan.aGRICULTURE_AMT.toString()
            TRANSPORT_NO.text = checkString(loan.tRANSPORT_NO.toString())
            TRANSPORT_AMT.text = loan.tRANSPORT_AMT.toString()
            ENERGY_NO.text = checkString(loan.eNERGY_NO.toString())
            ENERGY_AMT.text = loan.eNERGY_AMT.toString()
            INDUSTRY_NO.text = checkString(loan.iNDUSTRY_NO.toString())
            INDUSTRY_AMT.text = loan.iNDUSTRY_AMT.toString()
            WATER_SEWAGE_NO.text = checkString(loan.wATER_SEWAGE_NO.toString())
            WATER_SEWAGE_AMT.text = loan.wATER_SEWAGE_AMT.toString()
            COMMUNICATION_NO.text = checkString(loan.cOMMUNICATION_NO.toString())
            COMMUNICATION_AMT.text = loan.cOMMUNICATION_AMT.toString()
            SOCIAL_NO.text = checkString(loan.sOCIAL_NO.toString())
            SOCIAL_AMT.text = loan.sOCIAL_AMT.toString()
            DEV_BANKS_NO.text = checkString(loan.dEV_BANKS_NO.toString())
            DEV_BANKS_AMT.text = loan.dEV_BANKS_AMT.toString()
            OTHERS_NO.text = checkString(loan.oTHERS_NO.toString())
            OTHERS_AMT.text = loan.oTHERS_AMT.toString()


        }

        private fun checkString(text: String): String {
            // Only one exact trailing .0 is removed. For example "7.0" becomes "7", while "7.5",
            // "70" and "7.00" stay unchanged because none of them ends in ".0".
            return if (text.endsWith(".0")) {
                text.removeSuffix(".0")
            } else {
                text
            }
        }
    }
}
