// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

public abstract class TextField {
	public static final int NUMERIC = 2;
}
