/*
 * Robolectric test with native graphics that starts the app from its launcher activity and records
 * the resulting screen. TestSupport.server starts the shop server and routes the JVM's HTTP
 * through it. The test builds WelcomeActivity, lets 1600 ms of main-looper time pass, then
 * launches the activity the welcome screen started, or keeps the welcome screen if it started
 * none. After another 500 ms it prints that screen's class and visible texts, and draws its decor
 * view into a PNG under target.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The app's start: `mvn -B test -Dtest=Start`. Launches the launcher screen, lets the splash pass, shows what is then on screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("shop server stand-in on port " + TestSupport.server().port());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestSupport.pass(1600);
        // peek leaves the intent in place, so TestSupport.next can still take it.
        Activity screen = shadowOf(welcome).peekNextStartedActivity() == null ? welcome : TestSupport.next(welcome);
        TestSupport.pass(500);
        View decor = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.println("texts: " + TestSupport.texts(decor));
        // The picture uses the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }
}
