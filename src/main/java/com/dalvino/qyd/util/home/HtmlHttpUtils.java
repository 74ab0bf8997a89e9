package com.dalvino.qyd.util.home;

import com.base.httplibray.okhttp.Constant;
import com.base.httplibray.okhttp.RequestParams;
import com.dalvino.qyd.util.ParamsUtils;

public class HtmlHttpUtils {

    /**
     * 附件地址：已是完整地址时原样返回，否则接在文件服务器地址后，中间只留一个separator
     */
    public static String getHttpsEnclosureUrl(String path, String separator) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = Constant.PHP_SERVER_HTTP_IMAGE;
        if (base.endsWith(separator)) {
            base = base.substring(0, base.length() - separator.length());
        }
        if (path.startsWith(separator)) {
            path = path.substring(separator.length());
        }
        return base + separator + path;
    }

    /**
     * 把表单参数拼成url的查询串
     */
    public static String getHttpUrl(String url, RequestParams params) {
        return ParamsUtils.getFullUrl(url, params.getFormParams(), true);
    }
}
