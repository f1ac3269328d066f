/*
 * Shows one product loaded by id. It switches between normal, group-buy, pre-sale and points
 * layouts using the "flag" value it was started with, then fetches the goods info and fills the
 * title, prices, comments, HTML description and favourite state. The current spec (type) and
 * quantity (num) come from the default in the load response or from the spec popup. Purchase,
 * add-to-cart and points-redeem clicks read them back against the loaded price list to find a list
 * id and total, which are forwarded to the order screen. Favourite clicks add or remove the goods
 * on the server and keep the three favourite views in the same selected state. Most click paths
 * read infoBean, which is only set once the load response arrives.
 */
package com.example.petsupplies.petsupplies.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.adapter.GoodsDetailPagerAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.GoodsInfoBean;
import com.example.petsupplies.petsupplies.impl.OnPopGoodsTypesClickListener;
import com.example.petsupplies.petsupplies.other.UmengUtils;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.view.PopGoodsTypes;
import com.example.petsupplies.petsupplies.view.PopJifenDuihuan;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.AlertDialogUtils;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.baseproject.utils.ViewUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback for the main goods-info request (BasePre.XCallBack), for spec popup
 * selections, and for banner page changes.
 */
public class NewGoodsDetailActivity extends PsBaseActivity implements OnPopGoodsTypesClickListener, ViewPager.OnPageChangeListener, BasePre.XCallBack {

