/*
 * Posts the AES-encrypted user name and password as a form to the login URL and parses the JSON
 * reply into UserData. On success it maps the reply to a LoggedInUser holding the person id and
 * real name; every failure becomes a Result.Error.
 */
package com.dalvino.qyd.ceshi.data;

import com.base.httplibray.okhttp.Constant;
import com.base.httplibray.okhttp.OkHttpFinal;
import com.dalvino.qyd.ceshi.data.model.LoggedInUser;
import com.dalvino.qyd.model.my.UserData;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.util.AES;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Class that handles authentication w/ login credentials and retrieves user information.
 * The request is made synchronously: call it off the main thread.
 */
public class LoginDataSource {

    public Result<LoggedInUser> login(String username, String password) {
        try {
            FormBody body = new FormBody.Builder()
                    .add("userName", AES.aesEncrypt(username, OkDyjDataLoad.AESKEY))
                    .add("password", AES.aesEncrypt(password, OkDyjDataLoad.AESKEY))
                    .add("rememberMe", "true")
                    .build();
            Request request = new Request.Builder().url(Constant.PHP_SERVER_HTTP + Constant.URL_LOGIN).post(body).build();
            // try-with-resources closes the response and its body even when parsing throws.
            try (Response response = OkHttpFinal.getInstance().getOkHttpClient().newCall(request).execute()) {
                UserData user = new Gson().fromJson(response.body().string(), UserData.class);
                // Only code 1 with a non-null data object counts as success. Any other reply
                // becomes an IOException carrying the server's message, and an empty body, which
                // Gson parses to null, becomes "empty response".
                if (user == null || user.code != 1 || user.data == null) {
                    throw new IOException(user == null ? "empty response" : user.msg);
                }
                return new Result.Success<>(new LoggedInUser(user.data.personId, user.data.realName));
            }
        } catch (Exception e) {
            // Network, encryption and JSON errors are all wrapped the same way, and the original
            // exception is kept as the cause.
            return new Result.Error(new IOException("Error logging in", e));
        }
    }
}
