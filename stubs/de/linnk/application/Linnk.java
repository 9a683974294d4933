// Stand-in for the desktop application that the launcher starts from Linnk_v_0_4_fat.jar:
// each member the launcher calls prints which call it got and with what.
package de.linnk.application;

import java.io.File;

public class Linnk {

	public Linnk() {
		System.out.println("Linnk: created");
	}

	public void setExecutable(File executable) {
		System.out.println("Linnk: setExecutable " + executable.getAbsolutePath());
	}

	public void open() {
		System.out.println("Linnk: open()");
	}

	public void open(File file) {
		System.out.println("Linnk: open " + file.getAbsolutePath());
	}

}
