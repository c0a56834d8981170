// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

import java.util.ArrayList;
import java.util.List;

public class Form extends Displayable {
	final List<Item> items = new ArrayList<Item>();
	Item focused;

	public Form(String title) {
		super(title);
	}

	public int append(Item item) {
		// No check that the item already belongs to a form; MIDP throws IllegalStateException.
		item.form = this;
		items.add(item);
		return items.size() - 1;
	}

	public int append(String text) {
		return append(new StringItem(null, text));
	}

	public int append(Image image) {
		if (image == null) throw new NullPointerException();
		return append(new ImageItem(null, image, 0, null));
	}

	public int size() {
		return items.size();
	}

	public Item get(int index) {
		return items.get(index);
	}

	/**
	 * The item that has focus, or null before the form was first shown.
	 */
	public Item getFocused() {
		return focused;
	}

	/**
	 * The nearest interactive item after (step 1) or before (step -1) the given one; null when
	 * there is none.
	 */
	Item next(Item from, int step) {
		for (int i = items.indexOf(from) + step; i >= 0 && i < items.size(); i += step) {
			if (items.get(i).isInteractive()) return items.get(i);
		}
		return null;
	}
}