    @Bind(R.id.webview)
    WebView webView;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The goods id as a string, built from the int extra in initData and sent with every request
     * made by this screen.
     */
    String goodsid;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_goods_type)
    TextView tv_goods_type;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ll_tuangou)
    View ll_tuangou;
    @Bind(R.id.ll_normall)
    View ll_normall;
    @Bind(R.id.ll_select_type)
    View ll_select_type;
    @Bind(R.id.ll_yushou)
    View ll_yushou;
    @Bind(R.id.ll_jifen)
    View ll_jifen;
    @Bind(R.id.tv_selling_price)
    TextView tvSellingPrice;
    @Bind(R.id.tv_cantuan_num)
    TextView tvCantuanNum;
    @Bind(R.id.tv_left_num)
    TextView tvLeftNum;
    @Bind(R.id.ll_type_container)
    LinearLayout llTypeContainer;
    @Bind(R.id.tv_pinglun_num)
    TextView tvPinglunNum;
    @Bind(R.id.tv_pinglun_goods)
    TextView tvPinglunGoods;
    @Bind(R.id.ll_colect1)
    View ll_colect1;
    @Bind(R.id.ll_colect2)
    View ll_colect2;
    @Bind(R.id.ll_colect3)
    View ll_colect3;
    GoodsDetailPLAdapter goodsPLAdapter;
    @Bind(R.id.tv_buy_group)
    TextView tv_buy_group;
    @Bind(R.id.tv_buy_single)
    TextView tv_buy_single;
    @Bind(R.id.tv_dingjin)
    TextView tv_dingjin;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.view_empty)
    View view_empty;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.tv_jifen)
    TextView tv_jifen;
    /**
     * The "flag" extra, one of the TAG_ constants. It picks which layout blocks are visible, how
     * updateUI fills the price labels, and is forwarded to the next screens.
     */
    private int state;
    /**
     * Created in initView and used by getInfo, so initView must have run before initData calls
     * getInfo.
     */
    PSPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_new_goods_detail;
    }

    @Override
    public void initView() {
        // The listener is never removed, so it recomputes the spacer on every layout pass. This
        // keeps the spacer correct when the content height changes after the data arrives.
        ll_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: screen 1920 minus status bar 60 gives 1860; view1 100 plus ll_top 1500
                // gives 1600, so view_empty becomes 260 tall. If the content is 1860 or taller,
                // the spacer is left unchanged.
                int screenheight = ScreenUtils.getScreenHeight(NewGoodsDetailActivity.this) - ScreenUtils.getStatusBarHeight(NewGoodsDetailActivity.this);
                int llheight = view1.getHeight() + ll_top.getHeight();
                if (screenheight - llheight > 0) {
                    ViewGroup.LayoutParams layoutParams = view_empty.getLayoutParams();
                    layoutParams.height = screenheight - llheight;
                    layoutParams.width = 0;
                    view_empty.setLayoutParams(layoutParams);

                }

            }
        });

        //状态!
        state = getActivityData().getInt("flag", 0);
        // There is no default branch, so a flag matching no case (including the default 0 when the
        // extra is absent) leaves every block as the layout declares it.
        switch (state) {
            case TAG_NORMAL:
                ll_tuangou.setVisibility(View.GONE);
                ll_normall.setVisibility(View.VISIBLE);
                ll_select_type.setVisibility(View.VISIBLE);
                ll_yushou.setVisibility(View.GONE);
                ll_jifen.setVisibility(View.GONE);
                break;
            // Only the normal mode keeps the spec container and the select-type row visible. The
            // other modes hide both, so a spec can only be picked through the popup in normal
            // mode.
            case TAG_TUANGOU:
                llTypeContainer.setVisibility(View.GONE);
                ll_tuangou.setVisibility(View.VISIBLE);
                ll_normall.setVisibility(View.GONE);
                ll_select_type.setVisibility(View.GONE);
                ll_yushou.setVisibility(View.GONE);
                ll_jifen.setVisibility(View.GONE);
                break;
            case TAG_YUSHOU:
                llTypeContainer.setVisibility(View.GONE);
                ll_tuangou.setVisibility(View.GONE);
                ll_normall.setVisibility(View.GONE);
                ll_select_type.setVisibility(View.GONE);
                ll_yushou.setVisibility(View.VISIBLE);
                ll_jifen.setVisibility(View.GONE);
                break;
            case TAG_JIFEN:
                llTypeContainer.setVisibility(View.GONE);
                ll_tuangou.setVisibility(View.GONE);
                ll_normall.setVisibility(View.GONE);
                ll_select_type.setVisibility(View.GONE);
                ll_yushou.setVisibility(View.GONE);
                ll_jifen.setVisibility(View.VISIBLE);
                break;
        }

        pre = new PSPre();
    }

    // 页面状态标记
    public static final int TAG_NORMAL = 12;
    public static final int TAG_TUANGOU = 11;
    public static final int TAG_YUSHOU = 13;
    public static final int TAG_TEJIA = 15;
    public static final int TAG_JIFEN = 14;

    @Override
    protected void addListener() {
        super.addListener();
        //查看全部评论
        findViewById(R.id.tv_allpinglun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This runs only on click, so it reads infoBean from the finished load. The
                // comment count, positive count and goods id are passed on so the comments screen
                // can show them.
                Bundle bundle = new Bundle();
                bundle.putInt("flag", state);
                bundle.putInt("total", infoBean.getResult().getPackage_pl());
                bundle.putInt("ok", infoBean.getResult().getPackage_ok());
                bundle.putInt("goodsid", infoBean.getResult().getId());
                gotoActivity(GoodsPinglunActivity.class, bundle);
            }
        });

    }

    @Override
    public void initData() {
        // Bundle.getInt returns 0 when the key is absent, so a missing extra requests goods "0".
        goodsid = getActivityData().getInt("goodsid") + "";
        goodsPLAdapter = new GoodsDetailPLAdapter();
        listview.setAdapter(goodsPLAdapter);

        ViewUtil.setWebView(webView, new WebViewClient());
        // With cache-first loading, the HTML description can render from earlier cached resources
        // before the network is tried.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存内容
        webView.getSettings().setAppCacheEnabled(true);
        // Must come after the adapter is attached, because the response handler passes comments to
        // goodsPLAdapter.
        getInfo();
    }

    //收藏
    @OnClick({R.id.ll_colect1, R.id.ll_colect2, R.id.ll_colect3})
    public void colectClick(View v) {
        //iscolect 加: 1, 取消: 0
        if (!UserData.isLogin()) {
            gotoActivity(LoginActivity.class);
            return;
        }
        // Each view's selected flag mirrors the current favourite state. A selected view asks for
        // removal (0) and an unselected one asks to add (1).
        int iscolect = 0;
        switch (v.getId()) {
            case R.id.ll_colect1:
                iscolect = ll_colect1.isSelected() ? 0 : 1;
                break;
            case R.id.ll_colect2:
                iscolect = ll_colect2.isSelected() ? 0 : 1;
                break;
            case R.id.ll_colect3:
                iscolect = ll_colect3.isSelected() ? 0 : 1;
                break;
        }
        // The dialog is dismissed in both the response and the failure callback of whichever
        // request is sent.
        showDialog();
        if (iscolect == 0) {
            pre.deletecolectGoods(goodsid, new BasePre.XCallBack() {
                @Override
                public void onXResponse(String content) {
                    BaseBean bean = JSONUtils.readValue(content, BaseBean.class);
                    if (bean.isSuccess()) {
                        // All three views are updated together, whichever one was tapped, so the
                        // three always agree. On failure they keep their previous state.
                        ll_colect1.setSelected(false);
                        ll_colect2.setSelected(false);
                        ll_colect3.setSelected(false);
                    } else {
                        showToast(bean.getMsg());
                    }
                    dismissDialog();
                }

                @Override
                public void onXFailed() {
                    dismissDialog();

                }
            });
        } else {
            pre.colectGoods(goodsid, new BasePre.XCallBack() {
                @Override
                public void onXResponse(String content) {
                    BaseBean bean = JSONUtils.readValue(content, BaseBean.class);
                    if (bean.isSuccess()) {
                        ll_colect1.setSelected(true);
                        ll_colect2.setSelected(true);
                        ll_colect3.setSelected(true);
                    } else {
                        showToast(bean.getMsg());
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
     * Passes this activity as the callback, so the result arrives in onXResponse or onXFailed
     * below.
     */
    public void getInfo() {
        showDialog();
        pre.getGoodsInfo(goodsid, this);
    }

    GoodsInfoBean infoBean;

    @Override
    public void onXResponse(String content) {
        infoBean = JSONUtils.readValue(content, GoodsInfoBean.class);
        if (infoBean != null && infoBean.isSuccess()) {
            // The quantity defaults to 1 for each successful load. Until then it stays 0, which
            // the add-to-cart check rejects.
            num = 1;
            try {
                //设置默认type;
                type = infoBean.getResult().getPrice().get(0).getList_fen();
                for (int i = 0; i < infoBean.getResult().getPrice().size(); i++) {
                    if (type.equals(infoBean.getResult().getPrice().get(i).getList_fen())) {
                        tv_goods_type.setText(infoBean.getResult().getPrice().get(i).getGoods_spec() + " " + num + "件");
                    }
                }
                tv_goods_type.setText(num + "件");
            } catch (Exception e) {
            }
            // The banner and the labels are filled only on success. A failed parse shows a dialog
            // whose OK button closes the screen, and cancel leaves it open.
            initBanner();
            updateUI();
        } else {
            AlertDialogUtils.showDialog("提醒", "获取商品详情失败，请退出", "退出", this, new AlertDialogUtils.DialogListener() {
                @Override
                public void Dialogok() {
                    finish();
                }

                @Override
                public void Dialogcancel() {

                }
            });
        }
        // Runs on both branches, pairing with the showDialog in getInfo.
        dismissDialog();
    }

    @Override
    public void onXFailed() {
        dismissDialog();

    }

    public void initBanner() {
        try {
            // The banner always has a single image, the goods logo appended to a fixed server
            // address. If reading the logo throws, the list stays empty and the adapter gets no
            // pages.
            images = new ArrayList<>();
            images.add("http://203.0.113.10" + infoBean.getResult().getGoods_logo());
        } catch (Exception e) {
        }
        GoodsDetailPagerAdapter adapter = new GoodsDetailPagerAdapter(images, this);

        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(this);
    }

    List<String> images;

    @OnClick({R.id.iv_share, R.id.ll_goto_duihuan, R.id.ll_zhifudingjin, R.id.ll_buy_single, R.id.ll_cantuangoumai, R.id.ll_lijigoumai, R.id.ll_select_type, R.id.ll_addcart, R.id.iv_back})
    public void onBtnClick(View view) {
        // Most branches dereference infoBean and the loaded price list, so they rely on a
        // successful load having happened.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                UmengUtils.share(NewGoodsDetailActivity.this, "https://www.baidu.com", infoBean.getResult().getGoods_title(), "http://203.0.113.10" + infoBean.getResult().getGoods_logo(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            //积分兑换的弹框!
            case R.id.ll_goto_duihuan:
                // The popup is created once and reused. A tap while it is already showing does
                // nothing.
                if (popJifenDuihuan == null)
                    popJifenDuihuan = new PopJifenDuihuan(this);
                if (!popJifenDuihuan.isShowing()) {
                    popJifenDuihuan.showDuihuan(view, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The points price is the selling price truncated to a whole number,
                            // sent with the user's points through the four-argument gotoMakeOrder.
                            // Example: "120.00" becomes 120, sent as "120".
                            gotoMakeOrder(infoBean.getResult().getId() + "", infoBean.getResult().getList_id(), ((int) Double.parseDouble(infoBean.getResult().getSelling_price())) + "", infoBean.getResult().getUser_jf());
                            popJifenDuihuan.dismiss();
                        }
                    });
                }
                break;
            case R.id.ll_zhifudingjin:
                //直接支付定金?
                gotoMakeOrder(infoBean.getResult().getId() + "", infoBean.getResult().getList_id(), infoBean.getResult().getGoods_deposit() + "");
                break;
            case R.id.ll_buy_single:
                //单独购买的!
                isMarket = true;
                double marketTotal = 0;
                String marketListId = "";
                // Scans every price entry for the chosen spec; if several share it, the last one
                // wins. Example: num 2 and market_price 39.5 give a total of 79.0, sent as "79.0".
                // With no match, the list id stays empty and the total stays 0.0.
                for (int i = 0; i < infoBean.getResult().getPrice().size(); i++) {
                    if (type.equals(infoBean.getResult().getPrice().get(i).getList_fen())) {
                        marketTotal = num * infoBean.getResult().getPrice().get(i).getMarket_price();
                        marketListId = infoBean.getResult().getPrice().get(i).getList_id() + "";
                    }
                }
                gotoMakeOrder(infoBean.getResult().getId() + "", marketListId, marketTotal + "");

                break;
            // Group join and buy-now share one path that prices at the selling price instead of
            // the market price.
            case R.id.ll_cantuangoumai:
            case R.id.ll_lijigoumai:
                isMarket = false;
                //判断type值去对应的list_id
                double sellingTotal = 0;
                String sellingListId = "";
                for (int i = 0; i < infoBean.getResult().getPrice().size(); i++) {
                    if (type.equals(infoBean.getResult().getPrice().get(i).getList_fen())) {
                        sellingTotal = num * infoBean.getResult().getPrice().get(i).getSelling_price();
                        sellingListId = infoBean.getResult().getPrice().get(i).getList_id() + "";
                    }
                }

                gotoMakeOrder(infoBean.getResult().getId() + "", sellingListId, sellingTotal + "");
                break;
            case R.id.ll_addcart:
                String listid = "";
                for (int i = 0; i < infoBean.getResult().getPrice().size(); i++) {
                    if (type.equals(infoBean.getResult().getPrice().get(i).getList_fen())) {
                        listid = infoBean.getResult().getPrice().get(i).getList_id() + "";
                    }
                }
                // Both checks return before any request, so no server call is made without a
                // matched spec and a quantity above 0.
                if (TextUtils.isEmpty(listid)) {
                    showToast("请选择规格");
                    return;
                }
                if (num == 0) {
                    showToast("请选择购买数量");
                    return;
                }
                pre.addMyCart(infoBean.getResult().getId() + "", listid, num + "", new BasePre.XCallBack() {
                    @Override
                    public void onXResponse(String content) {
                        BaseBean baseBean = JSONUtils.readValue(content, BaseBean.class);
                        if (baseBean.isSuccess()) {
                            showToast("加入购物车成功！");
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
                break;
            case R.id.ll_select_type:
                // Built once from the first loaded data and reused afterwards. Later reloads of
                // infoBean do not rebuild its spec or price lists.
                if (popgoodstype == null) {
                    popgoodstype = new PopGoodsTypes(this, infoBean.getResult().getChoice(), infoBean.getResult().getPrice(),
                            "http://203.0.113.10" + infoBean.getResult().getGoods_logo());
                    popgoodstype.init();
                }
                // The current quantity seeds the popup. The activity implements
                // OnPopGoodsTypesClickListener and is passed in, and popGoodsTypesSelect below
                // stores the chosen num and list_fen.
                popgoodstype.showGoodsType(this, view, num);
                break;
        }
    }

    /**
     * Every value travels as a string except state, num and isMarket. "flag" is always "1" here,
     * unlike the "flag" extra this screen reads, which is an int.
     */
    public void gotoMakeOrder(String gid, String slistid, String price) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsid", gid);
        bundle.putString("listid", slistid);
        bundle.putString("flag", "1");
        bundle.putString("price", price + "");
        bundle.putInt("state", state);
        bundle.putInt("num", num);
        bundle.putBoolean("isMarket", isMarket);
        gotoActivity(MakeShopOrderActivity.class, bundle);

    }

    /**
     * Points variant: puts "jifen" with the user's points where the other overload puts
     * "isMarket".
     */
    public void gotoMakeOrder(String gid, String slistid, String price, int jifen) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsid", gid);
        bundle.putString("listid", slistid);
        bundle.putString("flag", "1");
        bundle.putString("price", price + "");
        bundle.putInt("state", state);
        bundle.putInt("num", num);
        bundle.putInt("jifen", jifen);
        gotoActivity(MakeShopOrderActivity.class, bundle);

    }

    private void updateUI() {
        tv_title.setText(infoBean.getResult().getGoods_title());
        tv_money.setText("¥ " + infoBean.getResult().getSelling_price());
        // A null base URL means relative links in the HTML have no page to resolve against.
        webView.loadDataWithBaseURL(null, infoBean.getResult().getGoods_content(), "text/html", "utf-8", null);
        tvPinglunNum.setText("（" + infoBean.getResult().getPackage_pl() + "）");
        tvPinglunGoods.setText("好评" + infoBean.getResult().getPackage_ok() + "%");
        goodsPLAdapter.setData(infoBean.getResult().getComment());
        // Called after setData so the height is worked out from the new comment rows.
        ViewUtil.setListViewHeightBasedOnChildren(listview);
        // A collection value of 1 marks the goods as a favourite. Any other value leaves all three
        // views unselected.
        ll_colect1.setSelected(infoBean.getResult().getCollection() == 1);
        ll_colect2.setSelected(infoBean.getResult().getCollection() == 1);
        ll_colect3.setSelected(infoBean.getResult().getCollection() == 1);
        tv_buy_group.setText("¥" + infoBean.getResult().getSelling_price());
        tv_buy_single.setText("¥" + infoBean.getResult().getMarket_price());
        tv_dingjin.setText("¥" + infoBean.getResult().getGoods_deposit());
        switch (state) {
            case TAG_TUANGOU:
                //现在参团多少人
                tvCantuanNum.setText(infoBean.getResult().getSum() + "人参团");
                //还差多少?
                int dtnum = 0;
                try {
                    // Example: groupa 10 and sum "7" give 3 still needed. If sum is not an
                    // integer, the parse fails, dtnum stays 0 and the label is hidden, as it is
                    // when the group is already full.
                    dtnum = infoBean.getResult().getGroupa() - Integer.parseInt(infoBean.getResult().getSum());
                } catch (Exception e) {
                }
                if (dtnum <= 0) {
                    tvLeftNum.setVisibility(View.GONE);
                } else {
                    tvLeftNum.setText("还差" + dtnum + "人");
                }
                tvSellingPrice.setText("¥ " + infoBean.getResult().getMarket_price());
                // setFlags replaces the paint's flags with strike-through alone instead of adding
                // it to the existing ones.
                tvSellingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case TAG_NORMAL:
                // Normal mode shows the received count in tvLeftNum and hides the group-size
                // label.
                tvCantuanNum.setVisibility(View.GONE);
                tvLeftNum.setText(infoBean.getResult().getPackage_sale() + "人收货");
                tvSellingPrice.setText("¥ " + infoBean.getResult().getMarket_price());
                tvSellingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            // The price is shown as a whole points number with no currency sign.
            case TAG_JIFEN:
                // Example: a selling price of "350.00" is shown as "350".
                tv_money.setText((int) Double.parseDouble(infoBean.getResult().getSelling_price()) + "");
                findViewById(R.id.tv_jifen_11).setVisibility(View.VISIBLE);
                tvSellingPrice.setText("¥" + infoBean.getResult().getMarket_price());
                tvSellingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvLeftNum.setVisibility(View.GONE);
                tvCantuanNum.setText(infoBean.getResult().getGoods_shul() + "人已兑换");
                tv_jifen.setText(infoBean.getResult().getUser_jf() + "积分");
                break;

        }
    }

    /**
     * This state is shared by the popup callback and every purchase branch, and is reset to 1 on
     * each successful load.
     */
    int num = 0; //默认0
    /**
     * Compared with each price entry's list_fen to find that entry's list id and unit prices.
     */
    String type;  // 选中规格的 list_fen
    /**
     * Set only by the two buy branches, so the order screen receives whichever value was set by
     * the last buy click.
     */
    boolean isMarket = false;
    PopGoodsTypes popgoodstype;
    PopJifenDuihuan popJifenDuihuan;

    /**
     * Stores the popup's choice for later purchase clicks. The type label changes only if fen
     * matches a loaded price entry; otherwise it keeps its old text while num and type still
     * update.
     */
    @Override
    public void popGoodsTypesSelect(int num, String fen, Object... objects) {
        this.num = num;
        type = fen;
        //选择类型后显示出type.
        for (int i = 0; i < infoBean.getResult().getPrice().size(); i++) {
            if (type.equals(infoBean.getResult().getPrice().get(i).getList_fen())) {
                tv_goods_type.setText(infoBean.getResult().getPrice().get(i).getGoods_spec() + " " + num + "件");
            }
        }

    }

    /**
     * These three page-change callbacks are required by the interface and take no action on banner
     * swipes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
