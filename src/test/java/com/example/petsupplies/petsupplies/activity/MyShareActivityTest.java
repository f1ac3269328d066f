/*
 * Covers the referral screens. Two of them open from the Me tab and must show their titles. The
 * income list is filled by writing an income array straight onto the user's record in the server
 * store. The QR code screen is started directly with its code and image extras. Each image check
 * waits until the ImageView holds a bitmap 16 pixels wide, the picture the test server serves.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.newUser;
import static com.example.petsupplies.petsupplies.TestSupport.server;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.petsupplies.petsupplies.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J40 referral (share from the Me tab; income list and QR code, which no screen opens) and J41 newcomer rewards. */
@RunWith(RobolectricTestRunner.class)
public class MyShareActivityTest {

    @Test
    public void shareAndNewcomerScreensOpenFromMe() {
        newUser("13911000601");
        assertTrue(texts(MeMenu.<MyShareActivity>open(R.id.ll_share).getWindow().getDecorView()).contains("我的分享"));
        assertTrue(texts(MeMenu.<NewerJiangliActivity>open(R.id.iv_newer_jiangli).getWindow().getDecorView()).contains("新人奖励"));
    }

    @Test
    public void incomeListShowsEachReferralOnce() {
        String uid = newUser("13911000602").getResult().getUser_id();
        synchronized (server().store()) {
            // The single income entry has a head image, a masked phone, amount 10 and
            // incomeIntegral 50, which show as "¥10.0 | ¥50.0".
            server().store().users.get(Integer.parseInt(uid)).put("income",
                    JSON.parseArray("[{\"headImage\":\"http://203.0.113.10/uploads/head/9.jpg\",\"phone\":\"139****0602\",\"amount\":10,\"incomeIntegral\":50}]"));
        }
        MyExtensionActivity screen = Robolectric.buildActivity(MyExtensionActivity.class).setup().get();
        MeMenu.see(screen, "139****0602 | ¥10.0 | ¥50.0");
        XRecyclerView list = screen.findViewById(R.id.xrecyclerview);
        // An idle scroll asks for more rows; once the loading dialog closes the list must still
        // have exactly one item, so loading more does not repeat the entry.
        list.onScrollStateChanged(XRecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, list.getAdapter().getItemCount());
        ImageView head = list.getChildAt(0).findViewById(R.id.imge);
        // The head image loads asynchronously, so the check waits rather than asserts.
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 16);
    }

    @Test
    public void qrCodeScreenShowsCodeAndImage() {
        newUser("13911000603");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MyErweimaActivity.class)
                .putExtra("code", "PET0603").putExtra("imge", "http://203.0.113.10/uploads/qr/0603.png");
        MyErweimaActivity screen = Robolectric.buildActivity(MyErweimaActivity.class, start).setup().get();
        // The code is shown exactly as given in the "code" extra.
        assertEquals("PET0603", ((TextView) screen.findViewById(R.id.tv_code)).getText().toString());
        ImageView image = screen.findViewById(R.id.imge);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 16); // the server's picture
    }
}
