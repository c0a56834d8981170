// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

public interface CommandListener {
	void commandAction(Command c, Displayable d);
}
