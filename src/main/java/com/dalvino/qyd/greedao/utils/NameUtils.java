/*
 * Builds a random name from one surname character followed by `length` given-name characters, each
 * picked uniformly from a fixed string.
 */
package com.dalvino.qyd.greedao.utils;

import java.util.Random;

public class NameUtils {
    private static final String SURNAMES = "赵钱孙李周吴郑王冯陈褚卫蒋沈韩杨朱秦尤许何吕施张";
    private static final String GIVEN = "伟芳娜敏静丽强磊军洋勇艳杰娟涛明超秀霞平刚桂英华";

    /**
     * 随机中文姓名：一个姓加length个字
     */
    public static String createRandomZHName(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        sb.append(SURNAMES.charAt(random.nextInt(SURNAMES.length())));
        // A `length` of zero or less skips the loop, so the result is the surname character alone.
        for (int i = 0; i < length; i++) {
            sb.append(GIVEN.charAt(random.nextInt(GIVEN.length())));
        }
        return sb.toString();
    }
}
