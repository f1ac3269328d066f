/*
 * Walks from the home screen's "me" tab to the profile screen, uploads an avatar picked from the
 * gallery, and then changes the nickname on its own screen. Both results are checked in the test
 * server's store, in the saved login bean and on the profile screen after it resumes. Native
 * graphics mode makes Bitmap encode and decode real, so the image sizes checked here are real
 * pixel sizes.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** J32: the avatar picked from the gallery, cropped and uploaded; the nickname changed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonInfoActivityTest {

    @Test
    public void uploadsAvatarAndChangesNick() throws Exception {
        // The store keys users by numeric id, while the login bean holds the id as a string.
        int id = Integer.parseInt(TestSupport.newUser("13910000002").getResult().getUser_id());
        ShopServer server = TestSupport.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_me));
        click(home.findViewById(R.id.head_img));
        PersonInfoActivity person = next(home);

        // A real 60 by 40 PNG in the cache directory plays the part of the gallery picture.
        File picture = new File(person.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(person.findViewById(R.id.ll_takephoto));
        // Item 1 of the photo-source dialog leads to the gallery; the screen answers with an
        // ACTION_PICK request.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result carries a file URI. Cropping and upload follow from it without any
        // further taps.
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String img;
        synchronized (server.store()) {
            img = server.store().users.get(id).getString("img");
            // The stored path is under /uploads/head/, and the store holds non-empty bytes for it.
            assertTrue(img.startsWith("/uploads/head/"));
            assertTrue(server.store().files.get(img).length > 0);
        }
        // The image is fetched back over HTTP from the test server's address. It is 800 pixels
        // wide even though the picked file was 60 pixels wide.
        try (InputStream in = new URL("http://203.0.113.10" + img).openStream()) {
            assertEquals(800, BitmapFactory.decodeStream(in).getWidth());
        }

        click(person.findViewById(R.id.ll_change_nick));
        ChangeNickActivity nick = next(person);
        EditText edit = nick.findViewById(R.id.edt_nick);
        // A new user's nickname field starts with the phone number.
        assertEquals("13910000002", edit.getText().toString());
        edit.setText("");
        // An empty nickname is rejected on the spot with a toast, before any request.
        click(nick.findViewById(R.id.title_right_tv));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        edit.setText("旺财主人");
        click(nick.findViewById(R.id.title_right_tv));
        waitFor(nick::isFinishing);
        // A saved nickname updates the login bean and the server user, and leaves the avatar path
        // unchanged.
        assertEquals("旺财主人", UserData.getLoginBean().getResult().getUser_name());
        synchronized (server.store()) {
            JSONObject u = server.store().users.get(id);
            assertEquals("旺财主人", u.getString("user_name"));
            assertEquals(img, u.getString("img"));
        }
        // The profile screen rereads the nickname when it resumes, so a resume is forced here.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(person);
        assertEquals("旺财主人", ((TextView) person.findViewById(R.id.tv_nick)).getText().toString());
    }
}
