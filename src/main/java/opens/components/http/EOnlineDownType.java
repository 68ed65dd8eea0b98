package opens.components.http;

/**
 * What a TextDownloader fetches: a list of online resources or one resource's description.
 */
public enum EOnlineDownType {
	RES_LIST,
	RES_INFO
}
