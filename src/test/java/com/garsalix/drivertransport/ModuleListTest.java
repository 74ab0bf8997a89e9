/*
 * Opens the module list as its starter does, with a credit code and an id number as extras. It
 * waits for the server's modules to fill the learning grid, then checks that the grid has four
 * tiles and that the first is 日常培训.
 */
package com.garsalix.drivertransport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dalvino.qyd.AppTest;
import com.garsalix.drivertransport.activity.ModuleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleListTest {

    @Test
    public void showsModuleGridFromServer() throws Exception {
        AppTest.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleListActivity.class)
                .putExtra("creditCode", "91110000MA00000001")
                .putExtra("idcNo", "110101199001011234");
        ModuleListActivity activity = Robolectric.buildActivity(ModuleListActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.learn_gv);
        // Polls at most 200 times with 25 ms each, about 5 s, and stops once the adapter exists
        // and holds an item; each round idles the main looper so the tasks posted to it run.
        for (int i = 0; i < 200 && (grid.getAdapter() == null || grid.getAdapter().getCount() == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, grid.getAdapter().getCount());
        // getView with no recycled view builds a fresh row, so the label is read without waiting
        // for layout.
        TextView first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_main);
        assertEquals("日常培训", first.getText().toString());
    }
}
