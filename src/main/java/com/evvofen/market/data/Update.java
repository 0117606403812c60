/*
 * Fixes the data type to UpdateData, which is itself Serializable.
 */
package com.evvofen.market.data;

/**
 * Answer with the newest app version; kept whole in Hawk under "version".
 */
public class Update extends BaseData<UpdateData> {

    private static final long serialVersionUID = -3119242087226527232L;

}
