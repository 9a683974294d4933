// Stand-in for JSmooth's runtime class jsmooth.Native, which the JSmooth .exe wrapper fills in.
// The wrapper's part, telling the Java side the executable's file name, is played here by the
// system property jsmooth.executable given on the java command line.
package jsmooth;

public class Native {

	public static boolean isAvailable() {
		return getExecutableName() != null;
	}

	public static String getExecutableName() {
		return System.getProperty("jsmooth.executable");
	}

}
