/*
 * Declares a service that inherits all its behaviour from JCommonService and adds nothing.
 */
package com.shop.mdy.service;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
