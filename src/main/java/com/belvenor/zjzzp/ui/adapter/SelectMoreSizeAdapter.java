/*
 * Rows show the goods' name, a size line and a check icon drawn from isSelect. The adapter
 * registers itself as its click listener. A tap flips isSelect on the data item itself and redraws
 * only that row, so whoever holds the list can read the selection straight from the GoodsBean
 * objects. The tapped goods is then passed on to OnItemSelectListener.
 */
package com.belvenor.zjzzp.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.bean.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Multi-select list of sizes. A tap toggles the goods' isSelect and reports the goods.
 */
public class SelectMoreSizeAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder>
        implements OnItemClickListener {

    private Context mContext;
    private OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void selectBlock(GoodsBean goodsBean);
    }

    public SelectMoreSizeAdapter() {
        super(R.layout.item_select_more_size);
        // Self-registration routes every row tap to onItemClick below, so no outside wiring is
        // needed.
        setOnItemClickListener(this);
    }

    public void setMContext(Context context) {
        this.mContext = context;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsBean item) {
        // The print size becomes "" when null. The price follows after two spaces only when money
        // is non-null: punch_size "25x35" with money "10" gives the caption plus " 25x35mm  ¥10",
        // and with money null the line ends at "mm".
        String size = "冲印尺寸 " + (item.getPunch_size() == null ? "" : item.getPunch_size()) + "mm";
        if (item.getMoney() != null) {
            size += "  ¥" + item.getMoney();
        }
        holder.setText(R.id.tvTitle, item.getGoods_name());
        holder.setText(R.id.tvSize, size);
        holder.setImageResource(R.id.ivIsSelect,
                item.isSelect() ? R.drawable.ic_logistice_check_on : R.drawable.ic_logistice_check_off);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        GoodsBean item = getData().get(position);
        // Toggling the shared bean means the redraw and the listener both see the new state.
        item.setSelect(!item.isSelect());
        // position excludes headers; the row's adapter position includes them
        notifyItemChanged(position + getHeaderLayoutCount());
        // The listener is optional. It gets the item after the toggle, so isSelect already holds
        // the new value.
        if (onItemSelectListener != null) {
            onItemSelectListener.selectBlock(item);
        }
    }
}
