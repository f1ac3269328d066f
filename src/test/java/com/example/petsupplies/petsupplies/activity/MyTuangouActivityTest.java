package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.newUser;
import static com.example.petsupplies.petsupplies.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J38: my group buys, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MyTuangouActivityTest {

    @Test
    public void groupBuyJoinedShowsAndOpensGoods() {
        String uid = newUser("13911000302").getResult().getUser_id();
        assertEquals(200, MeMenu.order(uid, 2, 21, "79", "0").getIntValue("status"));
        MyTuangouActivity screen = MeMenu.open(R.id.ll_nytuangou);
        MeMenu.see(screen, "成犬牛肉粮");
        XRecyclerView list = screen.findViewById(R.id.xrecyclerview);
        String status;
        synchronized (server().store()) {
            JSONObject g = server().store().goods.get(2);
            status = g.getIntValue("sum") >= g.getIntValue("groupa") ? "拼团成功" : "拼团失败";
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(status, ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        click(list.getChildAt(0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("goodsid", 0));
        assertEquals(11, detail.getIntExtra("flag", 0));
    }
}
