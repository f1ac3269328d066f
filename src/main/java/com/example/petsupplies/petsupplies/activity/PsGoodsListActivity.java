/*
 * Searchable, sortable goods list. The keyword and two category filters arrive as launch extras,
 * while the sort code, sales toggle and price direction are kept in fields. Any change to these, a
 * pull-to-refresh or a search calls initData, which requests the whole list again through PSPre
 * and passes the reply to HomeV2Adapter in onXResponse. A row tap either opens the goods detail or
 * adds one unit to the cart, depending on a flag from the adapter. The search label switches
 * between a close action and a search action as the field empties or fills, and searched keywords
 * go into the history kept by SharePreUtils.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.HomeV2Adapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.HistoryBean;
import com.example.petsupplies.petsupplies.bean.HomeV2GoodsBean;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.utils.SharePreUtils;
import com.example.petsupplies.petsupplies.view.PopGoodsOrderBy;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PsGoodsListActivity extends PsBaseActivity implements RecyclerItemClickListener,PopGoodsOrderBy.OrderClickCallBack,BasePre.XCallBack,TextWatcher {

    private XRecyclerView xrecyclerview;
    private HomeV2Adapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_list;
    }

    PSPre psPre;
    String kword;
    String fl1st,fl2st;
    @Override
    public void initView() {
        psPre=new PSPre();
        // Each extra is read in its own try, so a read that throws leaves that value as an empty
        // string and the other extras and the rest of initView still run.
        try {
            kword=getActivityData().getString("key");
        }catch (Exception e){
            kword="";
        }
        try {
            fl1st=getActivityData().getString("fl1st");
        }catch (Exception e){
            fl1st="";
        }
        try {
            fl2st=getActivityData().getString("fl2st");
        }catch (Exception e){
            fl2st="";
        }
        // The text watcher is added further down, so setting this initial text does not run
        // afterTextChanged.
        editText.setText(kword);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_price_order= (ImageView) findViewById(R.id.iv_price_order);
        tvzh= (TextView) findViewById(R.id.tv_order_zonghe);
        tvxl= (TextView) findViewById(R.id.tv_order_xl);
        tvjg= (TextView) findViewById(R.id.tv_order_jg);
        findViewById(R.id.ll_price_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the price direction and reloads; initData sends "1" when isPriceUp is true
                // and "2" when it is false.
                isPriceUp=!isPriceUp;
                if(isPriceUp){
                    iv_price_order.setImageResource(R.mipmap.icon_order_up);
                }else {
                    iv_price_order.setImageResource(R.mipmap.icon_order_down);
                }
                initData();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    handled = true;
                }
                return handled;
            }
        });
        editText.addTextChangedListener(this);
        findViewById(R.id.ll_xl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's selected state mirrors isXliang, and initData sends "1" for true and
                // an empty string for false.
                isXliang=!isXliang;
                tvxl.setSelected(isXliang);
                initData();
            }
        });
        initXRecycler();

    }

    PopGoodsOrderBy popGoodsOrderBy;

    @Override
    protected void addListener() {
        super.addListener();
        findViewById(R.id.ll_zh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused after that; its callbacks are
                // this activity's onOrder…Click methods.
                if(popGoodsOrderBy==null){
                    popGoodsOrderBy=new PopGoodsOrderBy(PsGoodsListActivity.this,xrecyclerview,PsGoodsListActivity.this);
                }
                // A tap while the popup is already showing does nothing.
                if(!popGoodsOrderBy.isShowing()){
                    popGoodsOrderBy.showOrderby(xrecyclerview);
                }
            }
        });
    }

    ImageView iv_price_order;
    TextView tvzh,tvxl,tvjg;

    //1,综合，2,最新，3，好评，4评论数
    String compare="1";
    boolean isXliang=false;
    boolean isPriceUp=false;

    @Override
    public void initData() {
        showDialog();
        // The second-level category is passed before the first. For example, the default state
        // with keyword cat sends compare "1", an empty sales flag, price "2" and "cat".
        psPre.getGoodsListCondition(fl2st,fl1st,compare,isXliang?"1":"",isPriceUp?"1":"2",kword,this);
    }

    @Override
    public void onXResponse(String result) {
        HomeV2GoodsBean goodsBean=JSONUtils.readValue(result,HomeV2GoodsBean.class);
        if(goodsBean.isSuccess()){
            adapter.setData(goodsBean);
        }else {
            showToast(goodsBean.getMsg());
        }
        // Both branches, and onXFailed too, end the refresh and load-more states so their
        // indicators do not keep spinning.
        dismissDialog();
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
    }

    public void initXRecycler() {
        xrecyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(layoutManager);
        adapter = new HomeV2Adapter(this);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onLoadMore() {
                // There is no paging: load-more ends at once, and the list changes only through
                // initData.
                xrecyclerview.loadMoreComplete();
            }
        });
    }

    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        // The adapter's first extra argument picks the action: 1 opens the detail page in
        // TAG_NORMAL mode, and any other value adds one unit of the item to the cart.
        if ((Integer)objects[0]==1){
            Bundle bundle = new Bundle();
            bundle.putInt("flag", NewGoodsDetailActivity.TAG_NORMAL);
            bundle.putInt("goodsid", adapter.getIdByPosition(position));
            gotoActivity(NewGoodsDetailActivity.class, bundle);
        }else {
            showDialog();
            PetGoodsBean itemByPosition = adapter.getItemByPosition(position);
            // The goods id and list id are sent as strings with quantity "1". This callback is
            // separate from the activity's own, so adding to the cart does not reload the list.
            psPre.addMyCart("" + itemByPosition.getId(), "" + itemByPosition.getList_id(), "1", new BasePre.XCallBack() {
                @Override
                public void onXResponse(String result) {
                    BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                    if (baseBean.isSuccess()) {
                        showToast("添加购物车成功！");
                    } else {
                        showToast(baseBean.getMsg());
                    }
                    dismissDialog();
                }

                @Override
                public void onXFailed() {
                    dismissDialog();
                }
            });
        }
    }

    /**
     * Each order callback sets the label and the compare code from the mapping above, then
     * reloads.
     */
    @Override
    public void onOrderZongheClick() {
        tvzh.setText("综合");
        compare="1";
        initData();
    }

    @Override
    public void onOrderZuixinClick() {
        tvzh.setText("最新");
        compare="2";
        initData();
    }

    @Override
    public void onOrderHaopingClick() {
        tvzh.setText("好评");
        compare="3";
        initData();
    }

    @Override
    public void onOrderPinglunClick() {
        tvzh.setText("评论数");
        compare="4";
        initData();
    }


    @Bind(R.id.search_edit)
    EditText editText;
    @Bind(R.id.search_tv)
    TextView search_tv;
    @Bind(R.id.search_delete)
    ImageView iv_delete;



    /**
     * search_tv is made visible only when id is its own id. afterTextChanged always passes that
     * id, so the label shows after any edit.
     */
    public void changeIcon(int id){
        search_tv.setVisibility(search_tv.getId()==id?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        changeIcon(R.id.search_tv);
        // The label text also serves as the action flag read in onClick: the label set for an
        // empty field closes the screen, and the other one runs a search. The delete icon changes
        // to match.
        if(s==null||s.toString().equals("")){
            search_tv.setText("取消");
            iv_delete.setImageResource(R.mipmap.icon_search);
        }else{
            iv_delete.setImageResource(R.mipmap.icon_delete_search_click);
            search_tv.setText("搜索");
        }
    }


    @OnClick({R.id.search_tv,R.id.search_delete})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.search_tv:
                // Compares against the exact label that afterTextChanged sets for an empty field.
                if(search_tv.getText().toString().equals("取消")){
                    finish();
                }else {
                    doSearch();
                }

                break;
            case R.id.search_delete:
                if(editText!=null){
                    // Clearing the text fires afterTextChanged, which switches the label back to
                    // the close action.
                    editText.setText("");
                }

                break;
        }
    }

    private void doSearch() {
        // The keyword is read from the field at search time. An empty field still reloads the list
        // without a keyword filter but is not saved to history.
        ScreenUtils.dismissSoftKeyboard(this);
        kword=editText.getText().toString();
        if(!kword.equals("")){
            saveKey();
        }
        initData();
    }

    public void saveKey(){
        // Reads the stored history, appends the field's current text and writes the whole object
        // back, so the saved entry is the field text rather than kword.
        HistoryBean historyBean = SharePreUtils.getUtils().get();
        historyBean.addHistoryWork(editText.getText().toString());
        SharePreUtils.getUtils().save(historyBean);
    }
}
