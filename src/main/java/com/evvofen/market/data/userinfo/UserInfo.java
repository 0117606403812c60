package com.evvofen.market.data.userinfo;

import com.evvofen.market.data.BaseData;

/**
 * Answer with the user's profile.
 */
public class UserInfo extends BaseData<UserInfoData> {

}
