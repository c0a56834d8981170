import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Text editor for one cell, holding at most 50 characters. It writes into whichever cell of the
 * grid is focused when OK is pressed.
 */
public final class NumberInputBox extends TextBox implements CommandListener {
	private static final Command okCommand     = new Command("OK", Command.OK, 1);
	private static final Command cancelCommand = new Command("Отмена", Command.CANCEL, 2);
	private MatrixItem matrixItem;
	private Display display;

	public NumberInputBox(String value, MatrixItem matrixItem, Display display) {
		super("Число", value, 50, TextField.NUMERIC);
        this.matrixItem = matrixItem;
		this.display = display;
		addCommand(okCommand);
		addCommand(cancelCommand);
		setCommandListener(this);
	}

	public final void commandAction(Command command, Displayable screen) {
		if (command == okCommand) {
			// The text is stored as is; a value that does not parse as an int, such as an empty box or
			// one out of the int range, later counts as 0 in the determinant.
			matrixItem.setCellValue(getString());
			// Both commands return focus to the grid item instead of just the form, so the same
			// cell stays selected.
			display.setCurrentItem(matrixItem);
		} else if (command == cancelCommand) {
			display.setCurrentItem(matrixItem);
		}
	}
}
