/*
 * Shows help topics as an expandable list: groups come from each result entry's parent class name
 * and children from its subclass entries. initData fetches the help JSON through PSPre.xget with
 * this activity as the callback. onXResponse parses the JSON into myHelpBean, which the inner
 * MyAdapter reads directly, then either refreshes the list or toasts the server message. Tapping a
 * child builds a URL carrying that child's id and opens WebActivity with it under the key "url".
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.MyHelpBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;

import org.xutils.http.RequestParams;

public class MyHelpeActivity extends PsBaseActivity implements BasePre.XCallBack, ExpandableListView.OnChildClickListener {

    ExpandableListView expandablelistview;
    /**
     * Parsed response shared with MyAdapter. It is null until the first response arrives, and
     * during that time the adapter reports zero groups.
     */
    MyHelpBean myHelpBean;
    MyAdapter adapter;
    PSPre psPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_helpe;
    }

    @Override
    public void initView() {
        setTitletv("帮助/问题");
        expandablelistview = (ExpandableListView) findViewById(R.id.expandablelistview);
        adapter = new MyAdapter();
        expandablelistview.setAdapter(adapter);
        psPre = new PSPre();
        expandablelistview.setOnChildClickListener(this);
    }

    @Override
    public void initData() {
        showDialog();
        RequestParams paramas = psPre.getParamas("http://203.0.113.1/pet/index.php/index/user/help");
        psPre.xget(paramas, this);
    }

    @Override
    public void onXResponse(String result) {
        // The bean is assigned before the success check, so a failed response still replaces the
        // data the adapter reads.
        myHelpBean = JSONUtils.readValue(result, MyHelpBean.class);
        if(myHelpBean.isSuccess()){
            adapter.notifyDataSetChanged();
        }else{
            showToast(myHelpBean.getMsg());
        }
        dismissDialog();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int group, int child, long l) {
        // The group and child positions index straight into myHelpBean's result and subclass
        // lists, in the same order that getGroupView and getChildView render them.
        String url = "http://203.0.113.1/Pet/index.php/index/help?id="+myHelpBean.getResult().get(group).getSubclass().get(child).getId();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        gotoActivity(WebActivity.class,bundle);
        // Returning false reports the click to ExpandableListView as not handled.
        return false;
    }

    public class MyAdapter extends BaseExpandableListAdapter {


        @Override
        public int getGroupCount() {
            // Any exception from a null bean or a null result list yields 0 groups instead of
            // failing, which covers the state before data arrives.
            int size = 0;
            try{
                size = myHelpBean.getResult().size();
            }catch (Exception e){}
            return size;
        }

        @Override
        public int getChildrenCount(int i) {
            // The same guard applies per group: a missing subclass list counts as no children.
            int size = 0;
            try{
                size = myHelpBean.getResult().get(i).getSubclass().size();
            }catch (Exception e){}
            return size;
        }

        @Override
        public Object getGroup(int i) {
            return i;
        }

        @Override
        public Object getChild(int i, int i1) {
            return i;
        }

        @Override
        public long getGroupId(int i) {
            return 0;
        }

        @Override
        public long getChildId(int i, int i1) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the recycled view argument is ignored.
            View view1 = View.inflate(MyHelpeActivity.this,R.layout.item_help_group,null);
            TextView tvname = (TextView) view1.findViewById(R.id.tv_name);
            tvname.setText(myHelpBean.getResult().get(i).getParentclass().getName());
            return view1;
        }

        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            View view1 = View.inflate(MyHelpeActivity.this,R.layout.item_help_child,null);
            TextView tvname = (TextView) view1.findViewById(R.id.tv_name);
            tvname.setText(myHelpBean.getResult().get(i).getSubclass().get(i1).getDetaile_name());
            return view1;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }


    }
}
