/*
 * Walks the address book end to end against the in-process ShopServer. The first test adds two
 * addresses (the region once from the dialog's preset and once by tapping through the region
 * selector), switches the default, edits and deletes, then reopens the list in select mode. The
 * second walks SelectCityActivity through province, city and county, with one offline click in
 * between. Screens are reached by clicks and picked up with next, and stored addresses are read
 * straight from the server's store by user id, so each check compares what the list shows with
 * what the server holds.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.back;
import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.bean.AddressBean;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J33: addresses added (region from province.json or the selector), made default, edited, deleted, selected; SelectCityActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyLocationActivityTest {
    /**
     * Set at the start of addDefaultEditDeleteAndSelectAddresses; addresses and zt read through
     * these two fields, so those helpers only work after that.
     */
    private ShopServer server;
    private int userId;

    @Test
    public void addDefaultEditDeleteAndSelectAddresses() {
        userId = Integer.parseInt(TestSupport.newUser("13910000003").getResult().getUser_id());
        server = TestSupport.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_me));
        click(home.findViewById(R.id.llmylocation));
        MyLocationActivity list = next(home);

        AddLocationActivity add = openAdd(list);
        // The city dialog appears by itself when the add screen opens, and the wait needs both a
        // dialog and its title, because the latest dialog may still be null or a different one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog(), "城市选择") != null);
        // Confirming without touching the wheels keeps their first entries, which gives the
        // 北京市北京市东城区 region asserted next.
        click(find(ShadowDialog.getLatestDialog(), "确定"));
        assertEquals("北京市北京市东城区", text(add, R.id.tv_popselect));
        fill(add, "张三", "13910000099", "长安街1号");
        click(add.findViewById(R.id.tv_delete));
        back(list, add);
        // Exactly one address is stored for the user after the first save.
        assertEquals(1, addresses().size());

        add = openAdd(list);
        waitFor(() -> find(ShadowDialog.getLatestDialog(), "城市选择") != null);
        // Cancelling leaves the region empty, so the validation toasts below can be checked in
        // order: the name first, then the region.
        click(find(ShadowDialog.getLatestDialog(), "取消"));
        click(add.findViewById(R.id.tv_delete));
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        fill(add, "李四", "13910000098", "科技园2栋");
        click(add.findViewById(R.id.tv_delete));
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_popselect));
        ListView regions = (ListView) find(ShadowDialog.getLatestDialog(), ListView.class);
        // Each click picks one level in turn: province at position 1, city at 1, county at 0,
        // street at 0, which gives 广东省深圳市南山区粤海街道.
        for (int position : new int[]{1, 1, 0, 0}) {
            regions.performItemClick(null, position, position);
        }
        assertEquals("广东省深圳市南山区粤海街道", text(add, R.id.tv_popselect));
        // Switching the toggle on makes this second address the default when it is saved.
        click(add.findViewById(R.id.togglebutton));
        click(add.findViewById(R.id.tv_delete));
        back(list, add);
        ListView rows = list.findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("李四", rowText(rows, 0, R.id.tv_name));
        // The zt of 李四 followed by that of 张三: "10" means the new address took the flag and 张三
        // lost it.
        assertEquals("10", zt("李四") + "" + zt("张三"));

        // Clicking a row in the normal list makes that address the default. The list then puts the
        // default first, so 张三 moves to row 0 and the flags read "01".
        click(row(rows, 1));
        waitFor(() -> "张三".equals(rowText(rows, 0, R.id.tv_name)));
        assertEquals("01", zt("李四") + "" + zt("张三"));

        // After the reorder, row 1 is 李四, so this opens 李四 for editing; the edit screen shows a
        // delete title and the name already filled in.
        click(row(rows, 1).findViewById(R.id.iv_edit));
        AddLocationActivity edit = next(list);
        assertEquals("删除", text(edit, R.id.title_right_tv));
        assertEquals("李四", text(edit, R.id.edt_name));
        ((EditText) edit.findViewById(R.id.edt_name)).setText("李四四");
        click(edit.findViewById(R.id.tv_delete));
        back(list, edit);
        waitFor(() -> "李四四".equals(rowText(rows, 1, R.id.tv_name)));

        // Deleting row 0 removes 张三, the current default; the one address left must then carry zt
        // 1.
        click(row(rows, 0).findViewById(R.id.iv_delete));
        waitFor(() -> rows.getAdapter().getCount() == 1);
        assertEquals(1, addresses().size());
        assertEquals(1, zt("李四四"));

        // In select mode (with shop 1), rows hide the edit icon, and a click ends the screen with
        // RESULT_OK and the chosen AddressBean under "location".
        Intent select = new Intent().putExtra("select", true).putExtra("shop", 1);
        MyLocationActivity pick = Robolectric.buildActivity(MyLocationActivity.class, select).setup().get();
        ListView pickRows = pick.findViewById(R.id.listview);
        waitFor(() -> pickRows.getAdapter().getCount() == 1);
        assertEquals(View.GONE, row(pickRows, 0).findViewById(R.id.iv_edit).getVisibility());
        click(row(pickRows, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("李四四", ((AddressBean) shadowOf(pick).getResultIntent().getSerializableExtra("location")).getUser_name());
    }

    @Test
    public void selectCityWalksProvinceCityCounty() {
        TestSupport.server();
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        ListView list = city.findViewById(R.id.listview);
        waitFor(() -> "广东省".equals(rowText(list, 0, R.id.tv_name)));
        // The first click happens with the server offline, and the test only waits for the loading
        // dialog to close; once back online, the loop below still finds 广东省 at row 0.
        TestSupport.offline();
        list.performItemClick(null, 0, 0);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        TestSupport.server();
        // Each level loads asynchronously, so the next name must show at row 0 before that row is
        // clicked.
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            waitFor(() -> name.equals(rowText(list, 0, R.id.tv_name)));
            list.performItemClick(null, 0, 0);
        }
        Intent result = shadowOf(city).getResultIntent();
        assertEquals("广东省深圳市南山区", result.getStringExtra("province") + result.getStringExtra("city") + result.getStringExtra("county"));
        // Besides the three names, the result also carries the county's id, which is compared as a
        // string.
        assertEquals("440305", result.getStringExtra("countyid"));
    }

    /**
     * Opens the add screen from the list's add button and checks that its button reads 添加, which
     * marks add mode.
     */
    private static AddLocationActivity openAdd(MyLocationActivity list) {
        click(list.findViewById(R.id.tv_add));
        AddLocationActivity add = next(list);
        assertEquals("添加", text(add, R.id.tv_delete));
        return add;
    }

    private static void fill(Activity add, String name, String phone, String street) {
        ((EditText) add.findViewById(R.id.edt_name)).setText(name);
        ((EditText) add.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.edt_address)).setText(street);
    }

    /**
     * Reads this user's addresses directly from the server store while holding the store's lock,
     * as every direct store access in these tests does.
     */
    private List<JSONObject> addresses() {
        synchronized (server.store()) {
            return server.store().mine(server.store().addresses, userId);
        }
    }

    /**
     * Returns the zt flag of the first stored address with exactly this user_name, or -1 when none
     * matches, so a missing address never reads as 0 or 1.
     */
    private int zt(String name) {
        for (JSONObject a : addresses()) {
            if (a.getString("user_name").equals(name)) {
                return a.getIntValue("zt");
            }
        }
        return -1;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh view for the position through the adapter, with no recycled view, so it works
     * for rows that are not laid out; clicks on it reach whatever listeners the adapter attached.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Returns null instead of throwing when the adapter has too few rows, so waitFor can poll
     * while a list is still loading.
     */
    private static String rowText(ListView list, int position, int id) {
        return list.getAdapter().getCount() > position ? ((TextView) row(list, position).findViewById(id)).getText().toString() : null;
    }

    /**
     * A null dialog gives null, so waits can poll before any dialog exists.
     */
    private static View find(Dialog dialog, Object what) {
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), what);
    }

    /**
     * Searches depth first from view. A Class argument matches the first instance of that type;
     * any other value matches a TextView whose text equals it exactly. The first match in child
     * order wins, and null means no match.
     */
    private static View find(View view, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(view)
                : view instanceof TextView && what.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
