// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

public class StringItem extends Item {
	// Set from the MIDlet's timer thread and read from the device's
	private volatile String text;
	private Font font;

	public StringItem(String label, String text) {
		this(label, text, 0);
	}

	/**
	 * appearanceMode is ignored here.
	 */
	public StringItem(String label, String text, int appearanceMode) {
		super(label);
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setFont(Font font) {
		this.font = font;
	}
}
