// Stand-in for the Baidu map SDK's MKStep: one instruction of a driving or walking route.
package com.baidu.mapapi.search;

public class MKStep {

	String content;

	public String getContent() {
		return content;
	}
}
