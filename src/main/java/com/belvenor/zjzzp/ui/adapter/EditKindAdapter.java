/*
 * Shows a list of EditBean items and reports row taps through OnItemClickListener. Each row shows
 * an icon with either a colour swatch or a title, and a selection indicator. Callers replace the
 * whole list through addAdapterData. The adapter never changes a bean's selection itself, so the
 * indicator only moves when the beans' flags change and the rows are rebound, for example by
 * calling addAdapterData again.
 */
package com.belvenor.zjzzp.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.bean.EditBean;

import java.util.ArrayList;

public class EditKindAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        public void onItemClick(EditBean item);
    }

    /**
     * Optional; while it is null, taps do nothing.
     */
    OnItemClickListener onItemClickListener;
    ArrayList<EditBean> arrayList = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Copies the given items into the adapter's own list, then redraws every row because no finer
     * change notice is sent.
     */
    public void addAdapterData(ArrayList<EditBean> data) {
        this.arrayList.clear();
        this.arrayList.addAll(data);
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new EditListCellVH(layoutInflater.inflate(R.layout.edit_meifu_cell,parent,false));
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EditListCellVH cellVH = (EditListCellVH)holder;
        EditBean editBean = arrayList.get(position);
        cellVH.bindData(editBean);
        // This is set on every bind, so a recycled row never keeps the indicator of the item it
        // showed before.
        holder.itemView.findViewById(R.id.ivIsSelect)
                .setVisibility(editBean.isSelect() ? View.VISIBLE : View.GONE);
        // The position is captured at bind time, but the item is looked up again when the tap
        // happens, so the listener gets whatever sits at that index then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null)
                    onItemClickListener.onItemClick(arrayList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class EditListCellVH extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;
        public EditListCellVH(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.edit_cell_icon);
            titleView = itemView.findViewById(R.id.edit_cell_title);
        }

        public void bindData(EditBean bean) {
            iconView.setImageResource(bean.getIconId());

            // A tag starting with # is read as a colour string, such as #FF0000 for red, and
            // painted behind the icon while the title is hidden; Color.parseColor throws
            // IllegalArgumentException if the string is not a valid colour.
            if(bean.getTag().startsWith("#")) {
                iconView.setBackgroundColor(Color.parseColor(bean.getTag()));
                titleView.setVisibility(View.GONE);
            }else {
                // Transparent, clearing a colour left behind by a recycled row.
                iconView.setBackgroundColor(Color.TRANSPARENT);
                titleView.setText(bean.getTitle());
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }
}
