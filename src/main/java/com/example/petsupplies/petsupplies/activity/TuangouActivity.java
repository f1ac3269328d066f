/*
 * Shows goods fetched by getTuangouGoodsList for the active_id in the launch data, under a header
 * image taken from the first response. The activity extends BaseActivity, so it wires its own back
 * button and title. initView reads active_id, builds the list, and attaches a header whose image
 * is sized to the screen width; initData then requests the goods. onXResponse reads the page field
 * to choose between replacing and appending rows. A tap goes either to the goods detail screen or
 * straight to the order screen, depending on a flag that the adapter passes with the click.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.FTuangouAdapter;
import com.example.petsupplies.petsupplies.bean.GoodsSpecialListBean;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.utils.EmptyUtils;
import com.dalvirex.baseproject.BaseActivity;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TuangouActivity extends BaseActivity implements RecyclerItemClickListener, BasePre.XCallBack {

    String active_id;

    @Override
    public int setLayoutId() {
        return R.layout.activity_tuangou;
    }

    private XRecyclerView xrecyclerview;
    private FTuangouAdapter adapter;
    PSPre pre;
    View header;
    @Override
    public void initView() {
        // active_id is read once here and sent with every request below.
        active_id = getActivityData().getString("active_id");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.titletv)).setText("团购活动");
        pre = new PSPre();
        initXRecycler();
        // The header image is first sized to full screen width and half that height, so a
        // 1080-pixel-wide screen gives 1080 x 540. initHeader resizes it once a URL arrives.
        header = View.inflate(this, R.layout.header_tuangou, null);
        ImageView imge= (ImageView) header.findViewById(R.id.imge);
        ViewGroup.LayoutParams params= imge.getLayoutParams();
        params.width= ScreenUtils.getScreenWidth(this);
        params.height=ScreenUtils.getScreenWidth(this)/2;
        imge.setLayoutParams(params);
        xrecyclerview.addHeaderView(header);
    }

    @Override
    public void addListener() {
        super.addListener();
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * The page field is shared by getData, getMoreData and onXResponse, and onXResponse reads it
     * to decide between replacing and appending.
     */
    int page = 1;

    public void getData() {
        page = 1;
        pre.getTuangouGoodsList(this, active_id);
    }

    public void getMoreData() {
        page++;
        pre.getTuangouGoodsList(this, active_id);
    }

    public void initXRecycler() {
        xrecyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(mLayoutManager);
        adapter = new FTuangouAdapter(this);
        xrecyclerview.setAdapter(adapter);
        // With loading more turned off, a refresh is the expected trigger for requests from this
        // list.
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {

                getMoreData();
            }
        });

    }
    /**
     * The height keeps a 375:189 width-to-height ratio: a 1080-pixel-wide screen gives
     * 1080*189/375 = 544 after integer division. The placeholder shows until the image loads.
     */
    public void initHeader(String url) {
        ImageView imge= (ImageView) header.findViewById(R.id.imge);
        ViewGroup.LayoutParams params=imge.getLayoutParams();
        params.width=ScreenUtils.getScreenWidth(this);
        params.height=ScreenUtils.getScreenWidth(this)*189/375;
        imge.setLayoutParams(params);
        ImagLoaderUtils.showImage(url,imge,R.mipmap.bg_375_189);
    }

    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        // The adapter must pass an int flag as the first extra argument. A value of 1 opens the
        // detail page, and any other value goes to ordering.
        int flag = (int) objects[0];
        PetGoodsBean itemBean= adapter.getItemByPosition(position);
        if(flag==1){
            Bundle bundle=new Bundle();
            bundle.putInt("flag",NewGoodsDetailActivity.TAG_TUANGOU);
            bundle.putInt("goodsid",adapter.getItemIdByPosition(position));
            gotoActivity(NewGoodsDetailActivity.class,bundle);
        }else {
            Bundle bundle=new Bundle();
            // Ids and the price are passed as strings here, unlike the int goodsid sent to the
            // detail screen.
            bundle.putString("goodsid",itemBean.getId()+"");
            bundle.putString("listid",itemBean.getList_id()+"");
            bundle.putString("flag","1");
            // The order screen receives the group (selling) price and a fixed quantity of 1.
            bundle.putString("price",itemBean.getSelling_price()+"");
            bundle.putInt("num",1);
            gotoActivity(MakeShopOrderActivity.class,bundle);
        }
    }

    @Override
    public void onXResponse(String result) {
        GoodsSpecialListBean listBean = JSONUtils.readValue(result, GoodsSpecialListBean.class);
        if (page == 1) {
            // Page 1 replaces the rows, and the header is updated only on this branch.
            adapter.setData(listBean);
            // Uses the first image of the response as the header, when the response has one.
            if (EmptyUtils.isNotEmpty(listBean.getResult().getImg())) {
                // The header URL is the fixed host prefix followed by the first image's path.
                initHeader("http://203.0.113.10"+listBean.getResult().getImg().get(0).getImg());
            }
        } else {
            int added = adapter.addData(listBean);
            // When nothing is appended, the page steps back so it does not move past the last page
            // that held items.
            if(added==0){
                page--;
            }
        }
        // Both indicators are ended because either a refresh or a load-more may have started this
        // request.
        dismissDialog();
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onXFailed() {
        // On failure the rows and page stay as they were, and only the dialog and indicators are
        // cleared.
        dismissDialog();
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();

    }
}
