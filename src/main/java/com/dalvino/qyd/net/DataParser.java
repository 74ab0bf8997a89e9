package com.dalvino.qyd.net;

import com.google.gson.JsonSyntaxException;
import com.dalvino.qyd.net.error.InternalException;
import com.dalvino.qyd.net.error.MsgException;
import com.dalvino.qyd.net.error.ParseException;
import com.dalvino.qyd.parser.http.BaseJsonParser;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import org.json.JSONException;

/**
 * The caller chooses T. Because the cast is unchecked, a wrong T fails only where the result is
 * used, with a ClassCastException, not inside this class.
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
        // Every listed id takes the same parsing path; the switch only decides which ids are
        // parsed at all. Exceptions from objectParser are not caught here and reach the caller
        // unchanged.
        switch (id) {
            case 2000:
                return (T) mParser.objectParser(response);
            case 1222:
                return (T) mParser.objectParser(response);
            case 9000:
                return (T) mParser.objectParser(response);
            case 9001:
                return (T) mParser.objectParser(response);
            case 1001:
                return (T) mParser.objectParser(response);
            case 1002:
                return (T) mParser.objectParser(response);
            case 1003:
                return (T) mParser.objectParser(response);
            case 1004:
                return (T) mParser.objectParser(response);
            case 1005:
                return (T) mParser.objectParser(response);
            case 1006:
                return (T) mParser.objectParser(response);
            case 1007:
                return (T) mParser.objectParser(response);
            case 1008:
                return (T) mParser.objectParser(response);
            case 1009:
                return (T) mParser.objectParser(response);
            case 1010:
                return (T) mParser.objectParser(response);
            case 1011:
                return (T) mParser.objectParser(response);
            case 1012:
                return (T) mParser.objectParser(response);
            case 1013:
                return (T) mParser.objectParser(response);
            case 1014:
                return (T) mParser.objectParser(response);
            case 1015:
                return (T) mParser.objectParser(response);
            case 1016:
                return (T) mParser.objectParser(response);
            case 1017:
                return (T) mParser.objectParser(response);
            case 1018:
                return (T) mParser.objectParser(response);
            case 1019:
                return (T) mParser.objectParser(response);
            case 1020:
                return (T) mParser.objectParser(response);
            case 1021:
                return (T) mParser.objectParser(response);
            case 1022:
                return (T) mParser.objectParser(response);
            case 1023:
                return (T) mParser.objectParser(response);
            case 1024:
                return (T) mParser.objectParser(response);
            case 1025:
                return (T) mParser.objectParser(response);
            case 1026:
                return (T) mParser.objectParser(response);
            case 1027:
                return (T) mParser.objectParser(response);
            case 1028:
                return (T) mParser.objectParser(response);
            case 1029:
                return (T) mParser.objectParser(response);
            case 1030:
                return (T) mParser.objectParser(response);
            case 1031:
                return (T) mParser.objectParser(response);
            case 1032:
                return (T) mParser.objectParser(response);
            case 1033:
                return (T) mParser.objectParser(response);
            // These labels come from Constants. A new literal case equal to 10000, 10001 or 10002
            // would be a duplicate label and would not compile.
            case CITYID:
                return (T) mParser.objectParser(response);
            case DAMAI_001:
                return (T) mParser.objectParser(response);
            case DAMAI_002:
                return (T) mParser.objectParser(response);
            // These three ids also log the raw response before parsing it.
            case 10003:
                Logger.i("------------>>>URL_getGirdForUrl_ID  json: "+response);
                return (T) mParser.objectParser(response);
            case 10004:
                Logger.i("------------>>>URL_carousel_ID  json: "+response);
                return (T) mParser.objectParser(response);
            case 10005:
                Logger.i("------------>>>URL_noReadNum_ID  json: "+response);
                return (T) mParser.objectParser(response);
        }
        // Reached for any id with no case, including zero and negative ids, so callers must handle
        // null.
        return null;
    }
}
