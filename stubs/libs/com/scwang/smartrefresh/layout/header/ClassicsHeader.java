/* Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh:SmartRefreshLayout, not
   served by any registry): a centred line of text telling the pull state. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends RelativeLayout implements RefreshHeader {
    private static final String[] TEXTS = {"下拉可以刷新", "释放立即刷新", "正在刷新..."};
    private final TextView text;

    public ClassicsHeader(Context context) {
        super(context);
        text = new TextView(context);
        text.setTextColor(0xFF666666);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(text, lp);
        onStateChanged(PULL_TO_REFRESH);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        text.setText(TEXTS[state]);
    }
}
