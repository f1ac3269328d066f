/*
 * Base class for screens: subclasses give a layout id and fill in initView and initData, and this
 * class handles setup, a shared loading dialog and starting other activities. onCreate runs the
 * setup order, and showDialog and dismissDialog share one lazily built dialog. gotoActivity and
 * gotoActivityForResult both build their Intent through intent().
 */
package com.dalvirex.baseproject;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * onCreate sets the layout, binds the views, then calls addListener, initView and initData in
 * that order.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Created on the first showDialog call and reused afterwards, so repeated calls show the same
     * dialog instead of stacking new ones.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        // Must follow setContentView, because binding looks up the annotated views in the layout
        // that was just set.
        ButterKnife.bind(this);
        // Runs before initView, so listeners may only rely on views bound by ButterKnife, not on
        // anything initView creates.
        addListener();
        initView();
        initData();
    }

    public abstract int setLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * Optional hook; the default does nothing.
     */
    protected void addListener() {
    }

    /**
     * The launch extras, or an empty Bundle when the activity was started without any.
     */
    public Bundle getActivityData() {
        Bundle extras = getIntent().getExtras();
        return extras == null ? new Bundle() : extras;
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    /**
     * Does nothing when no dialog is showing.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void gotoActivity(Class<?> clz) {
        // A null bundle makes intent() add no extras.
        gotoActivity(clz, null);
    }

    public void gotoActivity(Class<?> clz, Bundle bundle) {
        startActivity(intent(clz, bundle));
    }

    public void gotoActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        startActivityForResult(intent(clz, bundle), requestCode);
    }

    private Intent intent(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    protected void onDestroy() {
        // Closes a still-open dialog before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        dismissDialog();
        super.onDestroy();
    }
}
