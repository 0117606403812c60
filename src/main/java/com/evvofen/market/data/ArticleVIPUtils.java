/*
 * A title starting with "vip" marks VIP content. getArticleTitle strips that prefix, so "vipNews"
 * becomes "News" and null becomes an empty string.
 */
package com.evvofen.market.data;

public class ArticleVIPUtils {

	public static boolean isVip(String articletitle) {
		if (articletitle != null && articletitle.startsWith("vip")){
			return true;
		}
		return false;
	}
	public static String getArticleTitle(String articletitle){
		if (articletitle != null && articletitle.startsWith("vip")) {
			articletitle = articletitle.substring(3, articletitle.length());
		}else if (articletitle==null){
			articletitle = "";
		}
		return articletitle;
	}
}
