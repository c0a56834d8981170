// Stand-in MIDP device used by the tests (stubs/): not MicroEmulator, never in the suite's jar.
package javax.microedition.lcdui;

public class ImageItem extends Item {
	private final Image image;

	/**
	 * Layout and altText ignored.
	 */
	public ImageItem(String label, Image image, int layout, String altText) {
		super(label);
		this.image = image;
	}

	public Image getImage() {
		return image;
	}
}
