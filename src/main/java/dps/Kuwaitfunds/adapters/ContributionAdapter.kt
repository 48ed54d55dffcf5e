package dps.Kuwaitfunds.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.models.ContributionModel
import java.util.ArrayList

/**
 * The adapter keeps the list it is given. Changes to that list show only after a notify call.
 */
class ContributionAdapter(private val userList: ArrayList<ContributionModel>) :
    RecyclerView.Adapter<ContributionAdapter.ViewHolder>() {

    /**
     * Returns the same list instance, not a copy, so edits made through it change what the adapter
     * displays.
     */
    fun getUserList(): ArrayList<ContributionModel> {
        return userList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.country_layout, parent, false)
        //here we are passing the view to view holder
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //here we are defining that what will happen to view or its data at the time of setting
        //each item to view
        holder.bindItems(userList[position])
    }

    override fun getItemCount(): Int {
        //this method is giving the size of the list
        return userList.size
    }


    //this method is binding the data on the list
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up on every bind. Each field is overwritten, so a recycled row keeps no
         * stale values.
         */
        fun bindItems(loan: ContributionModel) {
                 Log.v("LLLLLLLLLLLLLL", "$loan")
              val name = itemView.findViewById(R.id.name) as TextView
              val grantsNo = itemView.findViewById(R.id.grantsNo) as TextView
              val grantsATM = itemView.findViewById(R.id.grantsATM) as TextView
              name.text =loan.OP_ARB_NAME
              // The committed and paid-up values are shown through toString exactly as stored,
              // without any number formatting.
              grantsNo.text = loan.OP_COMMITTED.toString()
              grantsATM.text = loan.OP_PAID_UP.toString()
        }

    }
}
