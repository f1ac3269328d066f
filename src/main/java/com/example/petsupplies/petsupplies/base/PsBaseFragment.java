/*
 * Base fragment that adds a response check and gives the network callbacks empty bodies, so a
 * subclass overrides only the success, onFaild or onResult handlers it needs.
 */
package com.example.petsupplies.petsupplies.base;

import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BaseFragment;
import com.dalvirex.baseproject.net.callback.GActivityCallback;

public abstract class PsBaseFragment extends BaseFragment implements GActivityCallback{


    /**
     * False for a null bean as well as for one reporting failure.
     */
    public boolean isBeanSucc(BaseBean bean) {
        return bean != null && bean.isSuccess();
    }
    @Override
    public void success(Object obj, String requestCode) {


    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {

    }

    @Override
    public void onResult(String requestCode, Object... obj) {

    }
}
