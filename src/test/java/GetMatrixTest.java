/*
 * Drives the GetMatrix MIDlet through the stub lcdui device by pressing keys and choosing soft-key
 * commands, then checks the screens, the grid cells and the solution text. Each test starts from a
 * freshly started app whose main form is current, with focus already on the grid. The helpers
 * type, fill, awaitSolution and openHelp rely on fixed key counts and on the grid keeping focus at
 * its edges. The solution is set off the test thread, so checks on it poll until they match or
 * time out.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs GetMatrix on the stand-in device of stubs/, as a user would with the keypad and soft keys.
 */
public class GetMatrixTest {
	private static final String WAITING = "Ожидание ввода данных..";
	private GetMatrix app;
	private Display display;
	private Form mainForm;
	private MatrixItem grid;

	@Before
	public void start() {
		// startApp shows the main form, and Display.setCurrent gives focus to its first
		// interactive item, the grid, which is why the tests can begin pressing keys at once.
		app = new GetMatrix();
		app.startApp();
		display = GetMatrix.getDisplay(app);
		mainForm = (Form) display.getCurrent();
		grid = GetMatrix.getMatrixItem(app);
	}

	/**
	 * FIRE opens the number box for the focused cell, setString acts as the typing, and OK commits
	 * it and returns to the main form.
	 */
	private void type(String text) {
		display.press(Canvas.FIRE);
		((TextBox) display.getCurrent()).setString(text);
		display.choose("OK");
	}

	/**
	 * Types the rows into the grid from the top-left cell; null leaves a cell as it is. The first
	 * DOWN enters the grid from above without moving.
	 */
	private void fill(String[][] rows) {
		display.press(Canvas.DOWN);
		for (int y = 0; y < rows.length; y++) {
			for (int x = 0; x < rows[y].length; x++) {
				if (rows[y][x] != null) type(rows[y][x]);
				display.press(Canvas.RIGHT);
			}
			// Three LEFTs return to column 0 for both 3- and 4-wide rows: RIGHT stops at column 3,
			// so a 3-wide row ends there after three presses and a 4-wide row after its fourth.
			for (int x = 0; x < 3; x++) display.press(Canvas.LEFT);
			display.press(Canvas.DOWN);
		}
	}

