/*
 * A subclass gets the shared TakePhoto and passes it a file Uri and crop options; the chosen call
 * stores both and starts the camera or the gallery. onActivityResult picks the source for its own
 * two request codes, and crop decodes that picture, cuts and scales it, and writes a JPEG over the
 * target file before takeSuccess gets its path.
 */
package com.example.petsupplies.petsupplies.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A photo from the camera or the gallery, cropped to the crop options and written to the file of
 * the given Uri; the subclass gets its path in takeSuccess, or takeCancel when none came.
 */
public abstract class PsBasePhotoActivity extends PsBaseActivity {
    private static final int REQUEST_CAPTURE = 3001;
    /**
     * Both codes are checked in onActivityResult, which returns early on any other code, so
     * results for other requests pass through untouched.
     */
    private static final int REQUEST_PICK = 3002;
    private final TakePhoto takePhoto = new TakePhoto();
    private Uri outUri;
    private CropOptions cropOptions;

    /**
     * The centre of the picture with the width:height ratio, scaled to width x height pixels.
     */
    public static class CropOptions {
        final int width;
        final int height;

        public CropOptions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public class TakePhoto {
        public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
            outUri = outPutUri;
            cropOptions = options;
            // outPutUri must be a file Uri, since its path is used as a local file.
            File file = new File(outPutUri.getPath());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app gets a content Uri from FileProvider; the manifest must declare a
            // provider with this authority whose paths cover the photo folder, or getUriForFile
            // throws.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(PsBasePhotoActivity.this, getPackageName() + ".fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAPTURE);
        }

        public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
            outUri = outPutUri;
            cropOptions = options;
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
        }
    }

    public TakePhoto getTakePhoto() {
        return takePhoto;
    }

    /**
     * The same file every time (the avatar).
     */
    public Uri getImageUri() {
        return Uri.fromFile(new File(photoDir(), "head.jpg"));
    }

    /**
     * A new file each time, so several photos can be kept.
     */
    public Uri getNewImageUri() {
        return Uri.fromFile(new File(photoDir(), System.currentTimeMillis() + ".jpg"));
    }

    public CropOptions getCropOptions() {
        return new CropOptions(800, 800);
    }

    public void takeSuccess(String imagePath) {
    }

    public void takeCancel() {
    }

    private File photoDir() {
        File dir = new File(getCacheDir(), "photo");
        // mkdirs returns false when the folder already exists, which does no harm, since only the
        // path is used.
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        // From the camera, the picture already sits in outUri and is overwritten by its crop; from
        // the gallery, it is read from the picked content Uri. crop runs only on RESULT_OK.
        if (resultCode == RESULT_OK && crop(requestCode == REQUEST_CAPTURE ? outUri : data.getData())) {
            takeSuccess(outUri.getPath());
        } else {
            takeCancel();
        }
    }

    private boolean crop(Uri source) {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return false;
        }
        // decodeStream gives null for data that is not a picture.
        if (bitmap == null) {
            return false;
        }
        // Example: a 1200x900 picture with 800x800 options gives w = min(1200, 900) = 900 and h =
        // 900, so a 900x900 square from x 150, y 0 is cut and scaled to 800x800.
        int w = Math.min(bitmap.getWidth(), bitmap.getHeight() * cropOptions.width / cropOptions.height);
        int h = w * cropOptions.height / cropOptions.width;
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, cropOptions.width, cropOptions.height, true);
        try (OutputStream out = new FileOutputStream(outUri.getPath())) {
            // JPEG at quality 90; compress's own result is the outcome, and try-with-resources
            // closes the file stream.
            return scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
