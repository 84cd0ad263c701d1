/*
 * Cluster configuration for one corporation: API, report, static and print base URLs, source
 * details and a config version.
 */
package com.cytatix.operator.remote.model.response;

public class ClusterConfigResp {

	public long corpId;
	public String apiUrl;
	public String reportUrl;
	public String staticUrl;
	public String printUrl;
	public long sourceId;

	public String sourceName;

	public int sourceTarget;

	public int configVersion;
}
