package com.dalvino.qyd.uploadservice;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.uploadservice.model.PhotoUpload;
import com.dalvino.qyd.uploadservice.model.PhotoUploadController;
import com.library.common.ProgressListener;
import com.library.common.ProgressManager;
import com.library.common.body.ProgressInfo;

public class MainActivity extends AppCompatActivity {

    // The listener's callbacks are empty, so registering it has no visible effect here. It is
    // registered once, when the class loads, so it holds no activity and a recreated one adds
    // no second copy.
    static {
        ProgressManager.getInstance().addRequestListener("",new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {

            }

            @Override
            public void onError(long id, Exception e) {

            }
        });
    }

    /**
     * Queues sample uploads; the request listener for progress updates is already registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        addImage();
    }

    private void addImage() {
        // This cast throws ClassCastException unless the manifest's application class is
        // MyApplication.
        PhotoUploadController photoUploadController = ((MyApplication)getApplication()).getPhotoUploadController();

        // Queues twenty uploads named "图片0" to "图片19". This runs on every onCreate, including
        // recreation.
        for (int i = 0; i < 20; i++) {
            PhotoUpload photoUpload = new PhotoUpload();
            photoUpload.setName("图片" + i);
            photoUploadController.addUpload(photoUpload);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isPaused = preferences.getBoolean("isPaused", false);

        MenuItem settings = menu.findItem(R.id.action_settings);
        // The label names the action a tap will take. The flag is read only when the menu is
        // built, so the label keeps its old text after a toggle.
        settings.setTitle(isPaused ? "Resume" : "Pause");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            boolean isPaused = preferences.getBoolean("isPaused", false);
            // A missing flag reads as false, so the first tap stores true. commit() writes
            // synchronously.
            preferences.edit().putBoolean("isPaused", !isPaused).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
