/*
 * A 4x4 grid of text cells drawn as a form item, with a cursor cell at column cx, row cy. traverse
 * moves the cursor with the arrow keys and decides when focus may leave the item. The select
 * command opens a NumberInputBox on the cursor cell, and its OK writes back through setCellValue.
 * Key 0 clears every cell. DeterminantTask reads the cells through getCellValue and getCellNumber,
 * where a null cell means empty.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

public final class MatrixItem extends CustomItem implements ItemCommandListener {

	private static final Command selectCommand = new Command("Выбрать", Command.ITEM, 1);
	private Display display;
	private int rows = 4;
	private int columns = 4;
	/**
	 * Sizes are in pixels: the content is 4*40+1 = 161 wide and 4*30+1 = 121 high, and the extra
	 * pixel holds the last grid line drawn at x = 160 or y = 120.
	 */
	private int cellWidth = 40;
	private int cellHeight = 30;
	// Traversal state: 0 - focus left upwards, 1 - inside, 2 - focus left downwards
	private int selected = 0;
	/**
	 * Cursor column and row; cells is indexed [cy][cx].
	 */
	private int cx = 0;
	private int cy = 0;
	private String[][] cells;
	/**
	 * Read once from the platform's interaction modes; traverse uses them to choose between grid
	 * movement and row-by-row movement.
	 */
	private boolean canTraverseHorizontally;
	private boolean canTraverseVertically;

	public MatrixItem(String label, Display display) {
		super(label);
		this.cells = new String[rows][columns];
        this.display = display;
		// Selecting the item fires selectCommand into this class's own commandAction.
		setDefaultCommand(selectCommand);
		setItemCommandListener(this);
		int interactionModes = getInteractionModes();
		canTraverseHorizontally = (interactionModes &
                                       TRAVERSE_HORIZONTAL) != 0;
		canTraverseVertically = (interactionModes &
                                     TRAVERSE_VERTICAL) != 0;
	}
	
	protected final int getMinContentHeight() {
		return (rows * cellHeight + 1);
	}

	protected final int getMinContentWidth() {
		return (columns * cellWidth + 1);
	}

	protected final int getPrefContentHeight(int width) {
		return (rows * cellHeight + 1);
	}

	protected final int getPrefContentWidth(int height) {
		return (columns * cellWidth + 1);
	}

	protected final void keyPressed(int keyCode) {
		if (keyCode == Canvas.KEY_NUM0) {
			// A fresh array makes every cell null at once, so on the next tick DeterminantTask
			// finds an empty 3x3 block and leaves the solution text as it was.
			cells = new String[rows][columns];
			repaint(0, 0, columns * cellWidth, rows * cellHeight);
		}
	}

	protected final void paint(Graphics g, int w, int h) {
		// MIDP ignores the high byte passed to setColor, so the 0x50 prefix has no effect on these
		// colours.
		g.setColor(0x50909090);
		g.fillRect(0, 0, columns * cellWidth, rows * cellHeight);
		g.setColor(0x50202020);
		for (int y = 0; y <= rows; y++)
				g.drawLine(0, y * cellHeight,
                             columns * cellWidth,
                             y * cellHeight);
		for (int x = 0; x <= columns; x++)
				g.drawLine(x * cellWidth, 0, x * cellWidth,
                             rows * cellHeight);
		int savedColor = g.getColor();
		g.setColor(0x50d0d0d0);
		// The cursor cell is filled one pixel inside the grid lines so that the lines stay
		// visible.
		g.fillRect(cx * cellWidth + 1, cy * cellHeight + 1,
                     cellWidth - 1, cellHeight - 1);
		g.setColor(savedColor);
		
		for (int y = 0; y < rows; y++) {
			for (int x = 0; x < columns; x++) {
				if (cells[y][x] != null) {
					int savedClipX = g.getClipX();
					int savedClipY = g.getClipY();
					int savedClipWidth  = g.getClipWidth();
					int savedClipHeight = g.getClipHeight();
					// Clipping to the cell cuts off long numbers at its border; the saved clip is
					// restored afterwards so later cells are drawn against the original area.
					g.setClip(x * cellWidth + 1, y * cellHeight,
                                cellWidth - 1, cellHeight - 1);
					// The text is centred, and its bottom sits a quarter cell above the cell's
					// lower edge: for row 0 that is (0+1)*30 - 30/4 = 30 - 7 = 23.
					g.drawString(cells[y][x],
                                   x * cellWidth + cellWidth / 2,
                                   (y+1)*cellHeight - cellHeight / 4,
                                   Graphics.HCENTER | Graphics.BOTTOM);
					g.setClip(savedClipX, savedClipY,
                                savedClipWidth, savedClipHeight);
				}
			}
		}
	}

	protected final boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect_inout) {
		if (canTraverseHorizontally && canTraverseVertically) {
			switch (dir) {
				case Canvas.UP:
						// After focus has left downwards, the first UP only re-enters the item
						// without moving the cursor; at row 0, UP returns false so that focus goes
						// upward.
						if (selected == 2) {
                                selected = 1;
						} else if (cy > 0) {
                                cy--;
                                repaint(cx * cellWidth, (cy + 1) * cellHeight, cellWidth, cellHeight);
                                repaint(cx * cellWidth, cy * cellHeight, cellWidth, cellHeight);
						} else {
                                selected = 0;
								return false;
						}
						break;
				case Canvas.LEFT:
						if (cx > 0) {
                                cx--;
                                repaint((cx + 1) * cellWidth, cy * cellHeight, cellWidth, cellHeight);
                                repaint(cx * cellWidth, cy * cellHeight, cellWidth, cellHeight);
						}
                    break;
				case Canvas.RIGHT:
						if (cx < (columns - 1)) {
                                cx++;
                                repaint((cx - 1) * cellWidth, cy * cellHeight, cellWidth, cellHeight);
                                repaint(cx * cellWidth, cy * cellHeight, cellWidth, cellHeight);
						}
                    break;
                case Canvas.DOWN:
						// The first DOWN after entering from above only marks the item as entered;
						// at the last row, DOWN returns false so that the form can move focus
						// below.
						if (selected == 0) {
                                selected = 1;
						} else if (cy < (rows - 1)) {
                                cy++;
                                repaint(cx * cellWidth, (cy - 1) * cellHeight, cellWidth, cellHeight);
                                repaint(cx * cellWidth, cy * cellHeight, cellWidth, cellHeight);
						} else {
                                selected = 2;
								return false;
						}
                    break;
			}
		} else if (canTraverseHorizontally || canTraverseVertically) {
			switch (dir) {
                case Canvas.UP:
                case Canvas.LEFT:
						if (selected == 2) {
                                selected = 1;
						} else if (cx > 0) {
                                cx--;
                                repaint((cx + 1) * cellWidth, cy * cellHeight, cellWidth, cellHeight);
                                repaint(cx * cellWidth, cy * cellHeight, cellWidth, cellHeight);
						} else if (cy > 0) {
                                cy--;
                                repaint(cx * cellWidth, (cy + 1) * cellHeight, cellWidth, cellHeight);
                                cx = columns-1;
                                repaint(cx * cellWidth, cy * cellHeight, cellWidth, cellHeight);
						} else {
                                selected = 0;
								return false;
						}
						break;
                case Canvas.RIGHT:
                case Canvas.DOWN:
						if (selected == 0) {
                                selected = 1;
						} else if (cx < (columns - 1)) {
                                cx++;
                                repaint((cx - 1) * cellWidth, cy * cellHeight, cellWidth, cellHeight);
                                repaint(cx * cellWidth, cy * cellHeight, cellWidth, cellHeight);
						} else if (cy < (rows - 1)) {
                                cy++;
                                repaint(cx * cellWidth, (cy - 1) * cellHeight, cellWidth, cellHeight);
                                cx = 0;
                                repaint(cx * cellWidth, cy * cellHeight, cellWidth, cellHeight);
						} else {
                                selected = 2;
								return false;
						}
						break;
			}
		}

		// The cursor cell's rectangle tells the form what to scroll into view.
		visRect_inout[0] = cx * cellWidth;
		visRect_inout[1] = cy * cellHeight;
		visRect_inout[2] = cellWidth;
		visRect_inout[3] = cellHeight;

		return true;
	}

	public final void setCellValue(String value) {
		// The value goes to the cursor cell, the same cell whose text commandAction handed to the
		// input box.
		cells[cy][cx] = value;
		repaint(cx * cellWidth, cy * cellHeight, cellWidth, cellHeight);
	}

	public final String getCellValue(int row,int column) {
		return cells[row][column];
	}

	public final int getCellNumber(int row,int column) {
		int ret = 0;
		try {
			// parseInt throws on null, on non-numeric text such as "-", and on values outside the
			// int range, and each of these cases returns 0.
			ret = Integer.parseInt(cells[row][column]);
		} catch(Exception ignored) {}
		return ret;
	}

	public final void commandAction(Command c, Item item) {
		if (c == selectCommand)	{
			// The box opens with the cell's current text, or empty when the cell is null.
			display.setCurrent(new NumberInputBox(cells[cy][cx], this, display));
		}
	}

}
