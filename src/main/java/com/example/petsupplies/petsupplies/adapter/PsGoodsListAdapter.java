/*
 * Shows a fixed ten rows of the item_homev2 layout in a RecyclerView and reports a tap on any row
 * to the RecyclerItemClickListener. getItemViewType returns the position, so each row has its own
 * view type and its holder is created for that one position. Its click listener can then report
 * that position, as viewType, together with an empty string.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.viewholder.HomeV2Viewholder;

public class PsGoodsListAdapter extends RecyclerView.Adapter<HomeV2Viewholder> {
    RecyclerItemClickListener listener;

    public PsGoodsListAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HomeV2Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listener is attached here, once for each created view, because
        // onBindViewHolder sets nothing.
        View convertview = View.inflate(parent.getContext(), R.layout.item_homev2, null);
        convertview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecyclerItemClick(viewType, "");
                }
            }
        });
        return new HomeV2Viewholder(convertview);
    }

    // the view type is the position, so onCreateViewHolder knows which item was clicked
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(HomeV2Viewholder holder, int position) {


    }

    @Override
    public int getItemCount() {
        return 10;
    }


}
