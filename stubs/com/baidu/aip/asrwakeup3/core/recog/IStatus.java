/* Stand-in for the Baidu speech recognition SDK (asrwakeup3 core): no speech service here, recognition ends with the text of the setting speech (see MyRecognizer). */
package com.baidu.aip.asrwakeup3.core.recog;

public interface IStatus {
    int STATUS_NONE = 2;
    int STATUS_READY = 3;
    int STATUS_SPEAKING = 4;
    int STATUS_RECOGNITION = 5;
    int STATUS_FINISHED = 6;
    int STATUS_LONG_SPEECH_FINISHED = 7;
    int STATUS_STOPPED = 10;
    int STATUS_WAITING_READY = 8001;
}
