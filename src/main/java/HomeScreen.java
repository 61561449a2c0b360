/**
 * Welcome on the first run: its button leads to setting the master password.
 */
public final class HomeScreen extends BaseForm implements CommandListener2 {

    public HomeScreen() {
        super("One Password");
        setLayout(new Layout(2));
        // Plays a 700 ms slide across when this form is shown.
        setTransition(Delays.create(700));

        Label welcome = new Label("Welcome to One Password");
        welcome.setMode(Bounds.CENTER);
        welcome.getLayout().setMargin(40, 5, 0, 0);
        add(welcome);
        add(new Alert("Keep all your logins safe behind one password. Set that password to begin."));
        addButton("Set Password", this);
        addCommand(new ExitCommand(this, "Exit"));
    }

    /**
     * Ignores which command fired and always opens the password screen.
     */
    public final void perform(CommandEvent ce) {
        new PasswordScreen().show();
    }
}
