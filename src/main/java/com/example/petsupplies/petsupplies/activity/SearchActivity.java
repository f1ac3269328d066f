/*
 * Runs the search screen: past keywords show as single-choice tags, hot keywords fetched through
 * pre fill a list, and the text box takes typed words. Every route (a tag, a hot word, the
 * keyboard's search key or the search button) puts its word into kword and calls gotoSearch.
 * gotoSearch saves a non-empty word to history, opens the goods list with it and closes this
 * screen. The label of search_tv doubles as state: afterTextChanged sets it from the text, and
 * onClick reads it back to choose between leaving and searching.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.SearchHistoryAdapter;
import com.example.petsupplies.petsupplies.adapter.SearchHotAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.HistoryBean;
import com.example.petsupplies.petsupplies.bean.SearchHotListBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.utils.SharePreUtils;
import com.example.petsupplies.petsupplies.view.flowtag.FlowTagLayout;
import com.example.petsupplies.petsupplies.view.flowtag.OnTagSelectListener;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.baseproject.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends PsBaseActivity implements TextWatcher{

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.lab_history)
    FlowTagLayout lab_history;
    @Bind(R.id.history_container)
    LinearLayout history_container;
    @Bind(R.id.search_edit)
    EditText editText;
    @Bind(R.id.search_tv)
    TextView search_tv;
    @Bind(R.id.search_delete)
    ImageView iv_delete;
    /**
     * Feeds the tag layout with saved keywords; it is filled from the stored HistoryBean in
     * initData and emptied when the history is deleted.
     */
    SearchHistoryAdapter adapter_history;
    SearchHotAdapter adapter_hot;
    HistoryBean history;
    PSPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        pre = new PSPre(this);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // 单选模式
        lab_history.setTagCheckedMode(1);
        lab_history.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                ScreenUtils.dismissSoftKeyboard(SearchActivity.this);
                // Single-choice mode makes the first entry the tapped tag. The loop then marks
                // only that child selected, so tapping tag 2 of 5 selects child 2 and clears 0, 1,
                // 3 and 4.
                int position = selectedList.get(0);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    parent.getChildAt(i).setSelected(i == position);
                }
                kword = adapter_history.getKeyWord(position);
                gotoSearch();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ScreenUtils.dismissSoftKeyboard(SearchActivity.this);
                    kword=adapter_hot.getKeyWord(position);
                    gotoSearch();
            }
        });
    }

    @Override
    public void initData() {
        adapter_hot=new SearchHotAdapter(this);
        adapter_history=new SearchHistoryAdapter(this);
        lab_history.setAdapter(adapter_history);
        listview.setAdapter(adapter_hot);
        history= SharePreUtils.getUtils().get();
        try {
            adapter_history.onlyAddAll(history.getHistorylist());
        }catch (Exception e){

        }
        getHotWord();
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed with true; any other
                // action returns false, so the text view handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //检索功能代码实现处理
                    kword=editText.getText().toString();
                    gotoSearch();
                    return true;
                }else {
                    return false;
                }
            }
        });
        // Each edit then runs afterTextChanged, which updates the button label and icon.
        editText.addTextChangedListener(this);
    }
    public void getHotWord(){
        // showDialog here pairs with dismissDialog in both success and onFaild, so the dialog
        // closes whatever the outcome.
        showDialog();
        pre.getHotWord();
    }

    @Override
    public void success(Object obj, String requestCode) {
        super.success(obj, requestCode);
        // Only the hot-word request code is handled; a null or unsuccessful body keeps the current
        // list and shows a toast.
        switch (requestCode){
            case "http://203.0.113.10/pet/index.php/index/Dogfood/search":
                SearchHotListBean listBean= (SearchHotListBean) obj;
                if(listBean!=null&&listBean.isSuccess()){
                    initHotSearch(listBean);
                }else {
                    showToast("获取热门搜索失败");
                }
                break;
        }
        dismissDialog();
    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    /**
     * Takes only each result's name, in response order, and replaces the whole hot list with them.
     */
    public void initHotSearch(SearchHotListBean bean){
        List<String> hotWords=new ArrayList();
        for(int i=0;bean!=null&&i< bean.getResult().size();i++){
            hotWords.add(bean.getResult().get(i).getName());
        }
        adapter_hot.clearAndAddAll(hotWords);
    }

    @OnClick({R.id.search_history_delete})
    public void onSearchClick(View v){
        switch (v.getId()){
            case R.id.search_history_delete:
                // deleteHistory reports whether the stored history was removed; the tags are
                // cleared only on true, so on false the screen still matches what is stored.
                if(SharePreUtils.getUtils().deleteHistory()){
                    UIUtils.showToastSafe("删除成功");
                    adapter_history.clear();
                }
                else {
                    UIUtils.showToastSafe("删除失败，请重试");
                }
                break;
        }
    }

    /**
     * Keyword shared by all search routes; it starts empty, so saveKey saves nothing until a word
     * is set.
     */
    private String kword="";
    public void gotoSearch(){
        // saveKey stores kword, the keyword searched for, whichever way it was picked.
        saveKey();
        Bundle bundle=new Bundle();
        // The goods list reads the keyword under "key"; an empty word is still passed, because
        // only saving is skipped.
        bundle.putString("key",kword);
        gotoActivity(PsGoodsListActivity.class,bundle);
        SearchActivity.this.finish();
    }

    /**
     * 隐藏键盘
     */
    @Override
    protected void onStop() {
        super.onStop();
        ScreenUtils.dismissSoftKeyboard(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        /**
         * 如果有内容修改，将空搜索按钮改为确定搜索按钮
         **/
        changeIcon(R.id.search_tv);
        // Non-empty text turns the icon into a clear button and the label into 搜索; empty text
        // restores the search icon and 取消. For example, typing "a" gives 搜索, and deleting it gives
        // 取消 again.
        if (s != null && !s.toString().equals("")) {
            iv_delete.setImageResource(R.mipmap.icon_delete_search_click);
            search_tv.setText("搜索");

        } else {
            search_tv.setText("取消");
            iv_delete.setImageResource(R.mipmap.icon_search);
        };
    }

    /**
     * 修改图标ID控制显示
     */
    public void changeIcon(int id) {
        // Called here only with search_tv's own id, so the comparison is true and the button is
        // set visible on every edit.
        search_tv.setVisibility(search_tv.getId() == id ? View.VISIBLE
                : View.INVISIBLE);
    }

    @OnClick({R.id.search_delete,R.id.search_tv})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.search_delete:// 输入栏后面的图标
                if (editText != null) {// 点击删除
                    // Clearing the text fires afterTextChanged, which turns the button back to 取消.
                    editText.setText("");
                }
                break;
            case R.id.search_tv:// 确定or取消
                // The label set in afterTextChanged picks the branch: 取消 closes the screen, and
                // any other label searches with the current text.
                if(search_tv.getText().toString().equals("取消")){
                    SearchActivity.this.finish();
                }else {
                    kword=editText.getText().toString();
                    gotoSearch();
                }
        }
    }

    /**
     * 将搜索记录存入sharepreference
     */

    public void saveKey() {
        if (!TextUtils.isEmpty(kword)) {
            // Reads the stored history afresh rather than using the history field, appends the
            // word and writes it back.
            HistoryBean historyBean = SharePreUtils.getUtils().get();
            historyBean.addHistoryWork(kword);
            SharePreUtils.getUtils().save(historyBean);
        }
    }
}
