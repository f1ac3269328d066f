/*
 * initView reads both extras into code and url. initData then puts code into tv_code and loads url
 * into imge, passing the icon_158 mipmap resource to ImagLoaderUtils.showImage along with them.
 */
package com.example.petsupplies.petsupplies.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

/**
 * Shows the promotion code and its QR image passed in the start extras under "code" and "imge".
 */
public class MyErweimaActivity extends PsBaseActivity {
    @Bind(R.id.tv_code)
    TextView tv_code;

    @Bind(R.id.imge)
    ImageView imge;

    String code;
    String url;
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_erweima;
    }

    @Override
    public void initView() {
        setTitletv("推广二维码");
        // The values are only stored here; they reach the views in initData.
        code=getActivityData().getString("code");
        url=getActivityData().getString("imge");


    }

    @Override
    public void initData() {
        tv_code.setText(code);
        ImagLoaderUtils.showImage(url, imge, R.mipmap.icon_158);


    }
}
