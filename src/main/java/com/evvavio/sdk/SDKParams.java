/*
 * Read-only lookups over a config map that is held by reference, not copied, so later edits to
 * that map show through; a null map acts as empty.
 */
package com.evvavio.sdk;

import java.util.HashMap;
import java.util.Map;

public class SDKParams {

	private final Map<String, String> configs;

	public SDKParams(Map<String, String> configs) {
		this.configs = configs == null ? new HashMap<String, String>() : configs;
	}

	public String getString(String key) {
		return configs.get(key);
	}

	/**
	 * A missing key and any text but "true" (in any case) give false.
	 */
	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(configs.get(key));
	}
}
