/*
 * Lists goods for one timed session chosen from a horizontal strip of sessions. initData fetches
 * the session list once, picks the first session whose zt is 1, stores its id and zt in the id and
 * status fields, and loads page 1 of that session's goods. Tapping another session in the strip
 * replaces id and status and reloads. Goods pages come back through this activity's own
 * onXResponse, where the page field decides whether to replace or append the adapter's data.
 * status is read again on every goods tap to decide whether details may open.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.MiaoshaAdapter;
import com.example.petsupplies.petsupplies.adapter.MiaoshaTimeAdapter;
import com.dalvirex.baseproject.utils.AlertDialogUtils;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.GoodsSpecialListBean;
import com.example.petsupplies.petsupplies.bean.MiaoshaGoodsListBean;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.utils.EmptyUtils;
import com.example.petsupplies.petsupplies.view.HorizontalListView;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class MiaoshaListActivity extends PsBaseActivity implements RecyclerItemClickListener, BasePre.XCallBack {

    private XRecyclerView xrecyclerview;
    private MiaoshaAdapter adapter;
    /**
     * Page last requested. getData resets it to 1 and getMoreData increments it before each
     * request, so onXResponse can read it to tell a fresh list from an appended one.
     */
    int page=1;
    /**
     * Session id sent with every goods request. It stays -1 until initData finds a running session
     * or the user taps one.
     */
    int id=-1;
    /**
     * zt of the selected session. 0 and 2 block goods taps with a toast, while any other value,
     * including the initial -1, lets the tap open details.
     */
    int status=-1;

    HorizontalListView horizontalListView;

    MiaoshaTimeAdapter miaoshaTimeAdapter;

    PSPre pre;

    /**
     * Session list kept from initData, so strip clicks can read each session's zt by the same
     * index the strip adapter was filled from.
     */
    GoodsSpecialListBean baseBean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_miaosha_list;
    }

    @Override
    public void initView() {
        setTitletv("限时抢购");
        pre=new PSPre();
        initXRecycler();

        horizontalListView= (HorizontalListView) findViewById(R.id.horizontalListView);
        miaoshaTimeAdapter=new MiaoshaTimeAdapter();
        horizontalListView.setAdapter(miaoshaTimeAdapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks the tapped strip position, then takes id from the strip adapter and zt
                // from baseBean at the same index i before reloading page 1.
                miaoshaTimeAdapter.setCurrentRefresh(i);
                 id=miaoshaTimeAdapter.getCurrentId(i);
                 status=baseBean.getResult().getHour().get(i).getZt();

                getData();
            }
        });
    }

    @Override
    public void initData() {
        // Fetches the session list once with page 1 and the Goods_qianggou type. The anonymous
        // callback keeps this response apart from the goods pages handled by onXResponse.
        pre.getSpecialGoodsList(1, PSPre.Goods_qianggou, new BasePre.XCallBack() {
            @Override
            public void onXResponse(String s) {
                baseBean = JSONUtils.readValue(s, GoodsSpecialListBean.class);

                List<GoodsSpecialListBean.ResultBean.HourBean> hour=baseBean.getResult().getHour();
                // A missing or empty session list shows a dialog whose confirm button finishes the
                // activity, and no goods request is made.
                if (hour==null||hour.size()==0){

                    AlertDialogUtils.showDialog("提醒", "当前没有秒杀活动", "确定" ,
                            MiaoshaListActivity.this, new AlertDialogUtils.DialogListener() {
                            @Override
                            public void Dialogok() {
                                finish();
                            }

                            @Override
                            public void Dialogcancel() {

                            }
                        });


                    return;
                }


                int current=-1;
                // Takes the first session with zt 1. For example, zt values [0, 1, 2] give current
                // 1 and the id of that second session.
                for (int i = 0; i <hour.size() ; i++) {
                    if (hour.get(i).getZt()==1){
                        //正在进行的场次
                        current=i;
                        id=hour.get(i).getId();
                        break;
                    }
                }
                // With no session at zt 1, the strip gets no data and no goods are loaded.
                if (current==-1){
                    return;
                }
                miaoshaTimeAdapter.setCurrent(current);
                miaoshaTimeAdapter.setDatas(baseBean.getResult().getHour());

                if (EmptyUtils.isNotEmpty(baseBean.getResult().getHour())){
                     // current is a valid index found by the loop above, so status becomes that
                     // session's zt, which is 1, before the first goods load.
                     if (baseBean.getResult().getHour().size()>current){
                        status=baseBean.getResult().getHour().get(current).getZt();
                        getData();
                     }
                }
            }

            @Override
            public void onXFailed() {

            }
        });

    }

    public void initXRecycler(){
        xrecyclerview= (XRecyclerView) findViewById(R.id.xrecyclerview);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(layoutManager);
        adapter=new MiaoshaAdapter(this);
        xrecyclerview.setAdapter(adapter);
        // Pull-to-refresh reloads page 1 of the session in id, and load-more asks for the next
        // page of the same session.
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新
                getData();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                getMoreData();
            }
        });
    }

    @Override
    public void onRecyclerItemClick(int position, Object... objs) {

        if (status==0){
            showToast("该秒杀活动已结束");
            return;
        }
        if (status==2){
            showToast("该秒杀活动尚未开始，请耐心等待");
            return;
        }
        Bundle bundle=new Bundle();
        bundle.putInt("flag",NewGoodsDetailActivity.TAG_NORMAL);
        bundle.putInt("goodsid", adapter.getItemIdByPosition(position));
        gotoActivity(NewGoodsDetailActivity.class,bundle);
    }

    /**
     * Resets to page 1 and requests the goods of session id. The loading dialog stays up until
     * onXResponse or onXFailed dismisses it.
     */
    public void getData(){
        page=1;
        showDialog();
        pre.getMiaoshaGoodsList(id,page,MiaoshaListActivity.this);
    }

    /**
     * Increments page before requesting. onXResponse or onXFailed steps it back when nothing is
     * added or the request fails.
     */
    public void getMoreData(){
        page++;
        showDialog();
        pre.getMiaoshaGoodsList(id,page,MiaoshaListActivity.this);
    }

    @Override
    public void onXResponse(String s) {
         MiaoshaGoodsListBean listBean= JSONUtils.readValue(s,MiaoshaGoodsListBean.class);
        // Page 1 replaces the list and later pages append. When addData reports 0 new items, page
        // is stepped back, so an empty page 3 leaves page at 2 and the next load-more asks for 3
        // again.
        if (page==1){
            adapter.setData(listBean,status);
        }else{
            int number=adapter.addData(listBean,status);
            if (number==0){
                page--;
            }
        }
        dismissDialog();
        // Both completion calls are made whichever gesture started the request, so neither the
        // refresh header nor the load-more footer is left spinning.
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onXFailed() {
        // A failed load-more steps the page back, so the next load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        dismissDialog();
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
    }
}
