/*
 * Fragment version of the screen base class: the layout is inflated in onCreateView and kept in
 * view, and the hooks run from onViewCreated. It has the same lazily built loading dialog and the
 * same ways to start activities as the activity base, plus a toast helper. Intents are built
 * against the host activity, so any method using getActivity() needs the fragment to be attached.
 */
package com.dalvirex.baseproject;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * view is the inflated setLayoutId(); once it exists initView, addListener and initData run in
 * that order.
 */
public abstract class BaseFragment extends Fragment {
    protected View view;
    private ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; the container is used only for layout params.
        view = inflater.inflate(setLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order differs from the activity base: views are set up before listeners are added,
        // and data is loaded last.
        initView(view);
        addListener();
        initData(view);
    }

    /**
     * -1 or 0 when the page has no network-error view.
     */
    public abstract int setNetErrorId();

    public abstract int setLayoutId();

    public abstract void initView(View view);

    public abstract void initData(View view);

    protected void addListener() {
    }

    /**
     * Looks only inside this fragment's layout, so it works only after onCreateView has set view.
     */
    public View findView(int id) {
        return view.findViewById(id);
    }

    public void showDialog() {
        if (dialog == null) {
            // Built from the host activity, so the first showDialog needs the fragment to be
            // attached.
            dialog = new ProgressDialog(getActivity());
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

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, null);
    }

    public void gotoActivity(Class<?> clz, Bundle bundle) {
        startActivity(intent(clz, bundle));
    }

    /**
     * Started through the host activity, so the result and the request code reach the activity's
     * onActivityResult unchanged.
     */
    public void gotoActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        getActivity().startActivityForResult(intent(clz, bundle), requestCode);
    }

    /**
     * Plain start with no extras, the same as gotoActivity(clz).
     */
    public void gotoActivityPhoto(Class<?> clz) {
        gotoActivity(clz);
    }

    private Intent intent(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    public void onDestroy() {
        // Closes an open dialog before the fragment is destroyed.
        dismissDialog();
        super.onDestroy();
    }
}
