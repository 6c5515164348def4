package com.shop.mdy.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

/**
 * The OSS client for the account the server handed out (get_configuration_v2, saved by
 * MainTabActivity as oss_endpoint, oss_accessId, oss_accessKey and oss_bucketName).
 * Build it off the main thread.
 */
public class OssUtils {
	private OSS mOSS;
	private final String bucketName;

	public OssUtils(Context context) {
		String endpoint = SPUtils.getString(context, "oss_endpoint");
		OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
				SPUtils.getString(context, "oss_accessId"), SPUtils.getString(context, "oss_accessKey"));
		ClientConfiguration conf = new ClientConfiguration();
		conf.setConnectionTimeout(15 * 1000);
		conf.setSocketTimeout(15 * 1000);
		conf.setMaxConcurrentRequest(5);
		conf.setMaxErrorRetry(2);
		conf.setHttpDnsEnable(false); // names resolve through the system resolver
		mOSS = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
		bucketName = SPUtils.getString(context, "oss_bucketName");
	}

	public OSS getOSS() {
		return mOSS;
	}

	public void setOSS(OSS oss) {
		mOSS = oss;
	}

	public String getBucketName() {
		return bucketName;
	}
}
