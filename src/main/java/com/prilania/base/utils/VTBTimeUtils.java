package com.prilania.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    /**
     * The current date and time without spaces, fit for a file name.
     */
    public static String getNowDate() {
        // Locale.US keeps the digits ASCII in any device language. Two calls within the same
        // second give the same name.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
