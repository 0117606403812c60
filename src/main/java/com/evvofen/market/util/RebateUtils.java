/*
 * Builds discount labels from a rebate string: exactly "10.00" gives an empty label, and any other
 * text, such as "10" or "9.5", is shown with the 折 suffix. A null rebate takes the else branch and
 * is joined as the text "null".
 */
package com.evvofen.market.util;

public class RebateUtils {

    public static String getDiscountString(String rebate) {
        if (rebate != null && rebate.equals("10.00")) {
            return "";
        } else {
            return rebate + "折";
        }
    }

    public static String getShareDiscountString(String rebate) {
        if (rebate != null && rebate.equals("10.00")) {
            return "";
        } else {
            return "(充值"+rebate + "折)";
        }
    }
}
