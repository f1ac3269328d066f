/*
 * Drives a shop home screen. It fetches one home-data payload and fills a banner, three optional
 * product lists, five fixed flash-sale slots, a coupon entry and two countdowns, and it routes
 * taps to list, detail, order or tab screens. initView binds views and creates the PSPre client,
 * addListener wires taps and pull-to-refresh, and initData starts a one-second Handler loop and
 * the first fetch. Each response lands in onXResponse, which stores the parsed bean in
 * homeV1DataBean. Click handlers read that shared field later, and doCuntDown derives tjData from
 * it for the Handler to count down.
 */
package com.example.petsupplies.petsupplies.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.activity.HomeActivity;
import com.example.petsupplies.petsupplies.activity.JifenGoodsListActivity;
import com.example.petsupplies.petsupplies.activity.MakeShopOrderActivity;
import com.example.petsupplies.petsupplies.activity.MiaoshaListActivity;
import com.example.petsupplies.petsupplies.activity.NewGoodsDetailActivity;
import com.example.petsupplies.petsupplies.activity.TejiaListActivity;
import com.example.petsupplies.petsupplies.activity.YushouListActivity;
import com.example.petsupplies.petsupplies.base.PsBaseFragment;
import com.example.petsupplies.petsupplies.bean.HomeV1DataBean;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.utils.EmptyUtils;
import com.example.petsupplies.petsupplies.utils.TimerUtils;
import com.example.petsupplies.petsupplies.view.PopGetCoupon;
import com.example.petsupplies.petsupplies.view.homebanner.FunBanner;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.baseproject.utils.TimeUtils;
import com.dalvirex.baseproject.view.nestfulllistview.NestFullListView;
import com.dalvirex.baseproject.view.nestfulllistview.NestFullViewAdapter;
import com.dalvirex.baseproject.view.nestfulllistview.NestFullViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Implementing XCallBack lets the fragment pass itself to getV1HomeData, so the home response
 * arrives in onXResponse or onXFailed below.
 */
public class HomeV1Fragment extends PsBaseFragment implements BasePre.XCallBack {


    /**
     * Created in initView, so it is null before that runs. It serves both the home-data request
     * and the coupon request.
     */
    PSPre psPre;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created on the first coupon tap and reused after that, so its isShowing state carries across
     * taps.
     */
    PopGetCoupon popGetCoupon;
    @Bind(R.id.img_coupon)
    ImageView img_coupon;

    @Override
    public int setNetErrorId() {
        return 0;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home_v1;
    }

    @Override
    public void initView(View view) {
        // Binding must come first: the @Bind fields stay null until here, and both addListener and
        // onXResponse dereference them.
        ButterKnife.bind(this, view);
        psPre = new PSPre();
        // These four views have no @Bind field and are looked up by hand. onXResponse later sets
        // adapters on the lists and adds the kill timer to liner_second_kill.
        yushoulistView = (NestFullListView) findView(R.id.reclerview);
        tuangouListview = (NestFullListView) findView(R.id.tuangoureclerview);
        liner_second_kill = (LinearLayout) findView(R.id.liner_second_kill);
        horizontalListView = (NestFullListView) findView(R.id.horizontalListView);
    }

