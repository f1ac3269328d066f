/*
 * Shows MyJifenBean data: a total in tv_jf and a ListView of entries from the result's integral
 * list. initView wires the back and ll_jifenshangcheng buttons and reads the "jifen" extra.
 * initData attaches MyAdapter and calls getData, which asks PSPre.getMyJifen with this activity as
 * the callback. onXResponse parses the JSON into jifenBean, which the adapter reads on every call,
 * and refreshes the list only when the bean reports success.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.MyJifenBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;

public class MyJifenActivity extends PsBaseActivity implements BasePre.XCallBack {

    PSPre pre;

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_jf)
    TextView tv_jf;

    MyAdapter adapter;
    MyJifenBean jifenBean;

    /**
     * Read from the activity data under the key jifen, and 0 when the key is absent.
     */
    int jf = 0;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_jifen;
    }

    @Override
    public void initView() {
        pre = new PSPre();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.ll_jifenshangcheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(JifenGoodsListActivity.class);
            }
        });

        jf = getActivityData().getInt("jifen", 0);
    }

    @Override
    public void initData() {

        // The adapter is attached before getData, so the list shows zero rows through getCount's
        // guard until the response sets jifenBean.
        adapter = new MyAdapter();
        listview.setAdapter(adapter);

        getData();
    }

    public void getData() {
        showDialog();
        pre.getMyJifen(this);
    }

    @Override
    public void onXResponse(String result) {
        jifenBean = JSONUtils.readValue(result, MyJifenBean.class);

        if (jifenBean.isSuccess()) {
            // Appending an empty string turns getUser's value into text for setText.
            tv_jf.setText(jifenBean.getResult().getUser() + "");
            adapter.notifyDataSetChanged();
        }
        dismissDialog();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
    }


    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null bean, result or integral list makes the count 0 rather than throwing.
            int size = 0;
            try {
                size = jifenBean.getResult().getIntegral().size();
            } catch (Exception e) {
            }
            return size;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1 = View.inflate(MyJifenActivity.this, R.layout.item_myjifen, null);
            TextView tv_time = (TextView) view1.findViewById(R.id.tv_time);
            TextView tv_point = (TextView) view1.findViewById(R.id.tv_point);
            TextView tv_msg = (TextView) view1.findViewById(R.id.tv_msg);
            tv_time.setText(jifenBean.getResult().getIntegral().get(i).getTime());
            int zt = jifenBean.getResult().getIntegral().get(i).getZt();
            // A zt of 0 shows the number with a minus sign and any other value shows it with a
            // plus, so an entry with zt 0 and number 20 reads -20.
            if (zt == 0) {

                tv_point.setText("-" + jifenBean.getResult().getIntegral().get(i).getNumber());
            } else {

                tv_point.setText("+" + jifenBean.getResult().getIntegral().get(i).getNumber());
            }
            tv_msg.setText(jifenBean.getResult().getIntegral().get(i).getSource());


            return view1;
        }
    }
}
