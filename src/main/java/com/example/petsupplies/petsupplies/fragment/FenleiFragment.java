/*
 * Shows a two-pane category browser: a vertical list of top-level categories on the left and a
 * three-column grid of subcategories on the right, each filled by a PSPre request. initData
 * attaches the adapters built in addListener, sizes both panes from the height passed to
 * setViewHeight, and loads the left list. A left tap highlights that row, copies its title into
 * tv_more and loads the grid for it. Later taps open PsGoodsListActivity with the chosen id, under
 * fl2st for a subcategory or fl1st for the current top category, and every click handler reads the
 * shared listBean.
 */
package com.example.petsupplies.petsupplies.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.activity.PsGoodsListActivity;
import com.example.petsupplies.petsupplies.activity.SearchActivity;
import com.example.petsupplies.petsupplies.adapter.FenleiLeftAdapter;
import com.example.petsupplies.petsupplies.adapter.FenleiRightAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseFragment;
import com.example.petsupplies.petsupplies.bean.FenleiLeftListBean;
import com.example.petsupplies.petsupplies.bean.FenleiRightListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.utils.EmptyUtils;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;

public class FenleiFragment extends PsBaseFragment {


    RecyclerView leftlist;
    RecyclerView rightlist;
    LinearLayout llleft;
    LinearLayout llright;
    LinearLayout llcontainer;
    TextView tv_more;
    FenleiLeftAdapter leftAdapter;
    FenleiRightAdapter rightAdapter;
    PSPre pre;
    /**
     * Full height available to the fragment. It stays 0 unless setViewHeight runs before initData,
     * which reads it once.
     */
    private int height;
    /**
     * Last parsed left-list response. It is null until the first load succeeds, so both guards
     * below test it before indexing.
     */
    FenleiLeftListBean listBean;
    FenleiRightListBean rightListBean;
    @Override
    public int setNetErrorId() {
        return -1;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_fenlei;
    }

    @Override
    public void initView(View v) {
        pre=new PSPre();
        llright=(LinearLayout) findView(R.id.llright);
        llleft=(LinearLayout)findView(R.id.llleft);
        llcontainer=(LinearLayout)findView(R.id.llcontainer);
        leftlist=(RecyclerView)findView(R.id.list_fenlei);
        rightlist=(RecyclerView)findView(R.id.list_goods);
        tv_more=(TextView)findView(R.id.tv_more);
    }


    @Override
    public void addListener() {
        super.addListener();
        leftAdapter=new FenleiLeftAdapter(new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position, Object... v) {
                // Highlights the row first, then uses position to index listBean, so the adapter
                // rows must stay in the same order as listBean.getResult().
                leftAdapter.setCurrentTab(position);
                tv_more.setText(listBean.getResult().get(position).getCate_title());
                getRightList(position);
            }
        });
        rightAdapter=new FenleiRightAdapter(new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position, Object... v) {
                // Concatenating with an empty string turns the numeric id into the String extra
                // that PsGoodsListActivity receives.
                String cateid=""+rightAdapter.getItemByPosition(position).getId();
                Bundle bundle=new Bundle();
                bundle.putString("fl2st",cateid);
                gotoActivity(PsGoodsListActivity.class,bundle);
            }
        });
        llcontainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SearchActivity.class);
            }
        });

        findView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until a non-empty left list has loaded, so getCurrentItem is never
                // asked for an item that does not exist.
                if(EmptyUtils.isNotEmpty(listBean)&&EmptyUtils.isNotEmpty(listBean.getResult())) {
                    String id = "" + leftAdapter.getCurrentItem().getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("fl1st", id);
                    gotoActivity(PsGoodsListActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initData(View v) {
        LinearLayoutManager llmLeft=new LinearLayoutManager(getContext());
        leftlist.setLayoutManager(llmLeft);

        // leftAdapter and rightAdapter are created in addListener; if initData ran first, null
        // adapters would be attached here.
        leftlist.setAdapter(leftAdapter);

        GridLayoutManager gllMan=new GridLayoutManager(getContext(),3);
        rightlist.setLayoutManager(gllMan);
        rightlist.setAdapter(rightAdapter);

        ViewGroup.LayoutParams lp1=llleft.getLayoutParams();
        // Each pane gets the full height minus the search bar: a height of 1800 and a bar of 120
        // give 1680. getHeight is 0 before the bar is laid out, and in that case the panes take
        // the whole height.
        lp1.height=height-llcontainer.getHeight();
        llleft.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp2=llright.getLayoutParams();
        lp2.height=height-llcontainer.getHeight();
        llright.setLayoutParams(lp2);
        getLeftList();

    }

    public void getLeftList(){
        showDialog();
        pre.getLeftFenleiList(new BasePre.XCallBack() {
            @Override
            public void onXResponse(String result) {
               listBean= JSONUtils.readValue(result,FenleiLeftListBean.class);
                // An empty result list makes get(0) throw. The catch leaves tv_more unchanged, and
                // the bean is still handed to the adapter.
                try {
                    tv_more.setText(listBean.getResult().get(0).getCate_title());
                }catch (Exception e){

                }
                // Only the left list is filled here; the right grid stays empty until a left row
                // is tapped.
                leftAdapter.setListBean(listBean);
                dismissDialog();
            }

            @Override
            public void onXFailed() {
                dismissDialog();
            }
        });
    }

    public void getRightList(int position){
        if(EmptyUtils.isEmpty(listBean)||EmptyUtils.isEmpty(listBean.getResult())){
            return;
        }
        // position is used as an index into the loaded list, so a value past its end would throw
        // IndexOutOfBoundsException.
        String categoryId=""+listBean.getResult().get(position).getId();
        showDialog();
        pre.getRightFenleiList(categoryId, new BasePre.XCallBack() {
            @Override
            public void onXResponse(String result) {
                rightListBean=JSONUtils.readValue(result,FenleiRightListBean.class);
                rightAdapter.setListBean(rightListBean);
                dismissDialog();
            }

            @Override
            public void onXFailed() {
                dismissDialog();
            }
        });
    }

    /**
     * Only stores the value. Call it before initData, because the pane sizes are computed there
     * and not updated later.
     */
    public void setViewHeight(int height){
        this.height=height;
    }



}
