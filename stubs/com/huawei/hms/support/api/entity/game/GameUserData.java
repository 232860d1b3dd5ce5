// Stand-in for Huawei's signed-in player entity.
package com.huawei.hms.support.api.entity.game;

public class GameUserData {

	private final String displayName;
	private final String playerId;
	private final Integer isAuth;
	private final Integer playerLevel;
	private final String gameAuthSign;
	private final String ts;

	public GameUserData(String displayName, String playerId, int isAuth, int playerLevel, String gameAuthSign, String ts) {
		this.displayName = displayName;
		this.playerId = playerId;
		this.isAuth = isAuth;
		this.playerLevel = playerLevel;
		this.gameAuthSign = gameAuthSign;
		this.ts = ts;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getPlayerId() {
		return playerId;
	}

	public Integer getIsAuth() {
		return isAuth;
	}

	public Integer getPlayerLevel() {
		return playerLevel;
	}

	public String getGameAuthSign() {
		return gameAuthSign;
	}

	public String getTs() {
		return ts;
	}
}
