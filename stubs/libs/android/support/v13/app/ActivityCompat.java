/* Stand-in for support-v13's ActivityCompat (com.android.support:support-v13, not served by any
   registry): everything, requestPermissions included, comes from the support-v4 class. */
package android.support.v13.app;

public class ActivityCompat extends android.support.v4.app.ActivityCompat {
}
