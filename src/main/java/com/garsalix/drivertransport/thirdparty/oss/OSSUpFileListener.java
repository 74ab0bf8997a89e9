/*
 * Receives an upload's outcome; onFail may get a null WriterBean when the request itself fails.
 */
package com.garsalix.drivertransport.thirdparty.oss;

import com.garsalix.drivertransport.bean.WriterBean;

public interface OSSUpFileListener {
    void onSuccess(WriterBean writerBean);

    void onFail(String failMsg, WriterBean writerBean);
}
