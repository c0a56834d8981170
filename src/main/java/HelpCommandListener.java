/*
 * Handles the item commands of the help button and the site link. The help command builds a fresh
 * help form each time and makes GetMatrix its command listener, so the form's back command returns
 * to the main form. The site command asks the platform to open the program's site.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;

final class HelpCommandListener implements ItemCommandListener {
	private final GetMatrix owner;

	HelpCommandListener(GetMatrix owner) {
		this.owner = owner;
	}

	public final void commandAction(Command command, Item item) {
		if(command==GetMatrix.helpCommand) {
			Form helpForm = new Form("Помощь");
			helpForm.append(
			"GetMatrix - программа для нахождения определителя матриц 3х3 и 4х4 методом \"треугольников\". "+
			"Главное отличие от других подобных программ - выдача подробного хода решения, а не просто ответа.\n\n");
			Image image = null;
			try {
				// Any failure to load the picture leaves image null; the form is then built and
				// shown without it.
				image = Image.createImage("/1.png");
			} catch (Exception ignored) {}
			if (image != null) helpForm.append(image);
			helpForm.append(" - В программе будет выглядеть как |1 2 3; 4 5 6; 7 8 9|\n");
			StringItem siteItem = new StringItem("","На сайт программы", Item.HYPERLINK);
			siteItem.setDefaultCommand(GetMatrix.siteCommand);
			// The link's command comes back to this same listener, to the siteCommand branch.
			siteItem.setItemCommandListener(owner.itemListener);
			helpForm.append(siteItem);
			helpForm.append(
			"\n"+
			"Старый Оскол 2010г "+
			GetMatrix.getAuthor(owner)+"©");
			helpForm.addCommand(GetMatrix.backCommand);
			helpForm.setCommandListener(owner);
			GetMatrix.getDisplay(owner).setCurrent(helpForm);
		}
		if (command == GetMatrix.siteCommand)	{
			try {
				// platformRequest may throw when the platform cannot handle the URL; the exception
				// is only printed, and the help form stays shown.
				owner.platformRequest(
				"http://"+
				GetMatrix.getSiteHost());
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
