package com.evvofen.market.bean;

import com.evvofen.market.data.BaseD;

/**
 * Answer to the password reset; it carries no data.
 */
public class ForgetBean extends BaseD {
}
