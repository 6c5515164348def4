package com.hncs.ruihang;

import com.cs.framework.core.TrSetData;
import com.shop.mdy.MdyContext;

/**
 * The signed-in user as stored by the login screen, loaded at start by TrSetData.getAllConfig.
 */
public class UserBean {
	private String userId;

	/** Reads the stored user id and makes it the current one (TrSetData.USER_ID). */
	public void loadFromSharedPreferences() {
		if (MdyContext.getInstance() == null) {
			return;
		}
		userId = MdyContext.getInstance().getSharedPreferences().getString("DEMO_USERID", null);
		TrSetData.USER_ID = userId;
	}
}
