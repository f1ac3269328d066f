/*
 * Builds the home screen: a ViewPager of HomeVAdapter pages under a sliding tab strip, a header
 * label, and a badge showing a count fetched through PSPre. The tab titles and the header label
 * depend on UserData.getType(). initView sets up the tabs, fetches the badge count once and clears
 * first; after that, every onResume fetches the count again. Taps on the header label, the search
 * area and the message area start other activities.
 */
package com.example.petsupplies.petsupplies.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.activity.SearchActivity;
import com.example.petsupplies.petsupplies.activity.SelectPetActivity;
import com.example.petsupplies.petsupplies.activity.SystemMsgActivity;
import com.example.petsupplies.petsupplies.adapter.HomeVAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseFragment;
import com.example.petsupplies.petsupplies.bean.DotBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.flyco.tablayout.SlidingTabLayout;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;

import q.rorbin.badgeview.QBadgeView;

public class HomeFragment extends PsBaseFragment {


    ViewPager viewpager;
    private SlidingTabLayout mTabLayout;
    HomeVAdapter adapter;
    PSPre psPre;
    TextView dotView;
    QBadgeView qBadgeView;
    /**
     * Stays true until initView has done its own fetch, which keeps onResume from fetching before
     * psPre and the badge exist.
     */
    boolean first=true;
    @Override
    public int setNetErrorId() {
        return -1;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View v) {
        psPre=new PSPre();
        TextView tv_pet=(TextView) findView(R.id.tv_pet);
        // Starts empty, so a type other than "0" or "1" gives the tab strip no titles and leaves
        // tv_pet's text as the layout set it.
        String[] mTitles=new String[]{};
        switch (UserData.getType()){
            case "0":
                tv_pet.setText("狗站");
                mTitles= new String[]{"首页","狗粮","零食","玩具","出行","医疗保健"};
                break;
            case "1":
                tv_pet.setText("猫站");
                mTitles= new String[]{"首页","猫粮","零食","玩具","出行","医疗保健"};
                break;
        }
        viewpager=(ViewPager) findView(R.id.viewpager);

        mTabLayout =(SlidingTabLayout) findView(R.id.tl);

        adapter=new HomeVAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        // setViewPager pairs titles with pages by index, so the title count must match the number
        // of pages HomeVAdapter supplies.
        mTabLayout.setViewPager(viewpager, mTitles);
        tv_pet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SelectPetActivity.class);
                // Finishing drops the host activity from the back stack, so Back from
                // SelectPetActivity does not return here.
                getActivity().finish();
            }
        });
        dotView=(TextView)findView(R.id.dotview);
        qBadgeView=new QBadgeView(getActivity());
        qBadgeView.setBadgeTextSize(8,true);
        getDot();
        first=false;
    }

    @Override
    public void addListener() {
        super.addListener();
        view.findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SearchActivity.class);
            }
        });
        view.findViewById(R.id.fl_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SystemMsgActivity.class);
            }
        });


    }

    @Override
    public void initData(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if(!first) {
            getDot();
        }
    }

    public void getDot(){
        psPre.getHomeDotNum(new BasePre.XCallBack() {
            @Override
            public void onXResponse(String result) {
                DotBean dotBean= JSONUtils.readValue(result,DotBean.class);
                // bindTarget is called on each response with the same dotView, and the new number
                // replaces the previous one. onXFailed leaves the last shown badge as it is.
                qBadgeView.bindTarget(dotView).setBadgeNumber(dotBean.getNum());
            }

            @Override
            public void onXFailed() {

            }
        });
    }
}
