/*
 * Loads the group-buy list through PSPre and shows it in an XRecyclerView with a banner header.
 * initView builds pre, the list, the adapter and the header; initData calls getData, and
 * pull-to-refresh calls it again. PSPre answers through onXResponse or onXFailed, which both close
 * the dialog and end the refresh. FTuangouAdapter gets this fragment as its
 * RecyclerItemClickListener and reports clicks through onRecyclerItemClick.
 */
package com.example.petsupplies.petsupplies.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.activity.MakeShopOrderActivity;
import com.example.petsupplies.petsupplies.activity.NewGoodsDetailActivity;
import com.example.petsupplies.petsupplies.adapter.FTuangouAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseFragment;
import com.example.petsupplies.petsupplies.bean.GoodsSpecialListBean;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Group-buy tab: the banner and the goods of every group-buy activity. A row opens the goods
 * detail as a group buy, its button joins the group at once.
 */
public class TuangouFragment extends PsBaseFragment implements RecyclerItemClickListener, BasePre.XCallBack {
    XRecyclerView xrecyclerview;
    FTuangouAdapter adapter;
    PSPre pre;
    ImageView headerImage;

    @Override
    public int setNetErrorId() {
        return -1;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_tuangou;
    }

    @Override
    public void initView(View v) {
        // getData uses pre, so pre has to exist before any load starts.
        pre = new PSPre();
        xrecyclerview = (XRecyclerView) findView(R.id.xrecyclerview);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FTuangouAdapter(this);
        xrecyclerview.setAdapter(adapter);
        // Paging is off and onLoadMore is empty, so each refresh reloads the whole list.
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        View header = View.inflate(getActivity(), R.layout.header_tuangou, null);
        headerImage = (ImageView) header.findViewById(R.id.imge);
        ViewGroup.LayoutParams params = headerImage.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(getActivity());
        // Keeps a 375:189 ratio to the screen width, and multiplying first keeps precision: 1080 ×
        // 189 / 375 = 544, while 1080 / 375 × 189 would give 378.
        params.height = ScreenUtils.getScreenWidth(getActivity()) * 189 / 375;
        headerImage.setLayoutParams(params);
        xrecyclerview.addHeaderView(header);
    }

    @Override
    public void initData(View v) {
        getData();
    }

    public void getData() {
        showDialog();
        pre.getTuangouGoodsList(this);
    }

    @Override
    public void onXResponse(String result) {
        GoodsSpecialListBean listBean = JSONUtils.readValue(result, GoodsSpecialListBean.class);
        if (isBeanSucc(listBean)) {
            adapter.setData(listBean);
            // Only the first banner image is used; with a null or empty list the header keeps
            // whatever it showed before.
            if (listBean.getResult().getImg() != null && listBean.getResult().getImg().size() > 0) {
                ImagLoaderUtils.showImage("http://203.0.113.10" + listBean.getResult().getImg().get(0).getImg(), headerImage, R.mipmap.bg_375_189);
            }
        }
        // Runs for an unsuccessful bean too, so the dialog and the refresh spinner close on every
        // reply.
        dismissDialog();
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        PetGoodsBean itemBean = adapter.getItemByPosition(position);
        Bundle bundle = new Bundle();
        // objects[0] says which control fired: 1 opens the goods detail in group-buy mode, and any
        // other value goes straight to order making with num 1.
        if ((int) objects[0] == 1) {
            bundle.putInt("flag", NewGoodsDetailActivity.TAG_TUANGOU);
            // goodsid is an int here but a String in the other branch; Bundle.getInt on a String
            // entry returns the default, so keep each type as its screen expects.
            bundle.putInt("goodsid", itemBean.getId());
            gotoActivity(NewGoodsDetailActivity.class, bundle);
        } else {
            bundle.putString("goodsid", itemBean.getId() + "");
            bundle.putString("listid", itemBean.getList_id() + "");
            bundle.putString("flag", "1");
            bundle.putString("price", itemBean.getSelling_price() + "");
            bundle.putInt("num", 1);
            gotoActivity(MakeShopOrderActivity.class, bundle);
        }
    }
}
