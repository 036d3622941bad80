/*
 * Builds a GL10 proxy whose handler fills the glGenTextures array from offset args[2] with counted
 * names. The static counter starts at 1 and never repeats a name, which matters because
 * ResourceManager treats 0 as nothing to draw.
 */
package com.cylavo.ironRushers;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stands in for the device's GL driver, which Robolectric does not have: every GL call does
 * nothing, except glGenTextures, which hands out new texture names.
 */
public final class FakeGL {
	private static int lastName;

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] names = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) {
							names[(Integer) args[2] + i] = ++lastName;
						}
					}
					return null;
				});
	}
}