	/**
	 * The solution is written from the MIDlet's timer thread, so this polls every 20 ms for up to
	 * 5 s before the final assertEquals. It returns the text so a caller can compare it again
	 * later.
	 */
	private String awaitSolution(String expected) throws InterruptedException {
		StringItem solution = GetMatrix.getSolutionItem(app);
		long deadline = System.currentTimeMillis() + 5000;
		while (!expected.equals(solution.getText()) && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		assertEquals(expected, solution.getText());
		return expected;
	}

	private void openHelp() {
		// Into the grid, down its four rows, then past "Решение" to "Помощь"
		for (int i = 0; i < 6; i++) display.press(Canvas.DOWN);
		display.press(Canvas.FIRE);
	}

	@Test
	public void startAndResumeShowTheMainForm() {
		assertEquals("GetMatrix", mainForm.getTitle());
		assertEquals(4, mainForm.size());
		assertEquals("Матрица", mainForm.get(0).getLabel());
		assertEquals("Решение", mainForm.get(1).getLabel());
		assertEquals(WAITING, ((StringItem) mainForm.get(1)).getText());
		assertEquals("Помощь", ((StringItem) mainForm.get(3)).getText());
		assertNotNull(mainForm.getCommand("Выход"));
		app.pauseApp();
		// Another screen is shown while paused so the second startApp must bring the same form
		// back; size 4 shows that resuming appends no items again.
		display.setCurrent(new TextBox("", "", 1, 0));
		app.startApp();
		assertSame(mainForm, display.getCurrent());
		assertEquals(4, mainForm.size());
	}

	@Test
	public void arrowsMoveThroughTheGridAndOut() {
		display.press(Canvas.DOWN);
		for (int i = 0; i < 5; i++) display.press(Canvas.RIGHT);
		display.press(Canvas.LEFT);
		display.press(Canvas.DOWN);
		// Cells are 40 by 30: after the fifth RIGHT clamps at column 3, LEFT and DOWN land on
		// column 2, row 1, so x = 2*40 = 80 and y = 30.
		assertArrayEquals(new int[] {80, 30, 40, 30}, display.getVisibleRect());
		display.press(Canvas.LEFT);
		display.press(Canvas.LEFT);
		display.press(Canvas.LEFT);
		assertArrayEquals(new int[] {0, 30, 40, 30}, display.getVisibleRect());
		display.press(Canvas.DOWN);
		display.press(Canvas.DOWN);
		display.press(Canvas.DOWN);
		// From row 1 the third DOWN leaves the bottom row, and focus moves on to the interactive
		// solution item.
		assertSame(mainForm.get(1), mainForm.getFocused());
		display.press(Canvas.UP);
		assertSame(grid, mainForm.getFocused());
		assertArrayEquals(new int[] {0, 90, 40, 30}, display.getVisibleRect());
		display.press(Canvas.UP);
		assertArrayEquals(new int[] {0, 60, 40, 30}, display.getVisibleRect());
	}

	@Test
	public void fireEditsTheFocusedCell() {
		display.press(Canvas.DOWN);
		display.press(Canvas.RIGHT);
		display.press(Canvas.DOWN);
		display.press(Canvas.FIRE);
		TextBox box = (TextBox) display.getCurrent();
		assertEquals("Число", box.getTitle());
		assertEquals("", box.getString());
		box.setString("-12");
		display.choose("OK");
		assertEquals("-12", grid.getCellValue(1, 1));
		// Anchor 33 is HCENTER|BOTTOM, and x 60 is the middle of column 1 (40 + 20).
		assertEquals(Arrays.asList("60,53,33 -12"), grid.getPainted().getStrings());
		assertSame(mainForm, display.getCurrent());
		assertSame(grid, mainForm.getFocused());

		display.press(Canvas.FIRE);
		box = (TextBox) display.getCurrent();
		assertEquals("-12", box.getString());
		box.setString("7");
		// Cancelling leaves the cell with its previous value, -12.
		display.choose("Отмена");
		assertEquals("-12", grid.getCellValue(1, 1));
		assertSame(mainForm, display.getCurrent());
	}

	@Test
	public void keyZeroClearsTheGridButNotTheSolution() throws InterruptedException {
		fill(new String[][] {{"1", "0", "0"}, {"0", "1", "0"}, {"0", "0", "1"}});
		String solution = awaitSolution("Δ = 1+0+0+0+0+0 = 1");
		display.press(Canvas.KEY_NUM0);
		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 4; x++) assertNull(grid.getCellValue(y, x));
		}
		assertTrue(grid.getPainted().getStrings().isEmpty());
		// With all 16 cells empty, the task leaves the last solution in place instead of resetting
		// it.
		new DeterminantTask(app).run();
		assertEquals(solution, GetMatrix.getSolutionItem(app).getText());
	}

	@Test
	public void threeByThreeShowsTheTriangleRule() throws InterruptedException {
		fill(new String[][] {{"2", "-1", "0"}, {"3", "4", "-2"}, {"1", "5", "-3"}});
		// Traced: 2*4*(-3) = -24, (-1)(-2)(1) = 2, 0, then -0, -(2*(-2)*5) = 20, and
		// -((-1)*3*(-3)) = -9, for a sum of -11.
		awaitSolution("Δ = -24+2+0+0+20-9 = -11");
	}

	@Test
	public void fourByFourShowsTheLaplaceExpansion() throws InterruptedException {
		fill(new String[][] {{"1", "2", "0", "3"}, {"-1", "2", "1", "0"}, {"0", "3", "-2", "1"}, {"2", "0", "1", "4"}});
		awaitSolution("Δ = 1  |2 0 3; 3 -2 1; 0 1 4|  +2  |1 0 3; 0 -2 1; 2 1 4|  "
				+ "-1  |1 2 3; 0 3 1; 2 0 4|  +0  |1 2 0; 0 3 -2; 2 0 1|   = "
				+ "1(-16+9+0+0-2+0)+2(-8+0+0+12-1+0)-1(12+0+4-18+0+0)+0(3+0-8+0+0+0) = "
				+ "1(-9)+2(3)-1(-2)+0(-5) = -1");
	}

	@Test
	public void anIncompleteBlockLeavesTheSolutionAndAnOutOfRangeNumberCountsAsZero() throws InterruptedException {
		fill(new String[][] {{"2", "1", "1"}, {"1", "3", null}, {"1", "1", "4"}});
		new DeterminantTask(app).run();
		assertEquals(WAITING, GetMatrix.getSolutionItem(app).getText());
		// After fill the cursor is at row 3, column 0; two UPs and two RIGHTs reach the empty cell
		// at row 1, column 2.
		display.press(Canvas.UP);
		display.press(Canvas.UP);
		display.press(Canvas.RIGHT);
		display.press(Canvas.RIGHT);
		type("99999999999");
		// The eleven-digit entry counts as 0: 24 + 0 + 1 - 3 - 0 - 4 = 18.
		awaitSolution("Δ = 24+0+1-3+0-4 = 18");
	}

	@Test
	public void helpShowsThePictureTheSiteLinkAndTheAuthor() {
		openHelp();
		Form help = (Form) display.getCurrent();
		assertEquals("Помощь", help.getTitle());
		assertNotNull(((ImageItem) help.get(1)).getImage());
		assertEquals("На сайт программы", ((StringItem) help.get(3)).getText());
		assertTrue(((StringItem) help.get(4)).getText().endsWith(GetMatrix.getAuthor(app) + "©"));
		display.choose("Назад");
		assertSame(mainForm, display.getCurrent());
	}

	@Test
	public void siteLinkHandsTheAddressToTheDevice() {
		openHelp();
		Form help = (Form) display.getCurrent();
		// Focus is on the site link here. FIRE sends its default command, and platformRequest
		// answers false, so the help form stays current.
		display.press(Canvas.FIRE);
		assertEquals("http://" + GetMatrix.getSiteHost(), app.getRequestedUrl());
		assertSame(help, display.getCurrent());
	}

	@Test
	public void exitDestroysTheMidlet() {
		display.choose("Выход");
		assertTrue(app.isDestroyed());
	}
}
