/*
 * Shows the reviews for one goods item. initView reads the total, the positive rate and the goods
 * id from the launch data and fills the header. initData requests the comments through PSPre with
 * this activity as the callback. onXResponse then parses the reply and loads the comment list into
 * the adapter.
 */
package com.example.petsupplies.petsupplies.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.GoodsCommentListBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;

public class GoodsPinglunActivity extends PsBaseActivity implements BasePre.XCallBack {
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.tv_count)
    TextView tv_count;
    @Bind(R.id.tv_good_lv)
    TextView tv_good_lv;
    GoodsDetailPLAdapter adapter;
    PSPre psPre;
    int goodsid;

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_pinglun;
    }

    @Override
    public void initView() {
        setTitletv("商品评价");
        setBackClick();
        adapter = new GoodsDetailPLAdapter();
        listView.setAdapter(adapter);
        // Missing keys default to 0. With ok=96 and total=12, the rate label starts with 96% and
        // the count shows 12 inside full-width brackets.
        int total = getActivityData().getInt("total", 0);
        int ok = getActivityData().getInt("ok", 0);
        goodsid = getActivityData().getInt("goodsid", 0);
        psPre = new PSPre();
        tv_good_lv.setText(ok + "%好评");
        tv_count.setText("（" + total + "）");
    }

    @Override
    public void initData() {
        showDialog();
        psPre.getGoodsPl(goodsid, this);
    }

    @Override
    public void onXResponse(String result) {
        // An unparsable reply or a missing result leaves the list as it was. The dialog is
        // dismissed either way.
        GoodsCommentListBean listBean = JSONUtils.readValue(result, GoodsCommentListBean.class);
        if (listBean != null && listBean.getResult() != null) {
            adapter.setData(listBean.getResult().getComment());
        }
        dismissDialog();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
    }
}
