/*
 * Shows category names as selectable buttons, highlights one at a time, and reports the index of
 * the tapped row. addListData replaces the names and moves the highlight back to the first one. A
 * tap moves selectIndex, redraws every row, and then calls the listener.
 */
package com.belvenor.zjzzp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.databinding.HomeSizeTypeCellBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页尺码分类的选择列表
 */
public class HomeKindAdapter extends RecyclerView.Adapter<HomeKindAdapter.HomeSizeTypeListVH> {
    /**
     * This is called on every tap without a null check, so it must be set before any row can be
     * tapped.
     */
    private ItemClickListener itemClickListener;
    List<String> stringList = new ArrayList<>();
    /**
     * Position of the highlighted name; it is 0 after each addListData, even when the list is
     * empty.
     */
    private int selectIndex = 0;

    public interface  ItemClickListener{
        void onItemClick(int typeIndex);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addListData(ArrayList<String> typeItems){
        //默认选择第一项
        selectIndex = 0;
        this.stringList.clear();
        this.stringList.addAll(typeItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeSizeTypeListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeSizeTypeCellBinding itemBinding = HomeSizeTypeCellBinding
                .inflate(LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
        return new HomeSizeTypeListVH(itemBinding.getRoot(), itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSizeTypeListVH holder, int position) {
        // The position is captured at bind time and serves both as the highlight test and as the
        // index the tap reports.
        int positionIndex = holder.getAdapterPosition();
        holder.binding.homeKindCellBtn.setText(stringList.get(positionIndex));
        //判断是否选中状态
        holder.binding.homeKindCellBtn.setSelected(selectIndex == positionIndex);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex = positionIndex;
                // Every row is redrawn because the previously highlighted row also needs
                // setSelected(false); moving from 0 to 2, for example, changes both rows 0 and 2.
                notifyDataSetChanged();
                itemClickListener.onItemClick(positionIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    class HomeSizeTypeListVH extends RecyclerView.ViewHolder{
        HomeSizeTypeCellBinding binding;
        public HomeSizeTypeListVH(@NonNull View itemView, @NonNull HomeSizeTypeCellBinding dataBinding) {
            super(itemView);
            this.binding = dataBinding;
        }
    }
}
