/*
 * Turns a raw server response string into a parsed object by request id. For every recognized id
 * it hands the string to the given BaseJsonParser's objectParser and casts the result to the
 * caller's type T. Ids come from the library's Constant class, from this package's Constants
 * (implemented here so CITYID, DAMAI_001 and DAMAI_002 resolve unqualified) and from one bare
 * literal. Three ids also log the raw JSON before parsing. No fields are kept between calls, so
 * one instance can serve any number of requests.
 */
package com.dalvino.qyd.net;

import com.base.httplibray.okhttp.Constant;
import com.google.gson.JsonSyntaxException;
import com.dalvino.qyd.net.error.InternalException;
import com.dalvino.qyd.net.error.MsgException;
import com.dalvino.qyd.net.error.ParseException;
import com.dalvino.qyd.parser.http.BaseJsonParser;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import org.json.JSONException;

/**
 * Nothing here catches exceptions: anything objectParser raises propagates unchanged to the caller
 * of dataTranslator.
 */
public class DataParser<T> implements Constants {
    /**
     * 按请求id把服务器返回的jsonString交给解析器处理，未知的id返回null
     *
     * @param id
     * @param response
     * @param mParser
     * @return
     * @throws IOException
     */
    public T dataTranslator(int id, String response, final BaseJsonParser mParser) throws IOException, MsgException, JSONException, JsonSyntaxException, ParseException, InternalException {
        // Every case label must be a distinct compile-time constant. If two Constant ids shared a
        // value, or matched 1005, 10000, 10001 or 10002, the switch would not compile. Every
        // branch returns, so there is no fall-through between cases.
        switch (id) {
            case Constant.URL_getListByUserOrgId_ID:
                // The cast to T is unchecked because of erasure: a parser result of another type
                // passes here and fails with ClassCastException only where the caller uses it as
                // T.
                return (T) mParser.objectParser(response);
            case Constant.URL_UPDATA_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_geocoder_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_search_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_LOGIN_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_TASKLIST_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_QUERYMSGNOTIFICATION_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_HIDTASK_ID:
                return (T) mParser.objectParser(response);
            // Matched by its literal value, so a request sent with id 1005 is parsed the same way
            // as the named ids.
            case 1005:
                return (T) mParser.objectParser(response);
            case Constant.URL_queryPersonList_DATA_ID:
                return (T) mParser.objectParser(response);
            case Constant.IMAGE_UPLOAD_URL_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_GET_VIRIFI_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_GET_ZHUCE_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_HID_TABLE_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_LISTENTERPRISE_TABLE_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_DEFAULTERPRISE_TABLE_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_INFO_QUERYMSGNOTIFICATION_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_POINTPAGE_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_HIDTASKPOINT_INFO_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_HIDSELECTORG_DATA_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_ALLAREABYORGID_DATA_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_ALLPROJECTANDSUB_DATA_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_HIDRECTIFY_SAVE_URL_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_EXAMINEUNNORMAL_URL_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_EXAMINENORMAL_URL_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_hidrectify_table_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_hidrectify_levelStatis_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_hidtask_taskStatistic_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_hidrectify_info_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_hid_hidrectify_table_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_hid_hidreport_save_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_rismajorevent_queryRisMajorEventList_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_listOrgRangeByOrgId_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_infoRisMajorEvent_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_loginInfo_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_registerEnterpriseAndPerson_ID:
                return (T) mParser.objectParser(response);
            case Constant.URL_notice_ID:
                return (T) mParser.objectParser(response);
            // These three come from Constants through the implements clause, with values 10000,
            // 10001 and 10002.
            case CITYID:
                return (T) mParser.objectParser(response);
            case DAMAI_001:
                return (T) mParser.objectParser(response);
            case DAMAI_002:
                return (T) mParser.objectParser(response);
            case Constant.URL_getGirdForUrl_ID:
                // The raw body is logged at info level before parsing, so it appears in the log
                // even when objectParser then throws.
                Logger.i("------------>>>URL_getGirdForUrl_ID  json: "+response);
                return (T) mParser.objectParser(response);
            case Constant.URL_carousel_ID:
                Logger.i("------------>>>URL_carousel_ID  json: "+response);
                return (T) mParser.objectParser(response);
            case Constant.URL_noReadNum_ID:
                Logger.i("------------>>>URL_noReadNum_ID  json: "+response);
                return (T) mParser.objectParser(response);
        }
        // Reached only for ids with no case above. objectParser is not called, so the response is
        // discarded and the caller gets null rather than an exception; adding a new request type
        // therefore needs a new case here.
        return null;
    }
}
