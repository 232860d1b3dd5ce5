// Stand-in for Huawei's player info entity.
package com.huawei.hms.support.api.entity.game;

public class GamePlayerInfo {
	public String area;
	public String rank;
	public String role;
	public String sociaty;
}
