/*
 * Walks the user down a three-level province, city and county picker on one list. Each tap stores
 * the picked name and id for the current level and requests the next level through pre; success
 * fills the adapter and moves state forward. A county tap returns all six names and ids to the
 * caller with RESULT_OK and closes the screen.
 */
package com.example.petsupplies.petsupplies.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.SelectCityAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.SelectCityBean;
import com.example.petsupplies.petsupplies.pre.PSPre;

/**
 * 选择城市
 */
public class SelectCityActivity extends PsBaseActivity implements AdapterView.OnItemClickListener{

    @Bind(R.id.listview)
    ListView listview;

    SelectCityAdapter adapter;
    PSPre pre;
    /**
     * Step code: province, city or county, with the level codes SelectCityAdapter passes in
     * setListData.
     */
    int state=SelectCityAdapter.SHENG;
    /**
     * Id of the picked province; getShi sends it, so onItemClick sets it before calling getShi.
     */
    String shengid;
    /**
     * Id of the picked city, sent by getXian and set just before it is called.
     */
    String shiid;
    String xianid;
    /**
     * Names of the picked levels, kept only to be returned with the ids after the county tap.
     */
    String shengstr;
    String shistr;
    String xianstr;

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initView() {
        setTitletv("选择城市");
        pre=new PSPre(this);
    }

    @Override
    protected void addListener() {
        super.addListener();
        listview.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        adapter=new SelectCityAdapter();
        listview.setAdapter(adapter);
        // The first request loads provinces. state already starts at the province step, so the
        // province result does not change it.
        getSheng();
    }

    @Override
    public void success(Object obj, String requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
            case "http://203.0.113.10/pet/index.php/common/getAllProvince":
                SelectCityBean shengbean= (SelectCityBean) obj;
                // A null or unsuccessful body leaves the list and state as they were, and the
                // dialog still closes below.
                if(shengbean!=null&&shengbean.isSuccess()){
                    adapter.setListData(shengbean,SelectCityAdapter.SHENG);
                }
                break;
            case "http://203.0.113.10/pet/index.php/common/getCityByProvinceId":
                SelectCityBean shibean= (SelectCityBean) obj;
                if(shibean!=null&&shibean.isSuccess()){
                    adapter.setListData(shibean,SelectCityAdapter.SHI);
                    state=SelectCityAdapter.SHI;
                }
                break;
            case "http://203.0.113.10/pet/index.php/common/getCountyByCityId":
                SelectCityBean xianbean= (SelectCityBean) obj;
                if(xianbean!=null&&xianbean.isSuccess()){
                    adapter.setListData(xianbean,SelectCityAdapter.XIAN);
                    state=SelectCityAdapter.XIAN;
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

    public void getSheng(){
        showDialog();
        pre.getSheng();
    }
    /**
     * Needs shengid from the province tap; showDialog pairs with dismissDialog in success or
     * onFaild.
     */
    public void getShi(){
        showDialog();
        pre.getShi(shengid);
    }
    public void getXian(){
        showDialog();
        pre.getXian(shiid);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // state moves forward only when the next list arrives, so a tap on the list still shown
        // after a failed request picks again at the same level. No step goes back.
        switch (state){
            // Example: at the province step, a tap on row 3 stores that row's name and id and asks
            // for its cities. The city result then switches state to SHI, so the next tap reads a
            // city row.
            case SelectCityAdapter.SHENG:
                shengstr=adapter.getItemName(position);
                shengid=adapter.getIdByPosition(position);
                getShi();
                break;
            case SelectCityAdapter.SHI:
                shistr=adapter.getItemName(position);
                shiid=adapter.getIdByPosition(position);
                getXian();
                break;
            // At the county step state stays put, so the result is set and the screen finishes on
            // the first county tap.
            case SelectCityAdapter.XIAN:
                xianstr=adapter.getItemName(position);
                xianid=adapter.getIdByPosition(position);
                Intent intent=new Intent();
                intent.putExtra("province",shengstr);
                intent.putExtra("city",shistr);
                intent.putExtra("county",xianstr);
                intent.putExtra("provinceid",shengid);
                intent.putExtra("cityid",shiid);
                intent.putExtra("countyid",xianid);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
