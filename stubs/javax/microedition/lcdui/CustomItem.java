// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

/**
 * Reports the modes of a phone with a four-way key. Painting goes to a new Graphics that the
 * device keeps, at the item's preferred content size.
 */
public abstract class CustomItem extends Item {
	protected static final int NONE = 0;
	protected static final int TRAVERSE_HORIZONTAL = 1;
	protected static final int TRAVERSE_VERTICAL = 2;
	protected static final int KEY_PRESS = 4;
	private Graphics painted;

	protected CustomItem(String label) {
		super(label);
	}

	protected final int getInteractionModes() {
		return TRAVERSE_HORIZONTAL | TRAVERSE_VERTICAL | KEY_PRESS;
	}

	protected abstract int getPrefContentHeight(int width);

	protected abstract int getPrefContentWidth(int height);

	protected abstract void paint(Graphics g, int w, int h);

	protected boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect_inout) {
		return false;
	}

	protected void keyPressed(int keyCode) {
	}

	/**
	 * Paints at once on the caller's thread; MIDP only queues the repaint.
	 */
	protected final void repaint() {
		int w = getPrefContentWidth(-1);
		int h = getPrefContentHeight(-1);
		Graphics g = new Graphics(w, h);
		paint(g, w, h);
		painted = g;
	}

	protected final void repaint(int x, int y, int w, int h) {
		repaint();
	}

	boolean isInteractive() {
		return true;
	}

	/**
	 * What the item painted last, or null before it was first shown.
	 */
	public final Graphics getPainted() {
		return painted;
	}
}
