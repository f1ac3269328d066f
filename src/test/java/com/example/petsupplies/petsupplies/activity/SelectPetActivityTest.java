/*
 * Tests the pet choice screen. The first test opens it from the home tab's pet label, which starts
 * as the dog site for a new user. Choosing cat must save "1" both in the local login
 * (UserData.getType) and as user_zt on the server, and the home screen started next must show the
 * cat label. The second test saves a login whose user id the server was never given. Choosing dog
 * then brings the server's please-log-in toast, keeps the screen open and leaves the type empty.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.bean.LoginBean;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J7 choose pet, from the home tab's pet button: saved on the server and in the login, then home. */
@RunWith(RobolectricTestRunner.class)
public class SelectPetActivityTest {
    private final ShopServer server = TestSupport.server();

    @Test
    public void homePetButtonOpensItAndTheCatIsSavedThenHomeShowsTheCatSite() {
        TestSupport.newUser("13905000040");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView pet = home.findViewById(R.id.tv_pet);
        assertEquals("狗站", pet.getText().toString());
        click(pet);
        // The pet label finishes home and starts the choice screen.
        assertTrue(home.isFinishing());
        SelectPetActivity select = next(home);
        click(select.findViewById(R.id.tv_cat));
        // The choice screen finishes only after the server accepts the choice.
        waitFor(select::isFinishing);
        assertEquals("1", UserData.getType());
        synchronized (server.store()) {
            assertEquals("1", server.store().user("13905000040").getString("user_zt"));
        }
        HomeActivity again = next(select);
        assertEquals("猫站", ((TextView) again.findViewById(R.id.tv_pet)).getText().toString());
    }

    @Test
    public void aRefusedChoiceShowsTheServersMessage() {
        TestSupport.server();
        // This user id was not created through newUser, so the server refuses the choice.
        UserData.saveLoginBean(JSON.parseObject("{\"status\":200,\"result\":{\"user_id\":\"905999\",\"user_phone\":\"13905000049\",\"user_zt\":\"\"}}", LoginBean.class));
        SelectPetActivity select = Robolectric.buildActivity(SelectPetActivity.class).setup().get();
        click(select.findViewById(R.id.tv_dog));
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(select.isFinishing());
        assertEquals("", UserData.getType());
    }
}
