// Stand-in for the ad-button SDK's ad item; no item is ever delivered.
package com.brinedor.adbuttonlib;

public class TAdItem {
	public String getDisplayName() {
		return "";
	}
}
