/*
 * Encrypts and decrypts text with AES through javax.crypto and carries ciphertext as Base64 text
 * using android.util.Base64. Encryption turns the string into UTF-8 bytes, runs the cipher, then
 * Base64-encodes the result. Decryption reverses this: Base64-decode, run the cipher, then build a
 * String. The one-argument overloads use the class key constant and turn any exception into an
 * empty string, while the two-argument overloads let exceptions reach the caller. Each call builds
 * its own Cipher, so no state is shared between calls.
 */
package com.dalvino.qyd.util;

import android.text.TextUtils;
import android.util.Base64;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    /**
     * 密钥
     */
    private final static String KEY = "1234567890123456";

    //算法/模式/补码方式
    private final static String ALGORITHMSTR = "AES/ECB/PKCS5Padding";

    /**
     * Bad Base64, a wrong key or bad padding is logged and returns an empty string. A null or
     * empty argument returns null, passed through from the two-argument overload.
     */
    public static String aesDecrypt(String encryptStr) {
        try {
            return aesDecrypt(encryptStr, KEY);

        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }
    }

    /**
     * A null argument fails inside getBytes, and that exception also ends here as an empty string.
     */
    public static String aesEncrypt(String encryptStr) {
        try {
            return aesEncrypt(encryptStr, KEY);

        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }
    }

    /**
     * 将二进制转换成指定进制
     *
     * @param buf   待转换的byte[]
     * @param radix 进制
     * @return 转换后的字符串
     */
    public static String binary(byte[] buf, int radix) {
        // Signum 1 reads the bytes as an unsigned big-endian magnitude, so leading zero bytes
        // vanish: {0x00, 0xFF} in radix 16 gives "ff".
        BigInteger bigInteger = new BigInteger(1, buf);
        return bigInteger.toString(radix);
    }

    /**
     * base 64 encode
     *
     * @param bytes 待编码的byte[]
     * @return 编码后的base 64 code
     */
    public static String base64Encode(byte[] bytes) {
        // The DEFAULT flag adds a line break every 76 output characters and at the end, so text
        // from aesEncrypt ends with a newline.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * base 64 decode
     *
     * @param base64Code 待解码的base 64 code
     * @return 解码后的byte[]
     */
    public static byte[] base64Decode(String base64Code) throws Exception {
        // Returns null for null or empty input. Malformed text makes Base64.decode throw
        // IllegalArgumentException.
        return TextUtils.isEmpty(base64Code) ? null : Base64.decode(base64Code.getBytes(),
                Base64.DEFAULT);
    }

    /**
     * AES加密
     *
     * @param content    待加密的内容
     * @param encryptKey 加密密钥
     * @return 加密后的byte[]
     */
    public static byte[] aesEncryptToBytes(String content, String encryptKey) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);

        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        // The key is read with the platform default charset, while the plaintext below is fixed to
        // UTF-8.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey.getBytes(), "AES"));

        return cipher.doFinal(content.getBytes("utf-8"));
    }

    /**
     * AES加密为base 64 code
     *
     * @param content    待加密的内容
     * @param encryptKey 加密密钥
     * @return 加密后的base 64 code
     */
    public static String aesEncrypt(String content, String encryptKey) throws Exception {
        return base64Encode(aesEncryptToBytes(content, encryptKey));
    }

    /**
     * AES解密
     *
     * @param encryptBytes 待解密的byte[]
     * @param decryptKey   解密密钥
     * @return 解密后的String
     */
    public static String aesDecryptByBytes(byte[] encryptBytes, String decryptKey) throws
            Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);

        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decryptKey.getBytes(), "AES"));
        // doFinal removes the PKCS5 padding. It throws if the padding is invalid or the input
        // length is not a multiple of 16.
        byte[] decryptBytes = cipher.doFinal(encryptBytes);

        // Uses the platform default charset, which on Android is UTF-8, matching the encoding used
        // when encrypting.
        return new String(decryptBytes);
    }

    /**
     * 将base 64 code AES解密
     *
     * @param encryptStr 待解密的base 64 code
     * @param decryptKey 解密密钥
     * @return 解密后的string
     */
    public static String aesDecrypt(String encryptStr, String decryptKey) throws Exception {
        // The empty check comes first, so the null returned by base64Decode never reaches the
        // cipher.
        return TextUtils.isEmpty(encryptStr) ? null : aesDecryptByBytes(base64Decode(encryptStr),
                decryptKey);
    }

    /**
     * Prints a demo: it encrypts a sample number and then decrypts a fixed Base64 string with the
     * same key.
     */
    public static void main(String[] args) throws Exception {
        String content = "13800000000";

        System.out.println("加密前：" + content);

        System.out.println("加密密钥和解密密钥：" + KEY);

        String encrypt = aesEncrypt(content, KEY);
        System.out.println("加密后：" + encrypt);

        String decrypt = aesDecrypt("tkZxx+IqymGMONp76q4jwA==", KEY);
        System.out.println("解密后：" + decrypt);
    }
}
