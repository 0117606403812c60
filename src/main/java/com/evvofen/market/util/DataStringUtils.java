/*
 * Formats an int such as 12345678 as "1234-56-78" (year, month and day with no zero padding);
 * values up to 10000000 are returned unchanged as digits.
 */
package com.evvofen.market.util;

public class DataStringUtils {
    public static String int2str(int intdata){
        if(intdata>10000000){
            int year = intdata/10000;
            int month = intdata%10000/100;
            int day = intdata%100000%100;
            return year+"-"+month+"-"+day;
        }else {
            return intdata+"";
        }
    }
}
