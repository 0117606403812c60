/*
 * Implements ActiveModel without declaring any members of its own.
 */
package com.evvofen.market.mvp.model.impl;

import com.evvofen.market.mvp.model.ActiveModel;

public class ActiveModelImpl implements ActiveModel {

}
