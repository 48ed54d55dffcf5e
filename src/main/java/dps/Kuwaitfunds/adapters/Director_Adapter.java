/*
 * Binds a list of BoardMember objects to RecyclerView rows built from the director layout. Each
 * row gets a name, a role and a picture loaded by Glide. It follows the same pattern as
 * BoardMember_Adapter, but adds the image view and keeps the Context so Glide can use it.
 */
package dps.Kuwaitfunds.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dps.Kuwaitfunds.R;
import dps.Kuwaitfunds.models.BoardMember;

import java.util.List;

public class Director_Adapter extends RecyclerView.Adapter<Director_Adapter.Viewholder> {
    /**
     * Given to Glide, so image requests are tied to this context's lifecycle.
     */
    private Context context;
    private List<BoardMember> myNoti;

    public Director_Adapter(Context ctx, List<BoardMember> myNoti) {
        this.context = ctx;
        this.myNoti = myNoti;

    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.director, viewGroup, false);
        return new Viewholder(view);

    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, final int i) {
        // The name is padded with one space on each side before it is shown.
        viewholder.name.setText(" "+myNoti.get(i).getTB_NAME()+" ");
        viewholder.role.setText(myNoti.get(i).getTB_ROLE());
        // The logo_white drawable shows until TB_IMAGE finishes loading. Glide loads off the main
        // thread and then sets the result into this row's image view.
        Glide.with(context)
                .load(myNoti.get(i).getTB_IMAGE())
                .placeholder(R.drawable.logo_white)
                .into(viewholder.imageViewDir);


    }

    @Override
    public int getItemCount() {
        return myNoti.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView name, role;
        ImageView imageViewDir;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            role = itemView.findViewById(R.id.role);
            imageViewDir = itemView.findViewById(R.id.imageViewDir);

        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, the same as in BoardMember_Adapter.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // One view type per position, so a holder is never shared between two positions.
        return position;
    }
}
