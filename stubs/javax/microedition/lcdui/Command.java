// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

public class Command {
	public static final int BACK = 2;
	public static final int CANCEL = 3;
	public static final int OK = 4;
	public static final int EXIT = 7;
	public static final int ITEM = 8;
	private final String label;

	/**
	 * Type and priority are ignored here, unlike MIDP.
	 */
	public Command(String label, int commandType, int priority) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