    @Override
    public void addListener() {
        super.addListener();
        // Load-more is turned off, so pull-to-refresh is the only way back into getData. Each
        // refresh rebuilds every section from the new response.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        findView(R.id.ll_yushou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(YushouListActivity.class);
            }
        });
        findView(R.id.ll_miaosha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(MiaoshaListActivity.class);
            }
        });
        findView(R.id.img_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isShowing guard keeps a second tap from reopening the popup. showget
                // receives the scroll view, the coupon's subtraction and face values from the last
                // response, and the listener that claims the coupon.
                if (popGetCoupon == null) {
                    popGetCoupon = new PopGetCoupon(getActivity());
                }
                if (!popGetCoupon.isShowing()){

                    popGetCoupon.showget(findView(R.id.scrollView),homeV1DataBean.getResult().getCoupon().getSubtraction(),homeV1DataBean.getResult().getCoupon().getFace(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When the coupon is confirmed, a loading dialog opens and the coupon
                            // request is sent. A successful reply shows a toast and hides the
                            // coupon image; any other reply shows the server's message. Both
                            // replies, and a network failure too, close the dialog and the popup.
                            showDialog();
                            psPre.getCoupon(new BasePre.XCallBack() {
                                @Override
                                public void onXResponse(String result) {
                                    BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                                    if (baseBean.isSuccess()){
                                        showToast("优惠券领取成功");
                                        img_coupon.setVisibility(View.GONE);
                                    }else {
                                        showToast(baseBean.getMsg());
                                    }
                                    dismissDialog();
                                    popGetCoupon.dismiss();
                                }

                                @Override
                                public void onXFailed() {
                                    popGetCoupon.dismiss();
                                    dismissDialog();
                                }
                            });
                        }
                    });


                }
            }
        });
        findView(R.id.ll_tejia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(TejiaListActivity.class);
            }
        });
        findView(R.id.ll_jifenshangcheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(JifenGoodsListActivity.class);
            }
        });
        findView(R.id.ll_tuangou).setOnClickListener(new View.OnClickListener() {
            // The cast makes this tap work only when the host activity is HomeActivity; any other
            // host throws ClassCastException.
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).changeTab(R.id.tab_tuangou);
            }
        });
        // Slots xianshi1 to xianshi5 map to secondkill indexes 0 to 4. A tap on a slot whose index
        // is past the list size, or before the data has come, does nothing.
        findView(R.id.ll_xianshi1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeV1DataBean == null || homeV1DataBean.getResult().getSecondkill().size() <= 0)
                    return;
                Bundle bundle = new Bundle();
                // TAG_NORMAL is the same flag the clearing list passes. Group items pass TAG_TUANGOU.
                bundle.putInt("flag", NewGoodsDetailActivity.TAG_NORMAL);
                bundle.putInt("goodsid", homeV1DataBean.getResult().getSecondkill().get(0).getId());

                gotoActivity(NewGoodsDetailActivity.class, bundle);
            }
        });
        findView(R.id.ll_xianshi2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeV1DataBean == null || homeV1DataBean.getResult().getSecondkill().size() <= 1)
                    return;
                Bundle bundle = new Bundle();
                bundle.putInt("flag", NewGoodsDetailActivity.TAG_NORMAL);
                bundle.putInt("goodsid", homeV1DataBean.getResult().getSecondkill().get(1).getId());

                gotoActivity(NewGoodsDetailActivity.class, bundle);
            }
        });
        findView(R.id.ll_xianshi3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeV1DataBean == null || homeV1DataBean.getResult().getSecondkill().size() <= 2)
                    return;
                Bundle bundle = new Bundle();
                bundle.putInt("flag", NewGoodsDetailActivity.TAG_NORMAL);
                bundle.putInt("goodsid", homeV1DataBean.getResult().getSecondkill().get(2).getId());

                gotoActivity(NewGoodsDetailActivity.class, bundle);
            }
        });
        findView(R.id.ll_xianshi4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeV1DataBean == null || homeV1DataBean.getResult().getSecondkill().size() <= 3)
                    return;
                Bundle bundle = new Bundle();
                bundle.putInt("flag", NewGoodsDetailActivity.TAG_NORMAL);
                bundle.putInt("goodsid", homeV1DataBean.getResult().getSecondkill().get(3).getId());

                gotoActivity(NewGoodsDetailActivity.class, bundle);
            }
        });
        findView(R.id.ll_xianshi5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeV1DataBean == null || homeV1DataBean.getResult().getSecondkill().size() <= 4)
                    return;
                Bundle bundle = new Bundle();
                bundle.putInt("flag", NewGoodsDetailActivity.TAG_NORMAL);
                bundle.putInt("goodsid", homeV1DataBean.getResult().getSecondkill().get(4).getId());

                gotoActivity(NewGoodsDetailActivity.class, bundle);
            }
        });
        // Goes to the same presale list as ll_yushou. onXResponse hides this link when the
        // response has no presale goods.
        findView(R.id.ll_chaopinyushou_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(YushouListActivity.class);

            }
        });
        // Switches to the same tab as ll_tuangou. onXResponse hides it when the group list is null
        // or empty.
        findView(R.id.ll_tuangou_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).changeTab(R.id.tab_tuangou);
            }
        });


    }

    @Override
    public void initData(View view) {
        // This single send starts the countdown loop. The first tick comes one second later, and
        // every tick schedules the next, so the loop runs until onDestroyView removes it.
        handler.sendEmptyMessageDelayed(0, 1000);
        getData();

    }

    /**
     * Used both for the first load and for pull-to-refresh. The fragment itself is the callback,
     * so every reply goes through onXResponse.
     */
    public void getData() {
        psPre.getV1HomeData(this);

    }

    private NestFullViewAdapter yushouAdapter;
    NestFullListView yushoulistView;
    private NestFullViewAdapter tuangouAdapter;
    NestFullListView tuangouListview;
    LinearLayout liner_second_kill;
    NestFullListView horizontalListView;
    NestFullViewAdapter specialOfferAdapter;
    /**
     * The last parsed response. It is null until the first successful reply, and the click
     * handlers, the presale item click and doCuntDown all read it.
     */
    HomeV1DataBean homeV1DataBean;

    @Override
    public void onXResponse(String result) {
        // The refresh header is closed as successful before parsing, so it finishes even if a
        // later step throws.
        refreshLayout.finishRefresh(true);
        homeV1DataBean = JSONUtils.readValue(result, HomeV1DataBean.class);
        FunBanner funBanner = (FunBanner) findView(R.id.loop_view);
        funBanner.setImageUrls(homeV1DataBean.getResult().getImagUrls());
        List<PetGoodsBean> yushouList = homeV1DataBean.getResult().getPresale();
        // Each of the three lists follows the same rule. When data is present, a new adapter is
        // built and the list is shown. When the list is null or empty, the list is hidden together
        // with its matching "more" link or title row.
        if (yushouList != null && yushouList.size() != 0) {
            yushouAdapter = new NestFullViewAdapter<PetGoodsBean>(R.layout.item_homev1_yushou, yushouList) {
                @Override
                public void onBind(int pos, PetGoodsBean dataBean, NestFullViewHolder holder) {
                    ImageView image = (ImageView) holder.getView(R.id.image);
                    TextView tvStartTime = (TextView) holder.getView(R.id.tv_start_time);

                    // The banner image fills the screen width at a 375:189 ratio using integer
                    // maths. For example, a 1080-pixel-wide screen gives a height of 1080 * 189 /
                    // 375 = 544.
                    ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                    layoutParams.width = ScreenUtils.getScreenWidth(getActivity());
                    layoutParams.height = ScreenUtils.getScreenWidth(getActivity()) * 189 / 375;
                    image.setLayoutParams(layoutParams);
                    // Image paths in the response are relative and are joined to one fixed server
                    // prefix, as in every showImage call in this file.
                    ImagLoaderUtils.showImage("http://203.0.113.10" + dataBean.getActive_img(), image, R.mipmap.bg_375_189);
                    // The start time is parsed with seconds. Before the start, the remaining time
                    // is shown. After it, the label becomes INVISIBLE, so it keeps its space in
                    // the row. The text is computed once per bind and changes only when the list
                    // is rebound, for example on refresh.
                    long starttime = TimeUtils.get().parse(dataBean.getActive_time_b(), TimeUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                    long currenttime = System.currentTimeMillis();
                    if (currenttime < starttime) {
                        tvStartTime.setText("距离开售还有" + TimeUtils.formatmillTime(starttime - currenttime));
                        tvStartTime.setVisibility(View.VISIBLE);
                    } else {
                        tvStartTime.setVisibility(View.INVISIBLE);
                    }
                }

            };
            yushoulistView.setAdapter(yushouAdapter);
            yushoulistView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(NestFullListView parent, View view, int position) {
                    Bundle bundle = new Bundle();
                    // The presale id is sent as a String under the key "id". The group and
                    // clearing clicks send an int under "goodsid" instead.
                    bundle.putString("id", homeV1DataBean.getResult().getPresale().get(position).getId() + "");

                    gotoActivity(YushouListActivity.class, bundle);
                }

                @Override
                public void onLongItemClick(NestFullListView parent, View view, int position) {

                }
            });
            yushoulistView.setVisibility(View.VISIBLE);
        } else {
            yushoulistView.setVisibility(View.GONE);
            findView(R.id.ll_chaopinyushou_more).setVisibility(View.GONE);
        }

        List<PetGoodsBean> group = homeV1DataBean.getResult().getGroup();
        if (group != null && group.size() != 0) {

            tuangouAdapter = new NestFullViewAdapter<PetGoodsBean>(R.layout.item_tuangou, group) {
                @Override
                public void onBind(int pos, PetGoodsBean dataBean, NestFullViewHolder holder) {
                    ImageView imge = (ImageView) holder.getView(R.id.imge);
                    TextView title = (TextView) holder.getView(R.id.title);
                    TextView price = (TextView) holder.getView(R.id.price);

                    TextView price_past = (TextView) holder.getView(R.id.price_past);
                    TextView personnum = (TextView) holder.getView(R.id.personnum);
                    ImagLoaderUtils.showImage("http://203.0.113.10" + dataBean.getGoods_logo(), imge, R.mipmap.icon_158);
                    title.setText(dataBean.getGoods_title());
                    price.setText("¥" + dataBean.getSelling_price());
                    price_past.setText("¥" + dataBean.getMarket_price());
                    personnum.setText("已" + dataBean.getSum() + "人参团");

                    // The join-group button goes straight to order creation with quantity 1 and
                    // flag "1" as a String, at the selling price shown as the group price.
                    holder.setOnClickListener(R.id.tv_2tuangou, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsid", dataBean.getId() + "");
                            bundle.putString("listid", dataBean.getList_id() + "");
                            bundle.putString("flag", "1");
                            bundle.putString("price", dataBean.getSelling_price() + "");
                            bundle.putInt("num", 1);
                            gotoActivity(MakeShopOrderActivity.class, bundle);
                        }
                    });

                }

            };
            tuangouListview.setAdapter(tuangouAdapter);
            tuangouListview.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(NestFullListView parent, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", NewGoodsDetailActivity.TAG_TUANGOU);
                    // This reads the group list captured when the adapter was built, so positions
                    // stay matched to the goods shown even after homeV1DataBean is replaced.
                    bundle.putInt("goodsid", group.get(position).getId());
                    gotoActivity(NewGoodsDetailActivity.class, bundle);
                }

                @Override
                public void onLongItemClick(NestFullListView parent, View view, int position) {

                }
            });
            tuangouListview.setVisibility(View.VISIBLE);
        } else {
            tuangouListview.setVisibility(View.GONE);
            findView(R.id.ll_tuangou_more).setVisibility(View.GONE);
        }
        final List<HomeV1DataBean.ResultBean.ClearingBean> clearing = homeV1DataBean.getResult().getClearing();
        if (clearing != null && clearing.size() != 0) {

            specialOfferAdapter = new NestFullViewAdapter<HomeV1DataBean.ResultBean.ClearingBean>(R.layout.item_special_offer, clearing) {
                @Override
                public void onBind(int pos, HomeV1DataBean.ResultBean.ClearingBean dataBean, NestFullViewHolder holder) {
                    ImageView image = (ImageView) holder.getView(R.id.image);
                    TextView title = (TextView) holder.getView(R.id.title);
                    TextView zhekou = (TextView) holder.getView(R.id.zhekou);
                    TextView price = (TextView) holder.getView(R.id.price);
                    ImagLoaderUtils.showImage("http://203.0.113.10" + dataBean.getGoods_logo(), image, R.mipmap.icon_158);
                    title.setText(dataBean.getGoods_title());
                    // The discount label is selling divided by market, rounded half-up to two
                    // places, then multiplied by ten. For example, a selling price of 30 and a
                    // market price of 50 give 0.60, shown as "6.0" followed by the suffix. Equal
                    // prices take the fixed branch below instead.
                    double market_price = dataBean.getMarket_price();
                    double selling_price = dataBean.getSelling_price();
                    if (market_price==selling_price){
                        zhekou.setText("0折");
                    }else {
                        // Double.toString gives BigDecimal the short decimal text rather than the
                        // full binary expansion of the double. A market price of 0 makes divide
                        // throw ArithmeticException, and that exception is not caught here.
                        BigDecimal b1 = new BigDecimal(Double.toString(selling_price));
                        BigDecimal b2 = new BigDecimal(Double.toString(market_price));
                        double doublenum = b1.divide(b2,2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        zhekou.setText(doublenum * 10 + "折");
                    }



                    price.setText("¥" + selling_price);
                }

            };
            horizontalListView.setAdapter(specialOfferAdapter);
            horizontalListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                @Override
                public void onItemClick(NestFullListView parent, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", NewGoodsDetailActivity.TAG_NORMAL);
                    // Like the group click, this uses the captured clearing list. It sends the
                    // TAG_NORMAL flag.
                    bundle.putInt("goodsid", clearing.get(position).getId());
                    gotoActivity(NewGoodsDetailActivity.class, bundle);
                }

                @Override
                public void onLongItemClick(NestFullListView parent, View view, int position) {

                }
            });
            horizontalListView.setVisibility(View.VISIBLE);
        } else {
            horizontalListView.setVisibility(View.GONE);
            findView(R.id.ll_miaoshatitle).setVisibility(View.GONE);
        }


        // This refreshes tjData from the bargain data, which the Handler loop counts down to in
        // tv_end.
        doCuntDown();

        // The coupon entry appears only when the response has a coupon with a non-empty image
        // path. Otherwise it is hidden, which also removes the way into the coupon popup.
        if (homeV1DataBean.getResult().getCoupon() != null && !TextUtils.isEmpty(homeV1DataBean.getResult().getCoupon().getImg())
                ) {
            img_coupon.setVisibility(View.VISIBLE);
            ImagLoaderUtils.showImage("http://203.0.113.10" + homeV1DataBean.getResult().getCoupon().getImg(), img_coupon, R.mipmap.bg_375_74);
        } else {
            img_coupon.setVisibility(View.GONE);
        }
        if (homeV1DataBean.getResult().getSecondkill() != null && homeV1DataBean.getResult().getSecondkill().size() != 0) {
            findView(R.id.ll_kill_container).setVisibility(View.VISIBLE);

            // The end time is parsed to the minute. milltime - currtime is the remaining time in
            // milliseconds handed to TimerUtils.
            long milltime = TimeUtils.get().parse(homeV1DataBean.getResult().getTimelimit().getActive_time_d(), new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            long currtime = System.currentTimeMillis();
            // The timer view is built only once per fragment instance, so later responses do not
            // create a new timer for a new end time. isAdded likewise keeps the same view from
            // being added to liner_second_kill twice.
            if (tvKillTimer == null) {
                tvKillTimer = TimerUtils.getTimer(getActivity(), milltime - currtime, "HH:mm:ss", R.drawable.timer_shape2)
                        .setTimerPadding(padding, padding + 2, padding,6)
                        .setTimerTextColor(Color.WHITE).setTimerTextSize(textSize)
                        .setTimerGapColor(Color.BLACK).getmDateTv();
            }
            if (!isAdded) {
                liner_second_kill.addView(tvKillTimer);
                isAdded = true;
                tvKillTimer.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            TextView tv_kill_time = (TextView) findView(R.id.tv_kill_time);
            long timepart = TimeUtils.get().parse(homeV1DataBean.getResult().getTimelimit().getActive_time_b(), new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            Date date = new Date(timepart);
            // getHours reads the start time in the device's default time zone. A start of 20:00
            // shows "20" followed by the session suffix.
            tv_kill_time.setText(date.getHours() + "点场");
            // Each slot has its own try, so a list shorter than five throws on get for the missing
            // index, and that exception is swallowed. The slots after it are still attempted, and
            // an unfilled slot keeps whatever it showed before.
            try {
                showKillGoods(image1, title1, price1, pastprice1, homeV1DataBean.getResult().getSecondkill().get(0));
            }catch (Exception e){

            }
            try {
                showKillGoods(image2,title2,price2,pastprice2,homeV1DataBean.getResult().getSecondkill().get(1));
            }catch (Exception e){

            }
            try {
                showKillGoods(image3,title3,price3,pastprice3,homeV1DataBean.getResult().getSecondkill().get(2));
            }catch (Exception e){

            }
            try {
                showKillGoods(image4,title4,price4,pastprice4,homeV1DataBean.getResult().getSecondkill().get(3));
            }catch (Exception e){

            }
            try {
                showKillGoods(image5,title5,price5,pastprice5,homeV1DataBean.getResult().getSecondkill().get(4));
            }catch (Exception e){

            }

        } else {
            // Hidden when the flash-sale list is null or empty. In that case the timer and slots
            // are left untouched.
            findView(R.id.ll_kill_container).setVisibility(View.GONE);
        }
    }

    @Bind(R.id.image1)
    ImageView image1;
    @Bind(R.id.image2)
    ImageView image2;
    @Bind(R.id.image3)
    ImageView image3;
    @Bind(R.id.image4)
    ImageView image4;
    @Bind(R.id.image5)
    ImageView image5;
    @Bind(R.id.title1)
    TextView title1;
    @Bind(R.id.price1)
    TextView price1;
    @Bind(R.id.pastprice1)
    TextView pastprice1;

    @Bind(R.id.title2)
    TextView title2;
    @Bind(R.id.price2)
    TextView price2;
    @Bind(R.id.pastprice2)
    TextView pastprice2;

    @Bind(R.id.title3)
    TextView title3;
    @Bind(R.id.price3)
    TextView price3;
    @Bind(R.id.pastprice3)
    TextView pastprice3;

    @Bind(R.id.title4)
    TextView title4;
    @Bind(R.id.price4)
    TextView price4;
    @Bind(R.id.pastprice4)
    TextView pastprice4;

    @Bind(R.id.title5)
    TextView title5;
    @Bind(R.id.price5)
    TextView price5;
    @Bind(R.id.pastprice5)
    TextView pastprice5;

    /**
     * Fills one flash-sale slot. The market price gets a strike-through through setFlags, which
     * replaces the paint's flags with that one flag.
     */
    private void showKillGoods(ImageView iv, TextView tvtitle, TextView tvprice, TextView tvpastprice, HomeV1DataBean.ResultBean.SecondkillBean secondkillBean) {
        ImagLoaderUtils.showImage("http://203.0.113.10" + secondkillBean.getGoods_logo(), iv, R.mipmap.icon_158);
        tvtitle.setText(secondkillBean.getGoods_title());
        tvprice.setText("¥" + secondkillBean.getSelling_price());
        tvpastprice.setText("¥" + secondkillBean.getMarket_price());
        tvpastprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }


    /**
     * A failed fetch changes nothing: the refresh header is not finished here, and the current
     * content stays on screen.
     */
    @Override
    public void onXFailed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields and stops the countdown loop; initData starts it again with a new
        // view.
        ButterKnife.unbind(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sizes in pixels passed to the kill timer: padding for its left, top and right, with two
     * extra on top, and the text size.
     */
    private int padding = 20;
    private int textSize = 30;
    TextView tvKillTimer;

    boolean isAdded = false;
    /**
     * The bargain end time that the countdown runs toward. It stays null until doCuntDown finds
     * bargain data.
     */
    Date tjData;


    public void doCuntDown() {

        // Only tjData is set here. When result or bargain is empty, tjData keeps its previous
        // value, which may still be null.
        if (EmptyUtils.isNotEmpty(homeV1DataBean.getResult())) {
            if (EmptyUtils.isNotEmpty(homeV1DataBean.getResult().getBargain())) {
                String tjactive_time_d = homeV1DataBean.getResult().getBargain().getActive_time_d();
                long tjmillitime = TimeUtils.get().parse(tjactive_time_d, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
                tjData = new Date(tjmillitime);

            }
        }

    }


    @Bind(R.id.tv_end)
    TextView tv_end;
    /**
     * Set by onPause and cleared by onResume. While it is true, the loop keeps polling but leaves
     * tv_end as it is.
     */
    boolean isPause = false;
    //每秒刷新一次特价倒计时，暂停时只继续轮询
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            // Every branch schedules the next tick one second later. tv_end is updated only when
            // tjData is set, the fragment is not paused, and the end is still ahead. Once the end
            // passes, tv_end keeps its last text while polling goes on.
            if (tjData == null) {
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                if (isPause) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    long willendtime = 0;
                    long current = System.currentTimeMillis();
                    willendtime = tjData.getTime() - current;
                    if (willendtime <= 0) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                        // Formatting the remaining milliseconds in GMT treats them as a duration,
                        // not a clock time. HH wraps every 24 hours, so whole days are counted
                        // separately. For example, 90,061,000 ms gives "01" as the day count and
                        // 01:01:01 as the time.
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        String daystr = String.format("%02d天 ", willendtime / (24 * 60 * 60 * 1000L)) + sdf.format(willendtime);
                        tv_end.setText(daystr);
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                }

            }
            // Returning false lets Handler.handleMessage run too. The plain Handler built here
            // does nothing there.
            return false;
        }
    });

    @Override
    public void onPause() {
        super.onPause();
        // Only the flag changes. The Handler keeps ticking in the background.
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The next tick after this resumes updating tv_end, at most one second later.
        isPause = false;
    }
}
