package com.easefun.polyvsdk;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * SDK 工具类
 */
public class PolyvSDKUtil {

    /**
     * The exception's whole text with its stack trace, cut to maxLength characters; a negative
     * maxLength keeps it all.
     */
    public static String getExceptionFullMessage(Throwable e, int maxLength) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        String message = writer.toString();
        // Only the head of the text is kept, e.g. maxLength 100 on a 2,000-character trace keeps
        // the first 100 characters. Zero returns an empty string.
        if (maxLength >= 0 && message.length() > maxLength) {
            return message.substring(0, maxLength);
        }
        return message;
    }
}
