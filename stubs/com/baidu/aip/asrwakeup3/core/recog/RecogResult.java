/* Stand-in for the Baidu speech recognition SDK (asrwakeup3 core): no speech service here, recognition ends with the text of the setting speech (see MyRecognizer). */
package com.baidu.aip.asrwakeup3.core.recog;

public class RecogResult {
    private String[] resultsRecognition;
    private boolean finalResult;
    private int error;

    public RecogResult(String[] resultsRecognition, boolean finalResult, int error) {
        this.resultsRecognition = resultsRecognition;
        this.finalResult = finalResult;
        this.error = error;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public boolean isFinalResult() {
        return finalResult;
    }

    public boolean hasError() {
        return error != 0;
    }

    public int getError() {
        return error;
    }

    @Override
    public String toString() {
        return "RecogResult{final=" + finalResult + ", error=" + error + ", results="
                + java.util.Arrays.toString(resultsRecognition) + "}";
    }
}
