/*
 * Checks that face attestation uploads a photo from either source. From the album, the test writes
 * a small PNG to the cache, returns its file Uri to the activity's pick request, and waits until
 * the server holds a file sent under the "faceImage" part and the screen shows the success text.
 * From the camera, it reads where the camera intent asks for the photo, writes a PNG there itself,
 * and returns an empty result. In that case the app has to find the photo by the path it chose.
 * AppService is set up in each test before the activity starts.
 */
package com.synefen.smarthome.module.user.attestation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.service.AppService;
import com.synefen.smarthome.utils.common.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FaceAttestationActivityTest extends AppTestBase {

    @Test
    public void uploadsAFacePhotoPickedFromTheAlbum() throws Exception {
        login();
        Robolectric.setupService(AppService.class);
        FaceAttestationActivity face = start(FaceAttestationActivity.class);
        // Before any photo is picked, the screen offers the upload action.
        assertTrue(screen(face).contains(face.getString(R.string.str_immediately_upload)));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 bitmap is enough for a decodable image; the quality value 100 has no
            // effect on lossless PNG.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(face.findViewById(R.id.txt_select_album));
        // The started intent is the album pick; answering it with the file Uri acts as the album's
        // result.
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The upload runs after the result is handled, so the test polls the server's "files"
        // collection instead of asserting at once.
        waitFor(() -> server.collection("files").stream().anyMatch(f -> f.toString().contains("\"part\":\"faceImage\"")));
        waitFor(() -> screen(face).contains(face.getString(R.string.str_upload_successful_authentication)));
    }

    /** The camera writes the photo where the app asked; that photo is uploaded. */
    @Test
    public void uploadsAFacePhotoTakenWithTheCamera() throws Exception {
        FileUtils.initPathAll(); // the app's folders, as the splash makes them
        login();
        Robolectric.setupService(AppService.class);
        FaceAttestationActivity face = start(FaceAttestationActivity.class);
        tap(face.findViewById(R.id.txt_open_camera));
        Intent camera = shadowOf(face).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes the file that the app's provider names, in the app's image folder.
        assertEquals(face.getPackageName() + ".FileProvider", output.getAuthority());
        // Builds the file that the provider Uri names: the app's "img" folder plus the Uri's last
        // path segment. This only matches if the provider maps that name into that folder.
        File shot = new File(FileUtils.getFilePath("img"), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result intent carries no data, so the app must use the output file it gave the
        // camera.
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> server.collection("files").stream().anyMatch(f -> f.toString().contains("\"part\":\"faceImage\"")));
    }
}
