// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

public abstract class Item {
	public static final int HYPERLINK = 1;
	public static final int BUTTON = 2;
	private final String label;
	Command defaultCommand;
	ItemCommandListener listener;
	Form form;

	Item(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setDefaultCommand(Command command) {
		// Only stored; MIDP also adds it to the item's commands.
		defaultCommand = command;
	}

	public void setItemCommandListener(ItemCommandListener listener) {
		this.listener = listener;
	}

	boolean isInteractive() {
		return defaultCommand != null;
	}
}
