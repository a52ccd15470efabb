/*
 * Hosts the three-tab main screen: a ViewPager2 shows home, news and mine fragments, and tapping a
 * bottom tab switches the page and highlights that tab's title and icon. BaseActivity's onCreate
 * drives setup, so initView builds the binding, fragment list and adapter before initClick wires
 * tab listeners that use that binding. From creation until onDestroy the activity also observes
 * the shared MyObservable, and a PrePayActivity notification sends it back to the home tab.
 */
package com.belvenor.zjzzp;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.belvenor.zjzzp.base.BaseActivity;
import com.belvenor.zjzzp.databinding.AActivityMainBinding;
import com.belvenor.zjzzp.ui.home.AHomeFragment;
import com.belvenor.zjzzp.ui.mine.AMineFragment;
import com.belvenor.zjzzp.ui.news.NewsFragment;
import com.belvenor.zjzzp.utils.AppRunData;
import com.belvenor.zjzzp.utils.MyObservable;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class MainActivity extends BaseActivity implements Observer {
    AActivityMainBinding binding;
    ViewPager2 pageView;
    private static final String Fragment_TAG = "fragment";
    /**
     * A fragment's index in this list is its page position, so it must match the title and icon
     * lists and the *_FRAGMENT constants.
     */
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    ArrayList<TextView> textViewArrayList = new ArrayList<>();
    ArrayList<ImageView> iconViewArrayList = new ArrayList<>();
    ArrayList<View> lineViewArrayList = new ArrayList<>();
    private static final int HOME_FRAGMENT = 0;
    private static final int NEWS_FRAGMENT = 1;
    private static final int MINE_FRAGMENT = 2;
    private int mCurrentIndex = HOME_FRAGMENT;

    @Override
    protected void initView() {
        // Registered first and removed again in onDestroy, so the shared observable stops
        // notifying this activity once it is destroyed.
        MyObservable.getInstance().addObserver(this);
        try {
            // Reads the CHANNEL entry from the manifest meta-data only to log it; a failed package
            // lookup is caught and printed.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            String channel = (String) bundle.get("CHANNEL");
            Log.e("zlz",("str："+channel));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        AppRunData.getPhoneMode();

        binding = AActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        fragmentArrayList.add(new AHomeFragment());
        fragmentArrayList.add(new NewsFragment());
        fragmentArrayList.add(new AMineFragment());

        textViewArrayList.add(binding.mHomeTabTitle);
        textViewArrayList.add(binding.mOrderTabTitle);
        textViewArrayList.add(binding.mMineTabTitle);

        iconViewArrayList.add(binding.mHomeIcon);
        iconViewArrayList.add(binding.mOrderIcon);
        iconViewArrayList.add(binding.mMineIcon);

        pageView = binding.mainPageView;
        // 禁用滑动切换
        pageView.setUserInputEnabled(false);
        // The adapter hands out the prebuilt fragments by position, so the page count always
        // equals the fragment list size.
        pageView.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragmentArrayList.get(position);
            }

            @Override
            public int getItemCount() {
                return fragmentArrayList.size();
            }
        });
        // Start on the home tab so exactly one tab shows as selected.
        setSelectIndex(HOME_FRAGMENT);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyObservable.getInstance().deleteObserver(this);
    }

    @Override
    protected void initClick() {
        binding.mHomeTab.setOnClickListener(view -> {
            setSelectIndex(HOME_FRAGMENT);
        });

        binding.mOrderTab.setOnClickListener(view -> {
            setSelectIndex(NEWS_FRAGMENT);
        });

        binding.mMineTab.setOnClickListener(view -> {
            setSelectIndex(MINE_FRAGMENT);
        });
    }

    /**
     * Jumps without animation, then marks only the matching title and icon selected; for example,
     * i = 1 selects the news pair and clears home and mine.
     */
    private void setSelectIndex(int i) {
        pageView.setCurrentItem(i,false);
        for (int j = 0; j < textViewArrayList.size(); j++) {
            textViewArrayList.get(j).setSelected(i == j);
            iconViewArrayList.get(j).setSelected(i == j);
        }
    }

    /**
     * The tag is not consulted; any call returns to the home tab.
     */
    public void reloadPageIndex(String tag) {
        setSelectIndex(HOME_FRAGMENT);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the exact string PrePayActivity triggers the return to home; other notifications
        // are ignored.
        if (!TextUtils.isEmpty(arg.toString()) && arg.toString().equals("PrePayActivity")) {
            reloadPageIndex("PrePayActivity");
        }
    }
}
