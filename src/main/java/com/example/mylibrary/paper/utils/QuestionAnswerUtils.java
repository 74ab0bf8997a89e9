/*
 * Turns a zero-based option index into a label, so 0 gives "A. " and 2 gives "C. ".
 */
package com.example.mylibrary.paper.utils;

public class QuestionAnswerUtils {

    public static String getAnswerStr(int index) {
        return (char) ('A' + index) + ". ";
    }
}
