/*
 * Fetches a file as a streamed Retrofit body and passes the outcome to the caller's callback
 * asynchronously. Each call builds a new Retrofit with the app's base URL, which an absolute
 * fileUrl overrides.
 */
package com.garsalix.drivertransport.thirdparty.tbs;

import com.garsalix.drivertransport.config.AppInterfaceConfig;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class LoadFileModel {

    interface LoadFileApi {
        @Streaming
        @GET
        Call<ResponseBody> loadPdfFile(@Url String fileUrl);
    }

    public static void loadPdfFile(String url, Callback<ResponseBody> callback) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppInterfaceConfig.BASE_URL).build();
        retrofit.create(LoadFileApi.class).loadPdfFile(url).enqueue(callback);
    }
}
