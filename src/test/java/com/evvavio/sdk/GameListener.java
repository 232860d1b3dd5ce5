/*
 * A dynamic proxy routes every call on the listener interface to invoke, so each callback is
 * printed and kept without any method written by hand.
 */
package com.evvavio.sdk;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The game's listener in the example and the tests: prints each callback and keeps it as "name[args]".
public class GameListener implements InvocationHandler {

	public final List<String> heard = new CopyOnWriteArrayList<String>();
	public final IYHActivitySDKListener listener = (IYHActivitySDKListener) Proxy.newProxyInstance(
			getClass().getClassLoader(), new Class<?>[] { IYHActivitySDKListener.class }, this);

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		// onResult(1, "ok") becomes "onResult[1, ok]"; a method with no arguments gets null args
		// and is kept as the bare name.
		String call = method.getName() + (args == null ? "" : Arrays.toString(args));
		System.out.println("game heard: " + call);
		heard.add(call);
		return null;
	}

	// Waits up to five seconds for a callback that starts with prefix.
	public String await(String prefix) throws InterruptedException {
		// 100 checks 50 ms apart make five seconds; the sleep sits in the update part, so the
		// first check runs at once.
		for (int i = 0; i < 100; i++, Thread.sleep(50)) {
			for (String call : heard) {
				if (call.startsWith(prefix)) return call;
			}
		}
		throw new AssertionError("never heard " + prefix + " in " + heard);
	}
}
