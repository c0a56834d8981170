// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

import java.util.ArrayList;
import java.util.List;

public abstract class Displayable {
	private final String title;
	private final List<Command> commands = new ArrayList<Command>();
	CommandListener listener;

	Displayable(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void addCommand(Command command) {
		// A repeated add keeps a duplicate; MIDP ignores it.
		commands.add(command);
	}

	public void setCommandListener(CommandListener listener) {
		this.listener = listener;
	}

	/**
	 * The soft key of this screen labelled so, or null.
	 */
	public Command getCommand(String label) {
		for (Command command : commands) {
			if (command.getLabel().equals(label)) return command;
		}
		return null;
	}
}
