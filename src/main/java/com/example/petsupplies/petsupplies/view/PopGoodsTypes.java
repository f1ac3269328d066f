/*
 * Shows a full-screen popup at the bottom where the user picks one specification in each of up to
 * seven categories and sets a quantity, then reports the combination to an
 * OnPopGoodsTypesClickListener. The first showGoodsType call inflates the layout, and initView
 * builds one TagFlowLayout per category from choice, each with its first tag preselected. A tag
 * click stores its index in the matching position field. getFen joins the sign of each selected
 * specification into a key, and setPriceAndNum looks that key up in price to show the matching
 * price and stock number. Tag clicks and the OK button pass num and the key to the listener.
 */
package com.example.petsupplies.petsupplies.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.GoodsInfoBean;
import com.example.petsupplies.petsupplies.impl.OnPopGoodsTypesClickListener;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class PopGoodsTypes extends PopupWindow implements View.OnClickListener {
    /**
     * Receives selections. It is replaced on every showGoodsType call and may be null, in which
     * case clicks only update the view.
     */
    OnPopGoodsTypesClickListener listener;
    int screenWidth, screenHeight;
    View layout;
    Activity mContext;
    TextView tv_num, tv_goodsprice, tv_goods_num;
    int num = 0;
    ImageView iv_goodsimge;
    TagFlowLayout id_flowlayout7, id_flowlayout6, id_flowlayout5, id_flowlayout4, id_flowlayout3, id_flowlayout2, id_flowlayout1;
    TextView tv7, tv6, tv5, tv4, tv3, tv2, tv1;
    /**
     * Categories in display order: index k drives flow layout k+1 and position field k+1. Only the
     * first seven are shown or used in the key.
     */
    List<GoodsInfoBean.ResultBean.ChoiceBean> choice;
    /**
     * Price rows, matched by their list_fen against the key from getFen.
     */
    List<GoodsInfoBean.ResultBean.PriceBean> price;
    String imgeurl;
    String type;
    int size;
    /**
     * Index of the selected tag in each category's flow layout, numbered like the layouts. They
     * start at 0 to match the preselected first tag, and they keep their values across later shows
     * because the layout is built only once.
     */
    int position7;
    int position6;
    int position5;
    int position4;
    int position3;
    int position2;
    int position1;


    /**
     * Sets only the context and the popup size; choice, price and imgeurl stay null with this
     * constructor.
     */
    public PopGoodsTypes(Activity mContext) {
        this.mContext = mContext;
        init();
    }

    /**
     * choice and imgeurl are read when the layout is first built. price and choice are also read
     * again on every tag click through setPriceAndNum and getSing.
     */
    public PopGoodsTypes(Activity mContext, List<GoodsInfoBean.ResultBean.ChoiceBean> choice, List<GoodsInfoBean.ResultBean.PriceBean> price, String imgeurl) {
        this.mContext = mContext;
        this.choice = choice;
        this.price = price;
        this.imgeurl = imgeurl;
        init();
    }

    /**
     * The status bar height is added to the screen height, so the popup spans the whole display
     * including that strip.
     */
    public void init() {
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        screenHeight = ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusBarHeight(mContext);
        this.setWidth(screenWidth);
        this.setHeight(screenHeight);

    }

    /**
     * The num passed here sets the quantity and its text on every call.
     */
    public void showGoodsType(OnPopGoodsTypesClickListener listener, View parent, int num) {

        this.listener = listener;
        // Set before initView so that the first build already shows this quantity in tv_num.
        this.num = num;
        // The view is inflated and wired only on the first call. Later calls reuse it, so
        // categories and tag selections stay as they were and only num and its text change.
        if (layout == null) {
            layout = LayoutInflater.from(mContext).inflate(R.layout.pop_fenlei_num, null);
            this.setContentView(layout);

            initView(layout);

            this.setOutsideTouchable(true);
            this.setFocusable(true);
        }
        tv_num.setText(num + "");
        // Anchored to the bottom of the parent's window with no offset.
        this.showAtLocation(parent, Gravity.BOTTOM,
                0, 0);
    }

    private void initView(View layout) {

        layout.findViewById(R.id.tv_ok).setOnClickListener(this);
        layout.findViewById(R.id.iv_close).setOnClickListener(this);
        layout.findViewById(R.id.iv_minus).setOnClickListener(this);
        layout.findViewById(R.id.iv_plus).setOnClickListener(this);
        tv_num = (TextView) layout.findViewById(R.id.tv_num);
        tv_num.setText(num+"");
        // Number of categories. Each nested block below runs only when enough categories exist, so
        // with 0 no flow layout is shown and with more than 7 the extras are ignored.
        size = choice.size();

        iv_goodsimge = (ImageView) layout.findViewById(R.id.iv_goodsimge);
        tv_goodsprice = (TextView) layout.findViewById(R.id.tv_goodsprice);
        tv_goods_num = (TextView) layout.findViewById(R.id.tv_goods_num);

        ImagLoaderUtils.showImage(imgeurl, iv_goodsimge, R.mipmap.icon_158);

        // Runs before any tag is clicked, while every position is 0, so the first price shown is
        // the one for the first specification of each category.
        setPriceAndNum();

        // Each nesting level repeats the same steps for the next category: make its title and flow
        // layout visible, fill the tags, preselect index 0 and hook a click handler that writes
        // its position field.
        if (size > 0) {
            GoodsInfoBean.ResultBean.ChoiceBean choiceBean1 = choice.get(0);
            tv1 = (TextView) layout.findViewById(R.id.tv1);
            tv1.setVisibility(View.VISIBLE);
            tv1.setText(choiceBean1.getClassification());

            id_flowlayout1 = (TagFlowLayout) layout.findViewById(R.id.id_flowlayout1);

            id_flowlayout1.setVisibility(View.VISIBLE);
            // Tag text comes from getLast of each specification, in list order. The tag index is
            // therefore the same index getSing uses to read that specification's sign.
            final List<String> mVals1 = new ArrayList<>();
            int i;
            for (i = 0; i < choiceBean1.getSpecifications().size(); i++) {
                mVals1.add(choiceBean1.getSpecifications().get(i).getLast());
            }

            final TagAdapter<String> tagAdapter1 = new TagAdapter<String>(mVals1) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // A fresh TextView is inflated from item_texttag for every tag.
                    TextView tag = (TextView) View.inflate(parent.getContext(), R.layout.item_texttag, null);
                    tag.setText(s);
                    return tag;
                }
            };
            id_flowlayout1.setAdapter(tagAdapter1);
            // Preselects the first tag so the view agrees with position1's starting value of 0.
            tagAdapter1.setSelectedList(0);
            id_flowlayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The index is recorded before recomputing, because setPriceAndNum and getFen
                    // read position1 to position7.
                    position1 = position;
                    setPriceAndNum();
                    if( listener != null ) {
                        // Tag clicks report straight away with the current quantity, without
                        // closing the popup.
                        listener.popGoodsTypesSelect(num, getFen());
                    }
                    return true;
                }
            });

            // Category k is only built when all earlier categories exist; every deeper block
            // follows the same pattern as category 1.
            if (size > 1) {
                GoodsInfoBean.ResultBean.ChoiceBean choiceBean2 = choice.get(1);
                tv2 = (TextView) layout.findViewById(R.id.tv2);
                tv2.setVisibility(View.VISIBLE);
                tv2.setText(choiceBean2.getClassification());

                id_flowlayout2 = (TagFlowLayout) layout.findViewById(R.id.id_flowlayout2);

                id_flowlayout2.setVisibility(View.VISIBLE);
                final List<String> mVals2 = new ArrayList<>();
                for (i = 0; i < choiceBean2.getSpecifications().size(); i++) {
                    mVals2.add(choiceBean2.getSpecifications().get(i).getLast());
                }

                final TagAdapter<String> tagAdapter2 = new TagAdapter<String>(mVals2) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tag = (TextView) View.inflate(parent.getContext(), R.layout.item_texttag, null);
                        tag.setText(s);
                        return tag;
                    }
                };
                id_flowlayout2.setAdapter(tagAdapter2);
                tagAdapter2.setSelectedList(0);
                id_flowlayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Same handling as category 1, writing position2 instead.
                        position2 = position;
                        setPriceAndNum();
                        if( listener != null ) {
                            listener.popGoodsTypesSelect(num, getFen());
                        }
                        return true;
                    }
                });

                if (size > 2) {
                    GoodsInfoBean.ResultBean.ChoiceBean choiceBean3 = choice.get(2);
                    tv3 = (TextView) layout.findViewById(R.id.tv3);
                    tv3.setVisibility(View.VISIBLE);
                    tv3.setText(choiceBean3.getClassification());

                    id_flowlayout3 = (TagFlowLayout) layout.findViewById(R.id.id_flowlayout3);

                    id_flowlayout3.setVisibility(View.VISIBLE);
                    final List<String> mVals3 = new ArrayList<>();
                    for (i = 0; i < choiceBean3.getSpecifications().size(); i++) {
                        mVals3.add(choiceBean3.getSpecifications().get(i).getLast());
                    }

                    final TagAdapter<String> tagAdapter3 = new TagAdapter<String>(mVals3) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tag = (TextView) View.inflate(parent.getContext(), R.layout.item_texttag, null);
                            tag.setText(s);
                            return tag;
                        }
                    };
                    id_flowlayout3.setAdapter(tagAdapter3);
                    tagAdapter3.setSelectedList(0);
                    id_flowlayout3.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            position3 = position;
                            setPriceAndNum();
                            if( listener != null ) {
                                listener.popGoodsTypesSelect(num, getFen());
                            }
                            return true;
                        }
                    });
                    if (size > 3) {
                        GoodsInfoBean.ResultBean.ChoiceBean choiceBean4 = choice.get(3);
                        tv4 = (TextView) layout.findViewById(R.id.tv4);
                        tv4.setVisibility(View.VISIBLE);
                        tv4.setText(choiceBean4.getClassification());

                        id_flowlayout4 = (TagFlowLayout) layout.findViewById(R.id.id_flowlayout4);

                        id_flowlayout4.setVisibility(View.VISIBLE);
                        final List<String> mVals4 = new ArrayList<>();
                        for (i = 0; i < choiceBean4.getSpecifications().size(); i++) {
                            mVals4.add(choiceBean4.getSpecifications().get(i).getLast());
                        }

                        final TagAdapter<String> tagAdapter4 = new TagAdapter<String>(mVals4) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tag = (TextView) View.inflate(parent.getContext(), R.layout.item_texttag, null);
                                tag.setText(s);
                                return tag;
                            }
                        };
                        id_flowlayout4.setAdapter(tagAdapter4);
                        tagAdapter4.setSelectedList(0);
                        id_flowlayout4.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                position4 = position;
                                setPriceAndNum();
                                if( listener != null ) {
                                    listener.popGoodsTypesSelect(num, getFen());
                                }
                                return true;
                            }
                        });
                        if (size > 4) {
                            GoodsInfoBean.ResultBean.ChoiceBean choiceBean5 = choice.get(4);
                            tv5 = (TextView) layout.findViewById(R.id.tv5);
                            tv5.setVisibility(View.VISIBLE);
                            tv5.setText(choiceBean5.getClassification());

                            id_flowlayout5 = (TagFlowLayout) layout.findViewById(R.id.id_flowlayout5);

                            id_flowlayout5.setVisibility(View.VISIBLE);
                            final List<String> mVals5 = new ArrayList<>();
                            for (i = 0; i < choiceBean5.getSpecifications().size(); i++) {
                                mVals5.add(choiceBean5.getSpecifications().get(i).getLast());
                            }

                            final TagAdapter<String> tagAdapter5 = new TagAdapter<String>(mVals5) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tag = (TextView) View.inflate(parent.getContext(), R.layout.item_texttag, null);
                                    tag.setText(s);
                                    return tag;
                                }
                            };
                            id_flowlayout5.setAdapter(tagAdapter5);
                            tagAdapter5.setSelectedList(0);
                            id_flowlayout5.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout parent) {
                                    position5 = position;
                                    setPriceAndNum();
                                    if( listener != null ) {
                                        listener.popGoodsTypesSelect(num, getFen());
                                    }
                                    return true;
                                }
                            });
                            if (size > 5) {
                                GoodsInfoBean.ResultBean.ChoiceBean choiceBean6 = choice.get(5);
                                tv6 = (TextView) layout.findViewById(R.id.tv6);
                                tv6.setVisibility(View.VISIBLE);
                                tv6.setText(choiceBean6.getClassification());

                                id_flowlayout6 = (TagFlowLayout) layout.findViewById(R.id.id_flowlayout6);

                                id_flowlayout6.setVisibility(View.VISIBLE);
                                final List<String> mVals6 = new ArrayList<>();
                                for (i = 0; i < choiceBean6.getSpecifications().size(); i++) {
                                    mVals6.add(choiceBean6.getSpecifications().get(i).getLast());
                                }

                                final TagAdapter<String> tagAdapter6 = new TagAdapter<String>(mVals6) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        TextView tag = (TextView) View.inflate(parent.getContext(), R.layout.item_texttag, null);
                                        tag.setText(s);
                                        return tag;
                                    }
                                };
                                id_flowlayout6.setAdapter(tagAdapter6);
                                tagAdapter6.setSelectedList(0);
                                id_flowlayout6.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        position6 = position;
                                        setPriceAndNum();
                                        if( listener != null ) {
                                            listener.popGoodsTypesSelect(num, getFen());
                                        }
                                        return true;
                                    }
                                });
                                if (size > 6) {
                                    GoodsInfoBean.ResultBean.ChoiceBean choiceBean7 = choice.get(6);
                                    tv7 = (TextView) layout.findViewById(R.id.tv7);
                                    tv7.setVisibility(View.VISIBLE);
                                    tv7.setText(choiceBean7.getClassification());

                                    id_flowlayout7 = (TagFlowLayout) layout.findViewById(R.id.id_flowlayout7);

                                    id_flowlayout7.setVisibility(View.VISIBLE);
                                    final List<String> mVals7 = new ArrayList<>();
                                    for (i = 0; i < choiceBean7.getSpecifications().size(); i++) {
                                        mVals7.add(choiceBean7.getSpecifications().get(i).getLast());
                                    }

                                    final TagAdapter<String> tagAdapter7 = new TagAdapter<String>(mVals7) {
                                        @Override
                                        public View getView(FlowLayout parent, int position, String s) {
                                            TextView tag = (TextView) View.inflate(parent.getContext(), R.layout.item_texttag, null);
                                            tag.setText(s);
                                            return tag;
                                        }
                                    };
                                    id_flowlayout7.setAdapter(tagAdapter7);
                                    // Category seven marks its first tag with setSelected and the
                                    // first value rather than setSelectedList. mVals7.get(0) needs
                                    // at least one specification in that category.
                                    tagAdapter7.setSelected(0, mVals7.get(0));
                                    id_flowlayout7.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                        @Override
                                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                                            position7 = position;
                                            setPriceAndNum();
                                            if( listener != null ) {
                                                listener.popGoodsTypesSelect(num, getFen());
                                            }
                                            return true;
                                        }
                                    });
                                }
                            }

                        }
                    }
                }
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                if( listener != null ) {
                    // OK reports the current quantity and key, then closes the popup.
                    listener.popGoodsTypesSelect(num, getFen());
                }
                dismiss();
                break;
            case R.id.iv_minus:
                // Minus stops at 1: 2 becomes 1, but 1 stays 1. A quantity of 0 passed to
                // showGoodsType also stays 0 here.
                if (num > 1) {
                    num--;
                    tv_num.setText(num + "");
                }
                break;
            case R.id.iv_plus:
                // Plus has no upper bound. Neither button notifies the listener, so a new quantity
                // is reported only by OK or by the next tag click.
                num++;
                tv_num.setText(num + "");
                break;
            case R.id.iv_close:
                // Closes without notifying the listener.
                dismiss();
                break;
        }
    }

    /**
     * Scans every price row. When several rows share the key the last one wins, and when none
     * matches, the price and number texts keep what they showed before.
     */
    public void setPriceAndNum() {
        String sign = getFen();
        for (int i = 0; i < price.size(); i++) {
            String list_fen = price.get(i).getList_fen();
            // list_fen must not be null, since equals is called on it.
            if (list_fen.equals(sign)) {
                tv_goodsprice.setText("" + price.get(i).getMarket_price());
                tv_goods_num.setText(price.get(i).getNumber());
            }
        }

    }

    // Joins the sign of the selected specification of every category; matched against list_fen of the prices
    public String getFen() {
        // Example: with two categories, position1 = 0 on a specification with sign 3 and position2
        // = 1 on one with sign 12, the key is "3" + "12" + five empty strings = "312".
        return getSing(0, position1) + getSing(1, position2) + getSing(2, position3) + getSing(3, position4) +
                getSing(4, position5) + getSing(5, position6) + getSing(6, position7);
    }

    /**
     * Returns the sign of specification position in category as text, or "" when that category
     * or index does not exist.
     */
    public String getSing(int category, int position) {
        // -1 marks "not found". A specification whose sign is itself -1 also yields "".
        int sign = -1;
        // Any exception here, such as a category or index out of range, leaves sign at -1.
        try {
            sign = choice.get(category).getSpecifications().get(position).getSign();
        } catch (Exception e) {
            // no such category or specification: contributes nothing
        }
        return sign == -1 ? "" : "" + sign;
    }
}
