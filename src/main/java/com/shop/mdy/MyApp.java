package com.shop.mdy;

import com.cs.framework.core.MyAppBase;

/**
 * The application object named in the manifest. It keeps the running instance for callers that
 * need an application context and opens the shared app state in MdyContext.
 */
public class MyApp extends MyAppBase {
	private static MyApp app;

	public static MyApp getApp() {
		return app;
	}

	@Override
	public void onCreate() {
		app = this;
		MdyContext.init(this);
		super.onCreate();
	}
}
