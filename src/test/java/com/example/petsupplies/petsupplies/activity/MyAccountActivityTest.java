/*
 * Checks the wallet screens against balances and points set directly in ShopServer's store:
 * MyAccountActivity, ToRechargeActivity, ReChargeActivity and the two-page ToCashActivity.
 * Withdrawals go through submit, which fills a page's amount and account fields and returns the
 * toast that the tap raises. A successful withdrawal finishes ToCashActivity and lowers the stored
 * figures, and the trade log on a freshly built account screen then lists it. Store reads and
 * writes happen inside synchronized blocks on the store.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.newUser;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.server;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.ToCashPageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J39 wallet: the account screen (no screen opens it: started as the host would), recharge and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    /**
     * Page 0 of the ToCashActivity pager is the points withdrawal and page 1 is the balance
     * withdrawal; the view comes from the adapter's item at that position.
     */
    private static View page(ToCashActivity cash, int position) {
        return ((ToCashPageAdapter) ((ViewPager) cash.findViewById(R.id.viewpager)).getAdapter()).getItem(position).getView();
    }

    /**
     * Sets the amount field given by amountId and the account field, which both pages share, then
     * taps tv_submit and returns the toast the tap leads to.
     */
    private static String submit(View page, int amountId, String amount, String account) {
        ((TextView) page.findViewById(amountId)).setText(amount);
        ((TextView) page.findViewById(R.id.edt_zhanghu)).setText(account);
        return MeMenu.toastAfter(page.findViewById(R.id.tv_submit));
    }

    /**
     * Returns the store's own record for the user, so callers hold the store lock while using it.
     */
    private static JSONObject user(String uid) {
        return server().store().users.get(Integer.parseInt(uid));
    }

    @Test
    public void rechargePassesTheAmountToPayment() {
        String uid = newUser("13911000501").getResult().getUser_id();
        synchronized (server().store()) {
            user(uid).put("balance", 150.0);
        }
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        MeMenu.see(account, "150.0");
        click(account.findViewById(R.id.tv_recharge));
        ToRechargeActivity recharge = next(account);
        MeMenu.see(recharge, "150.0");
        // Neither an empty amount nor "." counts as an amount, so both taps give the same toast.
        assertEquals("请选择充值金额", MeMenu.toastAfter(recharge.findViewById(R.id.tv_gotopay)));
        ((TextView) recharge.findViewById(R.id.ed_mony)).setText(".");
        assertEquals("请选择充值金额", MeMenu.toastAfter(recharge.findViewById(R.id.tv_gotopay)));
        // The 1000 preset sets the amount that is passed on, which ReChargeActivity shows as
        // ¥1000.0.
        click(recharge.findViewById(R.id.tv_1000));
        click(recharge.findViewById(R.id.tv_gotopay));
        ReChargeActivity pay = next(recharge);
        assertEquals("¥1000.0", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void withdrawPointsAndBalanceThenSeeTheTradeLog() {
        String uid = newUser("13911000502").getResult().getUser_id();
        synchronized (server().store()) {
            user(uid).fluentPut("balance", 100).put("points", 2500);
        }
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        MeMenu.see(account, "提现");
        click(account.findViewById(R.id.tv_tocash));
        ToCashActivity cash = next(account);
        MeMenu.see(cash, "2500");
        MeMenu.see(cash, "100.0");
        // Withdrawing 2000 of the 2500 points succeeds and finishes the screen, leaving 500
        // points.
        assertEquals("申请提现成功", submit(page(cash, 0), R.id.edt_jifen, "2000", "alipay 13911000502"));
        assertTrue(cash.isFinishing());

        click(account.findViewById(R.id.tv_tocash));
        cash = next(account);
        // btn_right switches the pager to the balance page, index 1.
        click(cash.findViewById(R.id.btn_right));
        assertEquals(1, ((ViewPager) cash.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("申请提现成功", submit(page(cash, 1), R.id.edt_money, "30", "alipay 13911000502"));
        assertTrue(cash.isFinishing());
        synchronized (server().store()) {
            assertEquals(500, user(uid).getIntValue("points"));
            // Withdrawing 30 from 100 leaves a balance of 70.0.
            assertEquals(70.0, user(uid).getDoubleValue("balance"), 0.001);
        }

        account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        MeMenu.see(account, "¥30.0");
        // Child 1 of the log list is read as the withdrawal row, and the part between its first
        // and last cells is left unchecked.
        String row = texts(((ViewGroup) account.findViewById(R.id.xrecyclerview)).getChildAt(1));
        assertTrue(row, row.startsWith("提现 | ") && row.endsWith(" | ¥30.0"));
    }

    @Test
    public void withdrawalsIncompleteOrRefused() {
        // This test sets no balance or points for the new user, and ToCashActivity is built
        // directly.
        newUser("13911000503");
        ToCashActivity cash = Robolectric.buildActivity(ToCashActivity.class).setup().get();
        View points = page(cash, 0), balance = page(cash, 1);
        // The points page checks its input in a fixed order: missing amount, missing account, an
        // amount beyond the int range, and the 2000-point minimum. Only after these does it reach
        // the server, which refuses this user.
        assertEquals("请输入提现积分", submit(points, R.id.edt_jifen, "", ""));
        assertEquals("请输入提现账户", submit(points, R.id.edt_jifen, "2000", ""));
        assertEquals("请您输入正确的积分", submit(points, R.id.edt_jifen, "99999999999", "a"));
        assertEquals("提现最低积分为2000", submit(points, R.id.edt_jifen, "1999", "a"));
        assertEquals("申请提现失败", submit(points, R.id.edt_jifen, "2000", "a"));
        assertEquals("请输入提现余额", submit(balance, R.id.edt_money, "", ""));
        assertEquals("请输入提现账户", submit(balance, R.id.edt_money, "30", ""));
        // The balance page checks amount and account the same way and leaves the rest to the
        // server, which refuses here too. No refusal finishes the screen.
        assertEquals("申请提现失败", submit(balance, R.id.edt_money, "30", "a"));
        assertFalse(cash.isFinishing());
    }
}
