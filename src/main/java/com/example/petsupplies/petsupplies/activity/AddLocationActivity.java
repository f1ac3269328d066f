/*
 * Creates or edits one delivery address. initView reads the AddressBean stored under "add", and
 * initData fills the form from it and chooses the mode: user_id 0 means a new address, any other
 * value means editing, which also shows a delete action in the title bar. The submit button's
 * label doubles as the mode flag. onBtnClick compares it to "添加" to choose addDelivery or
 * saveDelivery, and onXResponse puts it into the result toast. The region text comes from the
 * BottomDialog address selector. For a new address it can also come from a three-level picker,
 * whose data a worker thread parses from assets and hands back through mHandler.
 */
package com.example.petsupplies.petsupplies.activity;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.AddressBean;
import com.example.petsupplies.petsupplies.bean.JsonBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.google.gson.Gson;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.zcw.togglebutton.ToggleButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public class AddLocationActivity extends PsBaseActivity implements ToggleButton.OnToggleChanged, OnAddressSelectedListener, BasePre.XCallBack {
    //用一个变量来保存当前的状态
    boolean isDefault = false;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.tv_popselect)
    TextView tvPopselect;
    @Bind(R.id.edt_address)
    EditText edtAddress;
    @Bind(R.id.togglebutton)
    ToggleButton togglebutton;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.title_right_tv)
    TextView title_right_tv;
    /**
     * Sends the address requests. It is created in initView, so it stays null until then.
     */
    PSPre pre;
    /**
     * Address passed in by the caller. If the extras hold none it is null, and initData then
     * leaves every field, the title and the button labels as the layout sets them.
     */
    AddressBean resultBean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_location;
    }

    @Override
    protected void addListener() {
        super.addListener();
        // isDefault changes only through onToggle and starts false, so if the switch is never
        // touched the request sends 0.
        togglebutton.setOnToggleChanged(this);
    }

    @Override
    public void initView() {
        pre = new PSPre();
        // The caller must put a Serializable AddressBean under the key "add"; the cast fails for
        // any other type.
        resultBean = (AddressBean) getActivityData().getSerializable("add");
    }

    @Override
    public void initData() {
        if (resultBean != null) {
            edtName.setText(resultBean.getUser_name());
            edtPhone.setText(resultBean.getUser_phone());
            edtAddress.setText(resultBean.getUser_add());
            tvPopselect.setText(resultBean.getUser_address());

            // zt equal to 1 marks the default address, and the switch is flipped to show that.
            if (resultBean.getZt() == 1)
                togglebutton.toggle();
            // user_id 0 means a new address. The button reads "添加" (add), which onBtnClick later
            // checks, and the title-bar action is hidden.
            if (resultBean.getUser_id() == 0) {
                tvDelete.setText("添加");
                setTitletv("添加地址");
                title_right_tv.setVisibility(View.GONE);
                // A new address starts with the region picker read from assets/province.json.
                mHandler.sendEmptyMessage(MSG_LOAD_DATA);
            } else {
                // Editing: the button becomes "保存" (save) and the title-bar text becomes a red
                // "删除" (delete) action.
                setTitletv("编辑地址");
                tvDelete.setText("保存");
                title_right_tv.setText("删除");

                title_right_tv.setVisibility(View.VISIBLE);
                title_right_tv.setTextColor(getResources().getColor(R.color.red));
                // Delete sends the record id, not user_id. On success the caller gets RESULT_OK
                // and the screen closes. A failed or unparsable reply only hides the progress
                // dialog and leaves the form open.
                title_right_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog();
                        pre.deleteDelivery(resultBean.getId() + "", new BasePre.XCallBack() {
                            @Override
                            public void onXResponse(String result) {
                                // readValue may return null on unparsable input, which counts as
                                // a failure.
                                BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                                dismissDialog();
                                if (baseBean != null && baseBean.isSuccess()) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }

                            @Override
                            public void onXFailed() {
                                dismissDialog();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Created on the first tap on the region field and reused after that, so its listener is set
     * only once. onAddressSelected closes it.
     */
    BottomDialog dialog;

    /**
     * Called by the click listeners that the view binder installs on the region field and the
     * submit button.
     */
    @OnClick({R.id.tv_popselect, R.id.tv_delete})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_popselect:
                if (dialog == null) {
                    dialog = new BottomDialog(this);
                    dialog.setOnAddressSelectedListener(this);
                }
                dialog.show();
                break;
            case R.id.tv_delete:
                // Checks run in field order and stop at the first empty field, each with its own
                // toast, before any dialog or request starts.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    showToast("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(edtPhone.getText().toString())) {
                    showToast("请输入收货人手机号");
                    return;
                }
                if (TextUtils.isEmpty(edtAddress.getText().toString())) {
                    showToast("请输入收货地址");
                    return;
                }
                if (TextUtils.isEmpty(tvPopselect.getText().toString())) {
                    showToast("请选择所在区域");
                    return;
                }
                // The progress dialog is shown before branching, so every early return below must
                // also dismiss it.
                showDialog();
                // The label set in initData picks the request, and isDefault is sent as 1 or 0.
                // Both requests answer through this activity's onXResponse and onXFailed.
                if (tvDelete.getText().toString().equals("添加"))
                    pre.addDelivery(edtName.getText().toString(), edtPhone.getText().toString(), edtAddress.getText().toString(), isDefault ? 1 : 0, tvPopselect.getText().toString(), this);
                else {
                    // An edit whose record id is 0 has nothing to save to, so the request is never
                    // sent.
                    if (resultBean.getId() == 0) {
                        showToast("地址信息有误");
                        dismissDialog();
                        return;
                    }
                    pre.saveDelivery(resultBean.getId() + "", edtName.getText().toString(), edtPhone.getText().toString(), edtAddress.getText().toString(), isDefault ? 1 : 0, tvPopselect.getText().toString(), this);
                }
                break;
        }
    }

    /**
     * Shared by add and save. The toast joins the button label to the outcome, so "保存" becomes
     * "保存成功" on success and "保存失败" otherwise. Success returns RESULT_OK to the caller and closes
     * the screen; failure keeps the form for another try.
     */
    @Override
    public void onXResponse(String result) {
        BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
        if (baseBean != null && baseBean.isSuccess()) {
            showToast(tvDelete.getText().toString() + "成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(tvDelete.getText().toString() + "失败");
        }
        dismissDialog();
    }

    /**
     * A transport failure only hides the progress dialog and shows no toast.
     */
    @Override
    public void onXFailed() {
        dismissDialog();
    }

    @Override
    public void onToggle(boolean on) {
        isDefault = on;
    }

    /**
     * Three parallel picker columns. options1Items holds the provinces, options2Items.get(p) the
     * city names of province p, and options3Items.get(p).get(c) the area names of city c in that
     * province. onOptionsSelect indexes all three with the same positions, so they must stay
     * aligned.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Worker that parses the region asset. It is kept so that a repeated MSG_LOAD_DATA does not
     * start a second one.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private boolean isLoaded = false;
    /**
     * Built while the activity is constructed on the main thread, so its messages run there. The
     * worker posts MSG_LOAD_SUCCESS here so that the picker is created on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    ShowPickerView();
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    /**
     * Runs on the main thread after parsing. The chosen positions map back into the three lists.
     * For example, picks (0, 2, 1) join the name of province 0, city 2 of that province and area 1
     * of that city with no separator, and the result replaces the region text.
     */
    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                tvPopselect.setText(tx);
                Toast.makeText(AddLocationActivity.this, tx, Toast.LENGTH_SHORT).show();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. It reads and parses the asset, then builds the city and area
     * columns province by province and posts MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据

        String JsonData = getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Each province adds exactly one entry to options2Items and one to options3Items, so all
        // three lists keep the same length.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // For example, a city with no areas gets [""], so the third column shows one
                    // blank entry and the joined text ends with the city name.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Sent even when parseData hit an error, so the picker still opens with whatever entries
        // were parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Gson decodes each element of the JSON array separately. Any exception stops the loop, and
     * the entries decoded before it are still returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure message is handled by a case that only breaks, so the caller carries on
            // with the partial list.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Joins the asset's lines without newlines, which leaves JSON intact. After a read error it
     * returns whatever was read before the error.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // The reader uses the platform default charset; it and the asset stream are closed either way.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * The text grows with each level that is present, so a province and a city alone give their
     * two names joined. The selector is closed only once a street is given, so a shallower pick
     * leaves it open.
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        if (province != null) {
            tvPopselect.setText(province.name);
            if (city != null) {
                tvPopselect.setText(province.name + city.name);
                if (county != null) {
                    tvPopselect.setText(province.name + city.name + county.name);
                    if (street != null) {
                        tvPopselect.setText(province.name + city.name + county.name + street.name);
                        dialog.dismiss();
                    }
                }
            }
        }
    }

}
