/*
 * Screen for reviewing an ordered product with a star rating, review text, a toggle sent as zt,
 * and up to four camera photos that are cropped after capture. stringList holds the photo paths
 * and always keeps an empty-string entry last; both the adapter and onItemClick treat that last
 * index as the add-photo tile. initData asks for camera and storage permission, and the result
 * gates every photo tap. Tapping the title's right button checks the rating and text, then posts
 * everything as one multipart request with the order and goods ids from the launch extras. On
 * success the screen returns RESULT_OK and closes.
 */
package com.example.petsupplies.petsupplies.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v13.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBasePhotoActivity;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.view.HorizontalListView;
import com.example.petsupplies.petsupplies.view.materialratingbar.MaterialRatingBar;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.JSONUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PinglunActivity extends PsBasePhotoActivity implements AdapterView.OnItemClickListener,View.OnClickListener,BasePre.XCallBack,MaterialRatingBar.OnRatingChangeListener{

    HorizontalListView horizontalListView;
    MyAdapter adapter;
    @Bind(R.id.imge)
    ImageView imge;
    @Bind(R.id.ratmsg)
    TextView ratmsg;
    @Bind(R.id.comment)
    EditText comment;

    @Bind(R.id.v_check)
    View vCheck;
    @Bind(R.id.ll_check)
    LinearLayout llCheck;

    @Bind(R.id.ratingbar)
    MaterialRatingBar ratingBar;


    PSPre psPre;

    public int setNetErrorId() {
        return 0;
    }
    /**
     * Photo file paths, newest first, ending with the placeholder added in initView; the real
     * photos are the first size()-1 entries.
     */
    List<String> stringList=new ArrayList<>();
    /**
     * Starts at 5, so a rating bar the user never touches still submits a score of 5;
     * onRatingChanged overwrites it.
     */
    float rating=5f;
    /**
     * Toggled between 1 and 0 by the ll_check row and sent as the zt parameter.
     */
    int zt=1;
    @Override
    public int setLayoutId() {
        return R.layout.activity_pinglun;
    }

    @Override
    public void initView() {
        psPre=new PSPre();

        setTitletv("发表评价");
        setBackClick();
        // This placeholder must be added before the adapter is set, so the list is never empty and
        // the add-photo tile sits at the last index.
        stringList.add("");
        TextView title_right_tv = (TextView) findViewById(R.id.title_right_tv);
        title_right_tv.setTextColor(getResources().getColor(R.color.red));
        title_right_tv.setText("发表");
        horizontalListView = (HorizontalListView) findViewById(R.id.horizontalListView);
        adapter = new MyAdapter();
        horizontalListView.setAdapter(adapter);
        horizontalListView.setOnItemClickListener(this);
        title_right_tv.setOnClickListener(this);
        llCheck.setOnClickListener(this);
        // The product image URL comes from the logo extra; R.mipmap.icon_158 is passed as the
        // default image.
        ImagLoaderUtils.showImage(getActivityData().getString("logo"),imge,R.mipmap.icon_158);

        ratingBar.setOnRatingChangeListener(this);
    }

    @Override
    public void initData() {
        // Request code 10010 is what onRequestPermissionsResult matches; photo taps stay blocked
        // until it sets isPermit.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,

                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                10010);
    }

    boolean isPermit=false;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10010){
            // isPermit follows grantResults[0], which is the WRITE_EXTERNAL_STORAGE entry in the
            // order the permissions were requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isPermit = true;
            }else {
                isPermit = false;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_right_tv:
                // This check fails only when the bar has reported 0; the default of 5 passes it.
                if(rating==0){
                    showToast("请评分");
                    return;
                }
                if(TextUtils.isEmpty(comment.getText().toString())){
                    showToast("请说出您的评价");
                    return;
                }
                showDialog();
                RequestParams paramas=psPre.getUserParamas("http://203.0.113.10/pet/index.php/index/Goods/comment");
                paramas.addParameter("order_id",getActivityData().getString("order_id"));
                paramas.addParameter("goods_id",getActivityData().getString("goodid"));
                paramas.addParameter("comment",comment.getText().toString());
                // The score is the float written as text, so 4.5 is sent as "4.5"; zt is sent as
                // "1" or "0".
                paramas.addParameter("score",rating+"");
                paramas.addParameter("zt",zt+"");
                // The loop stops at size()-1 to leave out the placeholder. With paths [b, a, ""]
                // it adds two parts, both under the name file.
                for (int i = 0; i < stringList.size()-1; i++) {
                    paramas.addParameter("file",new File(stringList.get(i)));
                }
                // The dialog shown above is dismissed in onFinished whatever the outcome; onError
                // and onCancelled also dismiss it.
                x.http().post(paramas, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        BaseBean baseBean=JSONUtils.readValue(result,BaseBean.class);
                        // A body that does not parse gives null here, and the screen then stays
                        // open with no message shown.
                        if (baseBean != null) {
                            if (baseBean.isSuccess()) {
                                // Tells the caller the review was stored.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showToast(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        showToast("网络错误");
                        dismissDialog();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        dismissDialog();
                    }

                    @Override
                    public void onFinished() {
                        dismissDialog();
                    }
                });
                break;
            case R.id.ll_check:
                // Each tap flips zt and swaps the check icon to match: icon_check0 for 0,
                // icon_check1 for 1.
                if(zt==1){
                    zt=0;
                    vCheck.setBackgroundResource(R.mipmap.icon_check0);
                }else {
                    zt=1;
                    vCheck.setBackgroundResource(R.mipmap.icon_check1);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every tile tap is refused until permission is granted. Once it is, taps on photo tiles
        // do nothing and only the last tile acts.
        if(!isPermit){
            showToast("请先打开相机权限再进行操作");
            return;
        }
        if(position==stringList.size()-1){
            // The size includes the placeholder, so 5 means four photos are already there; for
            // example, [d, c, b, a, ""] blocks a fifth photo.
            if(stringList.size()>=5){
                showToast("最多只能添加4张图片");
            }else {
                // Starts a camera capture followed by cropping; the resulting path arrives in
                // takeSuccess.
                getTakePhoto().onPickFromCaptureWithCrop(getNewImageUri(), getCropOptions());
            }
        }
    }

    @Override
    public void takeSuccess(String imagePath) {
        super.takeSuccess(imagePath);
        // Inserting at index 0 keeps the placeholder last and puts the newest photo first.
        stringList.add(0,imagePath);
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles a BaseBean reply the same way as the upload callback: success returns RESULT_OK and
     * closes, otherwise the server message is shown. The dialog is dismissed in both cases.
     */
    @Override
    public void onXResponse(String result) {
        BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
        if (baseBean.isSuccess()){
            setResult(RESULT_OK);
            finish();
        }else {
            showToast(baseBean.getMsg());
        }
        dismissDialog();
    }

    @Override
    public void onXFailed() {

        dismissDialog();
    }

    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        this.rating=rating;
        // Exactly 5 gets the top label, 2 up to just below 5 gets the middle one, and anything
        // under 2 gets the lowest; for example, 1.5 falls to the last branch.
        if(rating==5){
            ratmsg.setText("很好");
        }else if(rating>=2){
            ratmsg.setText("一般");
        }else {
            ratmsg.setText("很差");
        }
    }

    /**
     * Shows stringList as image tiles: the last position is the camera tile and every other
     * position loads its photo file.
     */
    public class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return stringList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the path stored at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new tile is inflated on every call; convertView is not reused.
            View view = View.inflate(PinglunActivity.this, R.layout.item_image, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            if(position==stringList.size()-1){
                imageView.setImageResource(R.mipmap.icon_paizhao);
            }else {
                // The entries are local file paths, so each one is turned into a file URI for the
                // ImageView.
                imageView.setImageURI(Uri.fromFile(new File(stringList.get(position))));
            }
            return view;
        }
    }
}
