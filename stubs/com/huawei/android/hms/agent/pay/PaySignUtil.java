// Stand-in for Huawei's pay signing: real SHA256WithRSA over the sorted "key=value&..." string of an
// entity's non-empty fields, its sign left out. Keys are Base64: PKCS#8 private, X.509 public.
package com.huawei.android.hms.agent.pay;

import java.lang.reflect.Field;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class PaySignUtil {

	public static String getStringForSign(Object entity) {
		TreeMap<String, Object> fields = new TreeMap<String, Object>();
		try {
			for (Field f : entity.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				if (!f.getName().equals("sign") && f.get(entity) != null && !f.get(entity).toString().isEmpty()) {
					fields.put(f.getName(), f.get(entity));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return fields.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
	}

	public static String rsaSign(String content, String privateKey) {
		try {
			Signature signature = Signature.getInstance("SHA256WithRSA");
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
			signature.update(content.getBytes("UTF-8"));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			return null;
		}
	}

	public static String calculateSignString(Object entity, String privateKey) {
		return rsaSign(getStringForSign(entity), privateKey);
	}

	// False on a wrong or missing sign.
	public static boolean checkSign(Object entity, String publicKey) {
		try {
			Field sign = entity.getClass().getDeclaredField("sign");
			sign.setAccessible(true);
			Signature signature = Signature.getInstance("SHA256WithRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
			signature.update(getStringForSign(entity).getBytes("UTF-8"));
			return signature.verify(Base64.getDecoder().decode((String) sign.get(entity)));
		} catch (Exception e) {
			return false;
		}
	}
}
