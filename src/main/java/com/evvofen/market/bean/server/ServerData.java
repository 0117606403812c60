/*
 * Empty BaseTypeBean subclass; it adds no fields or methods.
 */
package com.evvofen.market.bean.server;

import com.zqhy.mvplib.data.BaseTypeBean;

public class ServerData extends BaseTypeBean {
}
