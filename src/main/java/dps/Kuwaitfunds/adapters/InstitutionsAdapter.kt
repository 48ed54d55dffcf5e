package dps.Kuwaitfunds.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.models.InstitutionsModel

import java.util.ArrayList

/**
 * The adapter reads userList directly. If the list is changed, the matching notify call is needed
 * before the view updates.
 */
class InstitutionsAdapter(val userList: ArrayList<InstitutionsModel>): RecyclerView.Adapter<InstitutionsAdapter.ViewHolder>() {

    //this method is returning the view for each item in the list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.country_layout, parent, false)
        return ViewHolder(v)
    }

    //this method is binding the data on the list
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(userList[position])
    }

    //this method is giving the size of the list
    override fun getItemCount(): Int {
        return userList.size
    }

    //the class is holding the views of one list item
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The three views are looked up again on every bind.
         */
        fun bindItems(loan: InstitutionsModel) {
            val tvName  = itemView.findViewById<View>(R.id.name) as TextView

            val tvamt = itemView.findViewById<View>(R.id.grantsNo) as TextView

            val tvpaidload = itemView.findViewById<View>(R.id.grantsATM) as TextView



            tvName.text=loan.INST_ARB_NAME
            // text takes a CharSequence, so the number of grants and the amount are converted with
            // toString.
            tvamt.text=loan.NUMBER_OF_GRANTS.toString()
            tvpaidload.text=loan.AMOUNT_OF_GRANTS.toString()


        }
    }
}
