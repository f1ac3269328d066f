/*
 * Shows and edits the logged-in user's profile. onResume fills in the nickname and avatar from
 * UserData's login bean. Tapping the nickname row opens ChangeNickActivity, and tapping the photo
 * row offers camera or gallery, each with cropping. takeSuccess receives the cropped file path,
 * keeps it and uploads it through PSPre with this activity as the callback. onXResponse or
 * onXFailed then closes the loading dialog and reports the outcome.
 */
package com.example.petsupplies.petsupplies.activity;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.base.PsBasePhotoActivity;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.AlertDialogUtils;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.dalvirex.baseproject.view.CircleImageView;

public class PersonInfoActivity extends PsBasePhotoActivity implements BasePre.XCallBack {


    @Bind(R.id.tv_change_nick)
    TextView tv_change_nick;

    @Bind(R.id.iv_takephoto)
    CircleImageView iv_takephoto;

    PSPre pre;
    String path;
    @Bind(R.id.tv_nick)
    TextView tv_nick;

    @Override
    public int setNetErrorId() {
        return -1;
    }

    @Override
    public int setLayoutId() {

        return R.layout.activity_person_info;
    }


    @Override
    public void initView() {

        setTitletv("个人信息");

        pre = new PSPre();
    }

    @Override
    public void initData() {

        // Runtime permission prompts exist only from API 23, because older versions grant manifest
        // permissions at install. Code 2003 identifies this request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            requestPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 2003);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read again from UserData on every resume, so returning from ChangeNickActivity shows
        // whatever nickname UserData holds at that point.
        tv_nick.setText(UserData.getLoginBean().getResult().getUser_name());

        String avatarUrl = null;

        // An image value starting with http is used as is. Anything else is treated as a server
        // path and prefixed with the server base, so /img/a.jpg becomes that base followed by
        // /img/a.jpg.
        if (UserData.getLoginBean().getResult().getImg() != null && UserData.getLoginBean().getResult().getImg().startsWith("http")) {

            avatarUrl = UserData.getLoginBean().getResult().getImg();

        } else {

            avatarUrl = "http://203.0.113.10" + UserData.getLoginBean().getResult().getImg();

        }

        ImagLoaderUtils.showImage(avatarUrl, iv_takephoto, R.mipmap.icon_158);
    }

    @OnClick({R.id.ll_change_nick, R.id.ll_takephoto})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_nick:
                gotoActivity(ChangeNickActivity.class);

                break;
            case R.id.ll_takephoto:
                AlertDialogUtils.showListDialog("头像上传", this, new String[]{"拍照", "相册"}, new AlertDialogUtils.DialogItemListener() {
                    @Override
                    public void dialogItemClick(int position) {
                        // Item 0 is the camera, and any other item opens the gallery. Both write
                        // the cropped image to getImageUri using getCropOptions.
                        if (position == 0) {
                            getTakePhoto().onPickFromCaptureWithCrop(getImageUri(), getCropOptions());

                        } else {
                            getTakePhoto().onPickFromGalleryWithCrop(getImageUri(), getCropOptions());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void takeSuccess(String path) {
        super.takeSuccess(path);
        // Remembered so the new avatar can be shown once the upload succeeds
        this.path = path;
        showDialog();
        pre.uploadHeadImg(path, this);

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }


    @Override
    public void onXResponse(String result) {

        // The reply is parsed as a BaseBean. A null bean is reported the same way as a success
        // flag of false.
        BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
        if (baseBean != null && baseBean.isSuccess()) {

            // Shows the local file kept in takeSuccess instead of reloading the image from the
            // server, so UserData's stored image is not changed here.
            ImagLoaderUtils.showImage(path, iv_takephoto, R.mipmap.icon_158);
            showToast("头像上传成功");


        } else {
            showToast("头像上传失败");
        }
        dismissDialog();
    }

    @Override
    public void onXFailed() {
        showToast("上传文件失败");
        dismissDialog();
    }
}
