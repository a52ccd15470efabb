/*
 * Builds the home screen as a fixed list of four rows: a banner, three hot-size places, a
 * horizontal strip of size categories, and a two-column grid of the goods in the chosen category.
 * typeItems fixes the rows and their order, and each row's view type is the type constant stored
 * at its position. Each of the three setters replaces its data and refreshes only the rows that
 * use it. Tapping the category strip writes sizeTypeSelect and refreshes the grid row, which then
 * reads selectSizeItems at that index. Row taps and the hot-size buttons start activities through
 * mContext.
 */
package com.belvenor.zjzzp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvenor.zjzzp.R;
import com.belvenor.zjzzp.bean.BannerBean;
import com.belvenor.zjzzp.bean.CategoryBean;
import com.belvenor.zjzzp.bean.GoodsBean;
import com.belvenor.zjzzp.bean.TypeModel;
import com.belvenor.zjzzp.databinding.HomeHeadCellBinding;
import com.belvenor.zjzzp.databinding.HomeHotsizeCellBinding;
import com.belvenor.zjzzp.databinding.HomeSizeListViewBinding;
import com.belvenor.zjzzp.ui.activity.SelectMediaActivity;
import com.belvenor.zjzzp.ui.activity.SizeListActivity;
import com.belvenor.zjzzp.ui.activity.WebViewActivity;
import com.belvenor.zjzzp.utils.AppGlobals;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private ArrayList<Integer> typeItems = new ArrayList<>();               // 列表类型集合
    private ArrayList<BannerBean.DataBean> bannerItems = new ArrayList<>(); //首页顶部广告
    private ArrayList<GoodsBean> hotSizeItems = new ArrayList<>();          // 首页热门尺码
    private ArrayList<CategoryBean> selectSizeItems = new ArrayList<>();    //首页选择的尺码集合
    private int sizeTypeSelect = 0;                                         //尺码类型选择状态，记住位置

    public HomeAdapter(Context mContext){
        this.mContext = mContext;
        // The order added here fixes each row's position: banner 0, hot sizes 1, categories 2,
        // grid 3.
        typeItems.add(TypeModel.HOME_BANNER);
        typeItems.add(TypeModel.HOME_HOT_SIZE);
        typeItems.add(TypeModel.HOME_SIZE_KIND);
        typeItems.add(TypeModel.HOME_SIZE_LIST);
    }

    //插入顶部广告数据
    public void setBannerData(List<BannerBean.DataBean> bannerBeans){
        bannerItems.clear();
        bannerItems.addAll(bannerBeans);
        // The type constant is passed as a position, so this refreshes the banner row only while
        // HOME_BANNER equals its index 0 in typeItems; the same holds for every notifyItemChanged
        // call below.
        notifyItemChanged(TypeModel.HOME_BANNER);
    }

    //插入热门尺码数据
    public void setHotSizeData(List<GoodsBean> hotSizeBeans){
        hotSizeItems.clear();
        hotSizeItems.addAll(hotSizeBeans);
        notifyItemChanged(TypeModel.HOME_HOT_SIZE);
    }

    //插入尺码列表选择数据
    public void addDefaultSelectSizeItems( List<CategoryBean> beanList){
        //默认选中第一个
        sizeTypeSelect = 0;
        // sizeTypeSelect is reset before the refresh so the grid index stays inside the new list,
        // which may be shorter than the old one.
        selectSizeItems.clear();
        selectSizeItems.addAll(beanList);
        notifyItemChanged(TypeModel.HOME_SIZE_KIND);
        notifyItemChanged(TypeModel.HOME_SIZE_LIST);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each view type gets its own holder class, and onBindViewHolder casts to the same
        // classes, so the two switches must stay in step.
        switch (viewType){
            case TypeModel.HOME_BANNER: //首页顶部席位
                HomeHeadCellBinding headBinding = HomeHeadCellBinding.inflate(inflater,parent,false);
                viewHolder = new HomeHeaderVH(headBinding.getRoot(), headBinding);
                break;
            case TypeModel.HOME_HOT_SIZE: //热门尺码
                HomeHotsizeCellBinding hotSizeBinding = HomeHotsizeCellBinding.inflate(inflater,parent,false);
                viewHolder = new HomeHotSizeVH(hotSizeBinding.getRoot(), hotSizeBinding);
                break;
            case TypeModel.HOME_SIZE_KIND: //尺码类型选择
                View cellView = inflater.inflate(R.layout.home_kind_list_view,parent,false);
                viewHolder = new HomeSizeTypeVH(cellView);
                break;
            case TypeModel.HOME_SIZE_LIST: //尺码

                HomeSizeListViewBinding sizeListBinding = HomeSizeListViewBinding.inflate(inflater,parent,false);
                viewHolder = new HomeSizeListViewVH(sizeListBinding.getRoot(), sizeListBinding);
                break;
        }
        return  viewHolder;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are looked up by their type, so each case casts to the holder created for that same
        // type.
        int type = typeItems.get(position);
        switch (type){
            case TypeModel.HOME_BANNER: // 轮播图
                // With no data yet, the row stays as inflated; the matching setter refreshes it
                // once data arrives.
                if (bannerItems.size() > 0){
                    ((HomeHeaderVH)holder).setDataModel(bannerItems.get(0));
                }
                break;
            case TypeModel.HOME_HOT_SIZE: // 热门尺码
                // setDataModel fills as many of the three places as there are items.
                if (hotSizeItems.size() > 0){
                    ((HomeHotSizeVH)holder).setDataModel(hotSizeItems);
                }
                break;
            case TypeModel.HOME_SIZE_KIND: // 尺码类型
                if(selectSizeItems.size() > 0){
                    ((HomeSizeTypeVH)holder).setModel();
                }
                break;
            case TypeModel.HOME_SIZE_LIST: // 尺码列表
                //根据上面记录的尺码类型选择状态查询需要更新的数据
                if(selectSizeItems.size() > 0){
                    // sizeTypeSelect is set by the strip, or reset to 0 by
                    // addDefaultSelectSizeItems; tapping the third name, for example, sets 2, so
                    // this binds selectSizeItems.get(2).getList().
                    CategoryBean category = selectSizeItems.get(sizeTypeSelect);
                    ((HomeSizeListViewVH)holder).setModel(category.getList());
                }
                break;
        }
        // A listener is set on every row, but only the banner row acts on it: it opens the first
        // banner item's jump_url in WebViewActivity with an empty title, and an empty or null url
        // does nothing.
        holder.itemView.setOnClickListener((view)->{
            // 轮播图点击跳转
            if(type == TypeModel.HOME_BANNER && bannerItems.size() > 0){
                String jump_url = bannerItems.get(0).getJump_url();
                if(!TextUtils.isEmpty(jump_url)){
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title","");
                    intent.putExtra("web_url",jump_url);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return typeItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type constant serves as the view type, so each row is built by its own holder
        // class.
        return typeItems.get(position);
    }

    // 首页顶部轮播图
    class HomeHeaderVH extends RecyclerView.ViewHolder{
        HomeHeadCellBinding binding;
        public HomeHeaderVH(@NonNull View itemView, @NonNull HomeHeadCellBinding dataBinding) {
            super(itemView);
            this.binding = dataBinding;
        }

        public void setDataModel(BannerBean.DataBean bean){
            // Only the first banner item is shown, and with an empty image path the view keeps
            // whatever image it already had. Glide is given the application, so the load is tied
            // to the application's lifecycle rather than an activity's.
            if(!TextUtils.isEmpty(bean.getImg_path())){
                Glide.with(AppGlobals.getApplication())
                        .load(bean.getImg_path())
                        .centerInside()
                        .into(binding.homeHeader);
            }
        }
    }

    // 首页热门尺码
    class HomeHotSizeVH extends BaseAbsViewHolder<ArrayList<GoodsBean>>{
        HomeHotsizeCellBinding binding;
        public HomeHotSizeVH(@NonNull View itemView,@NonNull HomeHotsizeCellBinding dataBinding) {
            super(itemView);
            this.binding = dataBinding;
            //跳转到全部尺码页面
            binding.addCamera.setOnClickListener((view)->{
                Intent intent = new Intent(mContext, SizeListActivity.class);
                mContext.startActivity(intent);
            });
            //跳转到左边的详情页面
            binding.layoutLeftView.setOnClickListener((view)->{
                // The buttons read hotSizeItems when clicked, so they open whatever sits at that
                // index after the latest setHotSizeData: 0 is left, 1 center, 2 right. A place with
                // no item opens nothing.
                if (hotSizeItems.size() < 1) return;
                GoodsBean goodsBean = hotSizeItems.get(0);
                Intent intent = new Intent(mContext, SelectMediaActivity.class);
                intent.putExtra("GoodsBean",goodsBean);
                mContext.startActivity(intent);
            });
            //跳转到中间的详情页面
            binding.layoutCenterView.setOnClickListener((view)->{
                if (hotSizeItems.size() < 2) return;
                GoodsBean goodsBean = hotSizeItems.get(1);
                Intent intent = new Intent(mContext, SelectMediaActivity.class);
                intent.putExtra("GoodsBean",goodsBean);
                mContext.startActivity(intent);
            });
            //跳转到右边的详情页面
            binding.layoutRightView.setOnClickListener((view)->{
                if (hotSizeItems.size() < 3) return;
                GoodsBean goodsBean = hotSizeItems.get(2);
                Intent intent = new Intent(mContext, SelectMediaActivity.class);
                intent.putExtra("GoodsBean",goodsBean);
                mContext.startActivity(intent);
            });
        }

        @Override
        public void setDataModel(ArrayList<GoodsBean> data) {
            // Index 0 is read without a check, so at least one item is required, which
            // onBindViewHolder ensures by testing size > 0. Places past the end of the list keep
            // text from an earlier bind; with two items, for example, the right place keeps its
            // old text.
            GoodsBean leftBean = data.get(0);
            binding.leftName.setText(leftBean.getGoods_name());
            binding.leftSize.setText(leftBean.getPunch_size());
            if (data.size() < 2) return;
            GoodsBean centerBean = data.get(1);
            binding.centerName.setText(centerBean.getGoods_name());
            binding.centerSize.setText(centerBean.getPunch_size());
            if (data.size() < 3) return;
            GoodsBean rightBean = data.get(2);
            binding.rightName.setText(rightBean.getGoods_name());
            binding.rightSize.setText(rightBean.getPunch_size());
        }
    }

    //首页尺码类型选择列表
    class HomeSizeTypeVH extends RecyclerView.ViewHolder{
        RecyclerView kindView;
        HomeKindAdapter listAdapter;

        public HomeSizeTypeVH(@NonNull View itemView) {
            super(itemView);
            kindView = itemView.findViewById(R.id.kind_list_View);
            // A horizontal, non-reversed strip of category names.
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppGlobals.getApplication(),
                    LinearLayoutManager.HORIZONTAL,false);
            kindView.setLayoutManager(layoutManager);
            //设置适配器
            listAdapter = new HomeKindAdapter();
            kindView.setAdapter(listAdapter);
            //点击后记住选择的类型并刷新尺码列表
            listAdapter.setItemClickListener((index)->{
                sizeTypeSelect = index;
                notifyItemChanged(TypeModel.HOME_SIZE_LIST);
            });
        }

        /**
         * Rebuilds the names from selectSizeItems on every bind; HomeKindAdapter.addListData then
         * moves its highlight back to the first name.
         */
        public void setModel(){
            //更新尺码类型名称列表
            ArrayList<String> typeNames = new ArrayList<>();
            selectSizeItems.forEach(bean-> typeNames.add(bean.getType_name()));
            listAdapter.addListData(typeNames);
        }
    }

    //首页尺码列表
    class HomeSizeListViewVH extends RecyclerView.ViewHolder {
        HomeSizeListViewBinding binding;
        HomeSizeListAdapter sizeListAdapter;

        public HomeSizeListViewVH(@NonNull View itemView, @NonNull HomeSizeListViewBinding dataBinding) {
            super(itemView);
            this.binding = dataBinding;
            // Two columns, laid out top to bottom, not reversed.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2,
                    GridLayoutManager.VERTICAL,
                    false);
            binding.sizeListView.setLayoutManager(gridLayoutManager);
            sizeListAdapter = new HomeSizeListAdapter();
            sizeListAdapter.setMContext(mContext);
            binding.sizeListView.setAdapter(sizeListAdapter);
        }

        /**
         * Passes the goods of the category chosen by sizeTypeSelect to the grid adapter.
         */
        public void setModel(List<GoodsBean> data){
            sizeListAdapter.setNewInstance(data);
        }
    }
}
