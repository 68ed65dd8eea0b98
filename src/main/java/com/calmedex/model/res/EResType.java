package com.calmedex.model.res;

/**
 * Where a resource's files are read from: the app's assets, a downloaded template folder, or a
 * downloaded album style folder.
 */
public enum EResType {
	ASSET,
	NETWORK,
	NETWORK_ABLUM
}
