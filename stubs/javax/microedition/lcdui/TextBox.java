// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

public class TextBox extends Displayable {
	private final int maxSize;
	private String text;

	/**
	 * Constraints are ignored; MIDP rejects text breaking them.
	 */
	public TextBox(String title, String text, int maxSize, int constraints) {
		super(title);
		this.maxSize = maxSize;
		setString(text);
	}

	public String getString() {
		return text;
	}

	/**
	 * Also the device's typing: the text replaces what the box holds.
	 */
	public void setString(String text) {
		if (text == null) text = "";
		if (text.length() > maxSize) throw new IllegalArgumentException("longer than " + maxSize);
		this.text = text;
	}
}
