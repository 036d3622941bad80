/*
 * Saves and loads settings objects with Java serialization, one app-private file per class, named
 * by the class's full name. save writes the file that load later reads, so an object saved as
 * class C is found by load(context, C). load never throws: any failure, or a stored object of
 * another type, falls back to a new instance.
 */
package talroVel.basic;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one Serializable object per class, in a private file named after the class.
 */
public final class SettingsStorage {

	/**
	 * The stored instance of paramClass, or a new default one when nothing readable is stored.
	 */
	public static Object load(Context paramContext, Class paramClass) {
		try {
			FileInputStream in = paramContext.openFileInput(paramClass.getName());
			try {
				Object stored = new ObjectInputStream(in).readObject();
				if (paramClass.isInstance(stored)) {
					return stored;
				}
			} finally {
				in.close();
			}
		} catch (Exception localException) {
			// Nothing stored yet, or written by an older version of the class.
		}
		try {
			// Needs an accessible no-argument constructor; without one this returns null after
			// printing the stack trace.
			return paramClass.newInstance();
		} catch (Exception localException) {
			localException.printStackTrace();
			return null;
		}
	}

	public static void save(Context paramContext, Object paramObject) {
		try {
			FileOutputStream out = paramContext.openFileOutput(paramObject.getClass().getName(),
					Context.MODE_PRIVATE);
			try {
				ObjectOutputStream objectOut = new ObjectOutputStream(out);
				objectOut.writeObject(paramObject);
				objectOut.flush();
			} finally {
				out.close();
			}
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		}
	}
}
