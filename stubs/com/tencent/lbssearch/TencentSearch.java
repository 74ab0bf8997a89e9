/* Stand-in for the Tencent place-search SDK (lbssearch): the outside place service is not reachable, so every call fails. */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

public class TencentSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void search(SearchParam param, HttpResponseListener<SearchResultObject> listener) {
        fail(listener);
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<SuggestionResultObject> listener) {
        fail(listener);
    }

    private void fail(final HttpResponseListener<?> listener) {
        // Fixed failure: code -1, null throwable, posted to the main thread after the call
        // returns.
        handler.post(() -> listener.onFailure(-1, "地点搜索服务不可用", null));
    }
}
