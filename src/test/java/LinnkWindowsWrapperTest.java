/*
 * Tests LinnkWindowsWrapper by pointing System.out at an in-memory buffer, constructing the
 * wrapper with the given arguments, and searching the captured text for the calls Linnk reports.
 * The jsmooth.executable property decides whether setExecutable is expected, and restore resets
 * both after every test. One test starts a separate JVM and reads its output instead.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

// Runs in target/, beside the stand-in Linnk_v_0_4_fat.jar, and reads what is printed.
public class LinnkWindowsWrapperTest {

	/**
	 * Captured before any test swaps the stream, so restore can reinstate the real console.
	 */
	PrintStream out = System.out;

	@After
	public void restore() {
		System.setOut(out);
		// Left set, the property would make later tests see an executable.
		System.clearProperty("jsmooth.executable");
	}

	String run(String... args) {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		new LinnkWindowsWrapper(args);
		return printed.toString();
	}

	@Test
	public void opensWithNoFile() {
		String printed = run();
		assertTrue(printed, printed.contains("Parameters: 0") && printed.contains("Linnk: open()")
				&& !printed.contains("setExecutable"));
	}

	@Test
	public void opensTheOneFileGiven() {
		String printed = run("notes.txt");
		assertTrue(printed, printed.contains("Linnk: open " + new File("notes.txt").getAbsolutePath()));
	}

	@Test
	public void setsTheExecutableBeforeOpening() {
		System.setProperty("jsmooth.executable", "Linnk.exe");
		String printed = run();
		int set = printed.indexOf("Linnk: setExecutable " + new File("Linnk.exe").getAbsolutePath());
		// indexOf gives -1 when absent, so set >= 0 must hold before comparing order.
		assertTrue(printed, set >= 0 && set < printed.indexOf("Linnk: open()")
				&& printed.contains("Executable set to :"));
	}

	@Test
	public void findsTheJarBesideTheExecutable() throws Exception {
		Process launcher = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Djsmooth.executable=" + new File("Linnk.exe").getAbsolutePath(), "-cp", ".", "LinnkWindowsWrapper")
				.directory(new File("classes")).redirectErrorStream(true).start();
		String printed = new String(launcher.getInputStream().readAllBytes());
		assertTrue(printed, printed.contains("Linnk: open()"));
	}

	@Test
	public void opensNothingWithTwoArguments() {
		String printed = run("a.txt", "b.txt");
		assertTrue(printed, printed.contains("2: b.txt") && printed.contains("Linnk: created")
				&& !printed.contains("Linnk: open"));
	}

}
