/* Stand-in for JDAddressSelector's BottomDialog (chihane/JDAddressSelector, not served by any registry):
   a bottom dialog picking a province, then a city, a county and a street from a small address table of
   its own (as the library ships its own data). A row of tabs shows the picks, a tap on one goes back to
   that level; each pick is reported to the listener with the levels picked so far. */
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends Dialog {
    // name, children, name, children ...; the streets, last level, are names only
    private static final Object[] ADDRESSES = {
            "北京市", new Object[]{
                    "北京市", new Object[]{
                            "东城区", new String[]{"东华门街道", "景山街道"},
                            "朝阳区", new String[]{"建外街道", "三里屯街道"}}},
            "广东省", new Object[]{
                    "广州市", new Object[]{
                            "天河区", new String[]{"石牌街道", "五山街道"},
                            "越秀区", new String[]{"北京街道", "人民街道"}},
                    "深圳市", new Object[]{
                            "南山区", new String[]{"粤海街道", "蛇口街道"},
                            "福田区", new String[]{"华富街道", "园岭街道"}}},
            "浙江省", new Object[]{
                    "杭州市", new Object[]{
                            "西湖区", new String[]{"北山街道", "灵隐街道"},
                            "上城区", new String[]{"湖滨街道", "清波街道"}}}};
    private final LinearLayout tabs;
    private final ListView list;
    private final Object[][] levels = new Object[4][];
    private final String[] picked = new String[4];
    private int level;
    private OnAddressSelectedListener listener;

    public BottomDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        tabs = new LinearLayout(context);
        int pad = (int) (12 * density);
        tabs.setPadding(pad, pad, pad, pad);
        list = new ListView(context);
        root.addView(tabs);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * density)));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        levels[0] = ADDRESSES;
        showLevel(0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void pick(int position) {
        boolean last = level == 3;
        Object[] entries = levels[level];
        picked[level] = (String) entries[last ? position : 2 * position];
        for (int i = level + 1; i < picked.length; i++) {
            picked[i] = null;
        }
        if (!last) {
            levels[level + 1] = (Object[]) entries[2 * position + 1];
        }
        showLevel(last ? level : level + 1);
        if (listener != null) {
            listener.onAddressSelected(picked[0] == null ? null : new Province(picked[0]),
                    picked[1] == null ? null : new City(picked[1]),
                    picked[2] == null ? null : new County(picked[2]),
                    picked[3] == null ? null : new Street(picked[3]));
        }
    }

    private void showLevel(int level) {
        this.level = level;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < levels[level].length; i += level == 3 ? 1 : 2) {
            names.add((String) levels[level][i]);
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        tabs.removeAllViews();
        for (int i = 0; i <= level; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(picked[i] == null ? "请选择" : picked[i]);
            tab.setTextColor(i == level ? 0xFFE4393C : 0xFF333333);
            tab.setPadding(0, 0, tabs.getPaddingLeft(), 0);
            final int target = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(target);
                }
            });
            tabs.addView(tab);
        }
    }
}
