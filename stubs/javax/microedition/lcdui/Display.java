// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.midlet.MIDlet;

/**
 * One display a MIDlet, with the device's keypad (press) and soft keys (choose). A shown Form
 * gives focus to its first interactive item: a CustomItem, or an item with a default command.
 */
public class Display {
	/**
	 * A fixed viewport; a real device reports its own size.
	 */
	private static final int VIEWPORT_WIDTH = 240;
	private static final int VIEWPORT_HEIGHT = 320;
	private static final Map<MIDlet, Display> displays = new HashMap<MIDlet, Display>();
	private Displayable current;
	private int[] visibleRect;

	private Display() {
	}

	public static synchronized Display getDisplay(MIDlet midlet) {
		Display display = displays.get(midlet);
		if (display == null) {
			display = new Display();
			displays.put(midlet, display);
		}
		return display;
	}

	public Displayable getCurrent() {
		return current;
	}

	public void setCurrent(Displayable next) {
		// Takes effect at once; in MIDP the switch may happen later.
		current = next;
		if (next instanceof Form) {
			Form form = (Form) next;
			for (Item item : form.items) {
				if (item instanceof CustomItem) ((CustomItem) item).repaint();
			}
			if (form.focused == null) form.focused = form.next(null, 1);
			if (form.focused != null) focus(form.focused, CustomItem.NONE);
		}
	}

	public void setCurrentItem(Item item) {
		item.form.focused = item;
		setCurrent(item.form);
	}

	/**
	 * Gives the item focus and calls traverse on a CustomItem; false from traverse means the
	 * focus should go on to the next item.
	 */
	private boolean focus(Item item, int dir) {
		item.form.focused = item;
		if (!(item instanceof CustomItem)) return true;
		CustomItem custom = (CustomItem) item;
		int[] rect = {0, 0, custom.getPrefContentWidth(-1), custom.getPrefContentHeight(-1)};
		if (!custom.traverse(dir, VIEWPORT_WIDTH, VIEWPORT_HEIGHT, rect)) return false;
		visibleRect = rect;
		return true;
	}

	/**
	 * The keypad: Canvas.UP, DOWN, LEFT, RIGHT or FIRE, or a key code such as Canvas.KEY_NUM0.
	 */
	public void press(int key) {
		Item item = ((Form) current).focused;
		boolean custom = item instanceof CustomItem;
		boolean forward = key == Canvas.DOWN || key == Canvas.RIGHT;
		if (key == Canvas.FIRE) {
			if (item.defaultCommand != null) item.listener.commandAction(item.defaultCommand, item);
		} else if (forward || key == Canvas.UP || key == Canvas.LEFT) {
			if (custom && focus(item, key)) return;
			if (!custom && (key == Canvas.LEFT || key == Canvas.RIGHT)) return;
			Item next = item.form.next(item, forward ? 1 : -1);
			if (next != null) focus(next, key);
		} else if (custom) {
			((CustomItem) item).keyPressed(key);
		}
	}

	/**
	 * The soft keys: the command of the current screen with this label goes to its listener.
	 */
	public void choose(String label) {
		Command command = current.getCommand(label);
		if (command == null) throw new IllegalArgumentException("no command " + label);
		current.listener.commandAction(command, current);
	}

	/**
	 * The rectangle that the focused CustomItem last asked to be made visible.
	 */
	public int[] getVisibleRect() {
		return visibleRect;
	}
}
