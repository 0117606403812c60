package com.evvofen.market.data.scq;

import com.evvofen.market.data.BaseD;

/**
 * Answer to a coupon exchange; it carries no data.
 */
public class ScqBind extends BaseD {
}
