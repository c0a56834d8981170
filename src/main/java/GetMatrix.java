/*
 * Midlet that puts the editable matrix grid and a solution text on one form, adds a help button
 * and an exit command, and runs DeterminantTask every second from construction until destroyApp.
 * The helpers here build the solution strings. expandDeterminant keeps each term in termValues
 * and, for 4x4 minors, stores the value in results, which the task reads back through the static
 * accessors. HelpCommandListener handles the help and site commands using the package-level
 * commands and accessors.
 */
import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class GetMatrix extends MIDlet implements CommandListener {

	private static final Command exitCommand = new Command("Выход", Command.EXIT, 1);
	public static final Command backCommand  = new Command("Назад", Command.BACK, 2);
	private Display display;
	/**
	 * Scratch slots for the six terms of the latest expansion, written by formatTerm and summed by
	 * expandDeterminant; they are shared between calls, so one expansion must finish before the
	 * next begins.
	 */
	private int[] termValues = new int[6];
	/**
	 * Values of the four 4x4 minors, indexed by the column of the row-1 entry each belongs to.
	 */
	private int[] results = new int[4];
	private boolean firstRun;
	private Form mainForm;
	private StringItem solutionItem;
	private Timer timer;

	public GetMatrix() {
		super();
		firstRun = true;
		mainForm = new Form ("GetMatrix");
		solutionItem = new StringItem("Решение","Ожидание ввода данных..", Item.HYPERLINK);
		solutionItem.setDefaultCommand(solutionCommand);
		// itemListener and matrixItem are instance field initializers, which run before this
		// constructor body, so both are already set here.
		solutionItem.setItemCommandListener(itemListener);
		solutionItem.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
		timer = new Timer();
		// The first run comes after one second and then repeats every second, on the timer's own
		// thread.
		timer.schedule(new DeterminantTask(this),1000,1000);
	}

	// Stores the term and returns it with its sign; terms 3..5 are subtracted, so they are shown negated
	private String formatTerm(int n,int index) {
		termValues[index] = n;
		String sign = "";
		// Index 0 is the leading term and never gets a plus sign. Examples: (5,0) gives "5", (7,1)
		// gives "+7", (6,4) gives "-6", (-2,3) gives "+2".
		if(n>=0 && index!=0) sign = "+";
		if(index>2) {
			sign = "";
			n=-n;
			if(n>=0) sign="+";
		}
		return sign+n;
	}

	public static String getSiteHost() {
		char[] a = new char[] {'c','a','l','c','-','s','i','t','e','.','e','x','a','m','p','l','e'};
		StringBuffer buff = new StringBuffer();
		for(int i=0;i<a.length;i++) buff.append(a[i]);
		return buff.toString();
	}

	public static int negate(int a) {
		return -a;
	}

    public static String signedString(int n) {
        if(n>=0) return "+"+n;
        else return ""+n;
    }

	public static String formatMatrix(int a,int b,int c, int d,int e,int f, int g,int h,int i) {
		return "  |"+a+" "+b+" "+c+"; "+d+" "+e+" "+f+"; "+g+" "+h+" "+i+"|  ";
	}

	// Expands a 3x3 determinant by the triangle rule; without writeResult the value goes to results[num]
	public final String expandDeterminant(int a,int b,int c, int d,int e,int f, int g,int h,int i, boolean writeResult, int num) {
		// The products a*e*i, d*h*c and b*f*g are added and g*e*c, h*f*a and d*b*i are subtracted,
		// all in int, which wraps on overflow. Example: rows 1 2 3, 4 5 6, 7 8 10 give
		// "50+96+84-105-48-80 = -3".
		if(writeResult) {
			return formatTerm(a*e*i,0)+
			formatTerm(d*h*c,1)+
			formatTerm(b*f*g,2)+
			formatTerm(g*e*c,3)+
			formatTerm(h*f*a,4)+
			formatTerm(d*b*i,5)+
			" = "+
			(termValues[0]+termValues[1]+termValues[2]-termValues[3]-termValues[4]-termValues[5]);
		} else {
			String msg = formatTerm(a*e*i,0)+
			formatTerm(d*h*c,1)+
			formatTerm(b*f*g,2)+
			formatTerm(g*e*c,3)+
			formatTerm(h*f*a,4)+
			formatTerm(d*b*i,5);
			// termValues is read only after all six formatTerm calls above have stored their
			// terms.
			int det = termValues[0]+termValues[1]+termValues[2]-termValues[3]-termValues[4]-termValues[5];
			results[num] = det;
			return msg;
		}
	}

	protected void startApp() {
		// startApp can be called again after a pause, so the form is filled only once.
		if (firstRun) {
			display = Display.getDisplay(this);

			mainForm.append(matrixItem);
			mainForm.append(solutionItem);
			mainForm.append("\n");
			StringItem helpItem = new StringItem("","Помощь",Item.BUTTON);
			helpItem.setDefaultCommand(helpCommand);
			helpItem.setItemCommandListener(itemListener);
			mainForm.append(helpItem);

			mainForm.addCommand(exitCommand);
			mainForm.setCommandListener(this);
			
			firstRun = false;
		}
		display.setCurrent(mainForm);
	}

	protected void pauseApp() {}

	protected void destroyApp(boolean unconditional) {
		// Cancelling the timer stops the repeating task.
		timer.cancel();
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			System.gc ();
			display.setCurrent(mainForm);
		}
		if (c == exitCommand) {
			destroyApp(false);
			notifyDestroyed();
		}
	}

	private MatrixItem matrixItem = new MatrixItem("Матрица", Display.getDisplay(this));

	static MatrixItem getMatrixItem(GetMatrix app) {return app.matrixItem;}

	static StringItem getSolutionItem(GetMatrix app) {return app.solutionItem;}

	static int[] getResults(GetMatrix app) {return app.results;}

	/**
	 * Both commands share a label, so HelpCommandListener tells them apart by object identity.
	 */
	static final Command helpCommand = new Command("Ок", Command.ITEM, 1);
	static final Command siteCommand = new Command("Ок", Command.ITEM, 1);
	private static Command solutionCommand = new Command("", Command.ITEM, 1);
	final ItemCommandListener itemListener = new HelpCommandListener(this);

	static String getAuthor(GetMatrix app) {
		char[] a = new char[] {'К','о','Т','о','Ф','е','Й'};
		StringBuffer buff = new StringBuffer();
		for(int i=0;i<a.length;i++) buff.append(a[i]);
		return buff.toString();
	}

	/**
	 * Null until startApp first runs.
	 */
	static Display getDisplay(GetMatrix app) {return app.display;}

}
