/*
 * Launches an application held in a separate jar by loading it through its own class loader and
 * driving it only by reflection. The constructor logs the arguments, loads the class, creates an
 * instance and, when jsmooth's native side is present, passes it the executable's path. It then
 * calls an open method chosen by the argument count. Each failure prints a stack trace and skips
 * every later step.
 */
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import jsmooth.Native;

public class LinnkWindowsWrapper {
	
	// Variables
	Object linnkApplication;
	Class cls;
	
	// Constructor
	public LinnkWindowsWrapper(String[] args) {

		System.out.println("Linnk Windows Launcher");
		
		System.out.println("Parameters: " + args.length);
		// The counter starts at 1, so two arguments are logged as "1:" and "2:".
		int i = 1;
		for (String s : args) {
			System.out.println(i + ": " + s);
			i++;
		}

		// The application is loaded from its jar and driven via reflection
		String jarLocation = "Linnk_v_0_4_fat.jar";
		String className = "de.linnk.application.Linnk";
		URLClassLoader classLoader;
		try {
			// The jar is looked up in the executable's folder when jsmooth's native side is
			// available, else in the working directory.
			File jarFolder = Native.isAvailable() ? new File(Native.getExecutableName()).getAbsoluteFile().getParentFile() : null;
			// When jarFolder is null, new File(null, name) resolves the jar name against the
			// working directory.
			classLoader = new URLClassLoader(new URL[] { new File(jarFolder, jarLocation)
					.toURL() });
			cls = classLoader.loadClass(className);
			try {
				// On this path the field is still null, so a new instance is always made with the
				// class's no-argument constructor.
				if (linnkApplication == null){
					linnkApplication = cls.newInstance();					
				}
				try {
					if (Native.isAvailable()) {
						try {
							Method method = linnkApplication.getClass().getMethod("setExecutable", File.class );
		                    method.invoke(linnkApplication, new File(Native.getExecutableName()).getAbsoluteFile() );
		                    System.out.println("LinnkWindowsWrapper: Executable set to :" + new File(Native.getExecutableName()).getAbsoluteFile());
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
					}
					try {
						System.out.println("LinnkWindowsWrapper: " + args.length + " arguments:");
						// Zero arguments call open() with no parameters, and exactly one is passed
						// to open(File) as a file path. With two or more arguments, no open method
						// is called.
						if (args.length == 0){
							Method method = linnkApplication.getClass().getMethod(
									"open", null);
							method.invoke(linnkApplication, null);
						} else if (args.length == 1){
							System.out.println("LinnkWindowsWrapper: Open file: " + args[0]);
							Method method = linnkApplication.getClass().getMethod(
									"open", File.class);
							method.invoke(linnkApplication, new File(args[0]));	
						}
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	// MAIN
	public static void main(String[] args) {
		
		new LinnkWindowsWrapper(args);

	}

}
