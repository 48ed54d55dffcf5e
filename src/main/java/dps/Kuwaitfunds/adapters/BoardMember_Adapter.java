/*
 * Adapts a list of BoardMember objects to a RecyclerView. Each row inflates the boardmember layout
 * and shows the member's name and role. The adapter keeps the list by reference, so the list's
 * size and contents at bind time decide what the rows show.
 */
package dps.Kuwaitfunds.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dps.Kuwaitfunds.R;
import dps.Kuwaitfunds.models.BoardMember;

import java.util.List;

public class BoardMember_Adapter extends RecyclerView.Adapter<BoardMember_Adapter.Viewholder> {
    private Context context;
    private List<BoardMember> myNoti;

    public BoardMember_Adapter(Context ctx, List<BoardMember> myNoti) {
        this.context = ctx;
        this.myNoti = myNoti;

    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.boardmember, viewGroup, false);
        return new Viewholder(view);

    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, final int i) {
        // Position i indexes the list directly. This only stays valid while the list isn't changed
        // without notifying the adapter.
        viewholder.name.setText(myNoti.get(i).getTB_NAME());
        viewholder.role.setText(myNoti.get(i).getTB_ROLE());
    }

    @Override
    public int getItemCount() {
        return myNoti.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView name, role;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            role = itemView.findViewById(R.id.role);

        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id. This only has an effect when stable ids are enabled
        // on the adapter.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position. onCreateViewHolder ignores the type and inflates one
        // layout for all rows.
        return position;
    }
}
