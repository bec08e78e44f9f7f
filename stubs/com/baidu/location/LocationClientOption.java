// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location): how often to report.
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	/** Milliseconds between reports; below 1000 there is one report per start. */
	int scanSpan;

	/** The one source here is the set position, so the mode changes nothing. */
	public void setLocationMode(LocationMode mode) {
	}

	/** The position is reported in the coordinates it is given in. */
	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	/** No address is looked up. */
	public void setIsNeedAddress(boolean isNeedAddress) {
	}
}
