/*
 * Reviews a received goods line from the order detail screen. The test first goes through each
 * local check in turn: no text, no camera permission, no rating. Then it adds a camera photo,
 * sends the review, and reads the stored comment, the uploaded image and the new order status from
 * the test server's store. Afterwards it hands the review result back to the detail screen and
 * sends the same review intent again to reach the server's refusal. Native graphics mode keeps the
 * JPEG written for the camera and the upload's decoded size real.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.post;
import static com.example.petsupplies.petsupplies.TestSupport.texts;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.detail;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.order;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.status;
import static com.example.petsupplies.petsupplies.activity.MyOrderActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** J29: reviewing a received goods line from the order detail: rating, text, a photo, anonymity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PinglunActivityTest {

    @Test
    public void reviewWithPhotoIsStoredAndTheDetailReloads() throws Exception {
        String uid = user("13909000301");
        ShopServer server = TestSupport.server();
        String no = order(uid, "4", "41", "89.0");
        server.markPaid(no);
        server.markShipped(no);
        // Confirming receipt is what puts the review button on the order's goods line.
        post("index/user/receipt", "user_id", uid, "type", "0", "order_no", no);
        OrderDetailActivity detail = detail(no);
        RecyclerView lines = detail.findViewById(R.id.reclerview);
        click(lines.getChildAt(0).findViewById(R.id.tv_pingjia));
        // The intent is peeked, so next(detail) can still launch it. It is kept both to deliver
        // the result to the detail screen and to open a second review screen later.
        Intent review = shadowOf(detail).peekNextStartedActivityForResult().intent;
        PinglunActivity pinglun = next(detail);
        AdapterView<?> photos = pinglun.findViewById(R.id.horizontalListView);

        // The empty comment is checked before anything else.
        click(pinglun.findViewById(R.id.title_right_tv));
        assertEquals("请说出您的评价", ShadowToast.getTextOfLatestToast());
        // Position 0 is the add-photo tile. Without the storage permission it only shows a toast.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        assertEquals("请先打开相机权限再进行操作", ShadowToast.getTextOfLatestToast());
        ((RatingBar) pinglun.findViewById(R.id.ratingbar)).setRating(0);
        ((EditText) pinglun.findViewById(R.id.comment)).setText("狗狗很爱吃");
        click(pinglun.findViewById(R.id.title_right_tv));
        // A rating of 0 is refused even when the text is present.
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());

        // Request code 10010 with a granted result stands for the user allowing storage access, so
        // the photo tile now starts the camera.
        pinglun.onRequestPermissionsResult(10010, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        Intent capture = shadowOf(pinglun).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera is told to write to EXTRA_OUTPUT. The test writes a 1200 by 900 JPEG into the
        // cache photo folder under that URI's last segment, as a camera app would, and returns
        // RESULT_OK with no data.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap shot = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        try (FileOutputStream file = new FileOutputStream(new File(pinglun.getCacheDir(), "photo/" + out.getLastPathSegment()))) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(pinglun).receiveResult(capture, Activity.RESULT_OK, null);
        // Once the photo is read in, the grid grows from one item to two.
        waitFor(() -> photos.getChildCount() == 2);

        ((RatingBar) pinglun.findViewById(R.id.ratingbar)).setRating(4);
        // Rating 4 shows its word label on screen.
        assertTrue(texts(pinglun.getWindow().getDecorView()).contains("一般"));
        // After this click on ll_check, the stored comment has anonymous set to false.
        click(pinglun.findViewById(R.id.ll_check));
        click(pinglun.findViewById(R.id.title_right_tv));
        waitFor(pinglun::isFinishing);
        // The screen finishes with RESULT_OK, which is the signal that the detail screen should
        // reload.
        assertEquals(Activity.RESULT_OK, shadowOf(pinglun).getResultCode());
        synchronized (server.store()) {
            JSONObject c = server.store().mine(server.store().comments, Integer.parseInt(uid)).get(0);
            assertEquals("狗狗很爱吃", c.getString("comment"));
            assertEquals(4.0, c.getDoubleValue("score"), 0);
            assertFalse(c.getBooleanValue("anonymous"));
            byte[] sent = server.store().files.get(c.getJSONArray("images").getString(0));
            // The 1200-pixel photo is stored 800 pixels wide.
            assertEquals(800, BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());
        }
        // Reviewing moves the order to status "7".
        assertEquals("7", status(no));

        // Handing the result to the detail screen makes it reload, and the line loses its review
        // button.
        shadowOf(detail).receiveResult(review, Activity.RESULT_OK, null);
        waitFor(() -> !texts(detail.getWindow().getDecorView()).contains("评价 | 申请退款"));

        // A second screen built from the same intent has its review refused by the server, and it
        // stays open.
        PinglunActivity again = Robolectric.buildActivity(PinglunActivity.class, review).setup().get();
        ((EditText) again.findViewById(R.id.comment)).setText("再评一次");
        click(again.findViewById(R.id.title_right_tv));
        waitFor(() -> "该商品不能评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }
}
