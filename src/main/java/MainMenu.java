/*
 * Builds a button for each site in the DataModel, then Create Login and a two-column row with
 * Logins and Settings. A site button opens nothing by itself: perform selects its index in the
 * model, and the model's change notice reaches stateChanged, which opens Add Login with that
 * site's name and address.
 */
import java.util.Vector;

/**
 * The common websites, held in a DataModel: picking one selects it in the model, and the change
 * opens Add Login with the site filled in. Create Login opens it empty.
 */
public final class MainMenu extends BaseForm implements CommandListener2, ChangeListener {

    private final DataModel sites;
    private final Vector siteButtons = new Vector();
    private final Command2 createLogin;
    private final Command2 logins;

    public MainMenu() {
        super("Main Menu");
        setLayout(new Layout(2));
        setTransition(Delays.create(700));

        Vector v = new Vector();
        // Each entry is {name, address}: index 0 labels the button, and index 1 fills URL.
        v.addElement(new String[] {"Gmail", "https://mail.google.com"});
        v.addElement(new String[] {"Yahoo", "https://mail.yahoo.com"});
        v.addElement(new String[] {"Facebook", "https://www.facebook.com"});
        v.addElement(new String[] {"Twitter", "https://twitter.com"});
        v.addElement(new String[] {"LinkedIn", "https://www.linkedin.com"});
        sites = new DataModel(v);
        sites.addChangeListener(this);

        for (int i = 0; i < sites.size(); i++) {
            Command2 site = addButton(((String[]) sites.getItem(i))[0], this);
            site.setPriority(1);
            siteButtons.addElement(site);
        }
        createLogin = addButton("Create Login", this);
        Container nav = new Container(new Constraints(1, 2));
        logins = new Command2("Logins");
        logins.setListener(this);
        Command2 settings = new Command2("Settings");
        settings.setListener(this);
        nav.add(logins);
        nav.add(settings);
        add(nav);
        addCommand(new ExitCommand(this, "Exit"));
    }

    public final void perform(CommandEvent ce) {
        // Buttons were added in model order, so a button's place in siteButtons is its model
        // index; -1 means another command.
        int site = siteButtons.indexOf(ce.getCommand());
        if (site >= 0) {
            sites.setSelectedIndex(site);
        } else if (ce.getCommand() == createLogin) {
            new EntryTemplate("", "").show();
        } else if (ce.getCommand() == logins) {
            new LoginsScreen().show();
        } else {
            new SettingsScreen().show();
        }
    }

    public final void stateChanged(int oldIndex, int newIndex) {
        // Gives both the Title and the URL fields of the new login.
        String[] site = (String[]) sites.getItem(newIndex);
        new EntryTemplate(site[0], site[1]).show();
    }
}
