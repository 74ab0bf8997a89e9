/*
 * Checks how TaskListAdapter renders a task row's find time and level. The test logs in against
 * the server at Constant.PHP_SERVER_HTTP and fetches a task list reply. It rebuilds that reply as
 * four clones of the first row with chosen findTime and level values and parses it with
 * CommonParser, as the app would. Each row is then bound in a RecyclerView hosted by a bare
 * Activity and its two TextViews are compared.
 */
package com.dalvino.qyd.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.base.httplibray.okhttp.Constant;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvino.qyd.AppTest;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.TaskList;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.util.AES;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The home task list's rows from the stand-in's taskList reply: the find time as yy-MM-dd HH:mm from 14 or 12 digits, untouched otherwise (none at all included), and the level label. */
@RunWith(RobolectricTestRunner.class)
public class TaskListAdapterTest {

    /**
     * Sends a form-encoded POST to a path under the configured server, adding Authorization only
     * when a token is given, and returns the whole reply body; the \A delimiter makes Scanner read
     * to the end as one token.
     */
    private static String post(String path, String form, String auth) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.PHP_SERVER_HTTP + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (auth != null) {
            c.setRequestProperty("Authorization", auth);
        }
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * Each form field is AES-encrypted with the app's key, then URL-encoded so the cipher text
     * survives as a form value.
     */
    private static String enc(String s) throws Exception {
        return URLEncoder.encode(AES.aesEncrypt(s, OkDyjDataLoad.AESKEY), "UTF-8");
    }

    @Test
    public void findTimeAndLevelAsTheRowsShowThem() throws Exception {
        AppTest.start();
        // The login reply's data.token is sent as the Authorization header of the task list call.
        String token = JSON.parseObject(post(Constant.URL_LOGIN, "userName=" + enc("13800000001") + "&password=" + enc("123456") + "&rememberMe=true", null))
                .getJSONObject("data").getString("token");
        JSONObject reply = JSON.parseObject(post(Constant.URL_TASKLIST, "orgId=o1&page=1", token));
        JSONArray list = reply.getJSONObject("data").getJSONArray("list");
        JSONObject first = list.getJSONObject(0);
        String raw = first.getString("findTime");
        // Four cases from the one real value: all 14 digits, the first 12, the first 10, and no
        // time at all.
        String[] times = {raw, raw.substring(0, 12), raw.substring(0, 10), null};
        // Levels alternate, so each time case is also checked against one of the two labels.
        String[] levels = {"1", "2", "1", "2"};
        // The list is cleared and refilled with clones of the first row, so the rows differ only
        // in findTime and level.
        list.clear();
        for (int i = 0; i < times.length; i++) {
            JSONObject row = (JSONObject) first.clone();
            row.put("findTime", times[i]);
            row.put("level", levels[i]);
            list.add(row);
        }
        // The edited reply is serialized again and parsed by the app's own parser, so the rows
        // reach the adapter in the same shape as rows from the network.
        TaskList parsed = new CommonParser<TaskList>(TaskList.class).objectParser(reply.toJSONString());

        // A bare Activity supplies the context the rows are inflated with.
        Activity host = Robolectric.setupActivity(Activity.class);
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new LinearLayoutManager(host));
        TaskListAdapter adapter = new TaskListAdapter(parsed.data.list);
        parent.setAdapter(adapter);
        // Characters 2 to 11 of the raw value: yyyyMMddHHmmss becomes yy-MM-dd HH:mm, dropping the
        // century and the seconds.
        String shown = raw.substring(2, 4) + "-" + raw.substring(4, 6) + "-" + raw.substring(6, 8) + " " + raw.substring(8, 10) + ":" + raw.substring(10, 12);
        // The 14- and 12-digit values show the same text; the 10-digit value and a missing value
        // both show an empty string.
        String[] expected = {shown, shown, "", ""};
        // Level 1 is labelled 重大隐患 and level 2 一般隐患.
        String[] labels = {"重大隐患", "一般隐患", "重大隐患", "一般隐患"};
        for (int i = 0; i < times.length; i++) {
            // Each row is created and bound by hand, without layout, so every position is checked
            // whatever fits on the screen.
            BaseViewHolder h = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(h, i);
            // The input time is the assertion message, so a failure names its case.
            assertEquals(times[i], expected[i], ((TextView) h.getView(R.id.my_text_pcsj)).getText().toString());
            assertEquals(labels[i], ((TextView) h.getView(R.id.text_main_home_item_yh)).getText().toString());
        }
    }
}
