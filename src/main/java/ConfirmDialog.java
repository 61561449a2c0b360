/**
 * Builds a fixed-width form that either asks the user to confirm deleting the selected entry or
 * lists validation messages under a single "Ok" button. It shows the messages when any of the four
 * static flags is set. Callers must set the flags before constructing the dialog, because the
 * constructor reads them once to pick the messages, the button label and whether "No" appears. On
 * a button press the flags are read again: "Ok" clears all four and closes, while "Yes" deletes
 * the entry named by EntryDetails.selectedName and shows a new LoginsScreen.
 */
public final class ConfirmDialog extends Form implements CommandListener2 {

    /**
     * These flags are shared by every instance, and each stays set until a dialog's "Ok" button
     * clears all four together.
     */
    public static boolean shortPassword = false;
    public static boolean passwordMismatch = false;
    public static boolean blankField = false;
    public static boolean titleExists = false;
    private Command2 yesCommand = new Command2("Yes"),
            noCommand = new Command2("No");

    public ConfirmDialog() {
        this.setLayout(new Layout(2));
        this.setTransition(Delays.create(0, true, 700));
        this.setExitTransition(Delays.create(0, false, 700));
        this.setWidth(240);
        this.setDismissable(false);
        this.setTextAlign(2);

        Container buttons;
        Alert alert = new Alert("Are you sure you want to \n delete?");
        // Each set flag appends its own message in this order, so several messages can show at
        // once.
        if (shortPassword) {
            alert.addMessage("Please Enter Atleast 6 Characters for Password.");
        }

        if (passwordMismatch) {
            alert.addMessage("Password Mismatch. Please Try Again.");
        }

        if (blankField) {
            alert.addMessage("Field(s) cannot left be blank.");
        }
        if (titleExists) {
            alert.addMessage("The Title you entered already exists. Please change the Title.");
        }

        alert.setTimeout(70);
        alert.getLayout().setAlignment(0);
        alert.setStyle(Bounds.BOLD);
        alert.setAnimated(false);
        alert.setResizable(false);
        this.add(alert);

        buttons = new Container(new Constraints(1, 2));
        buttons.getLayout()
                .setMargin(10, 0, 15, 15);
        buttons.getStyle()
                .setMargin(20, 0, 15, 15);

        if (shortPassword | passwordMismatch | blankField | titleExists) {
            yesCommand.setLabel("Ok");
        }
        yesCommand.setPriority(4);
        yesCommand.setListener(this);
        noCommand.setPriority(4);
        noCommand.setListener(this);

        buttons.add(yesCommand);
        // The "No" button appears only in the plain delete confirmation.
        if (!(shortPassword | passwordMismatch | blankField | titleExists)) {
            buttons.add(noCommand);
        }
        this.add(buttons);
    }

    @Override
    public final void perform(CommandEvent ev) {
        if (ev.getCommand().equals(yesCommand)) {

            if (shortPassword | passwordMismatch | blankField | titleExists) {
                shortPassword = false;
                passwordMismatch = false;
                blankField = false;
                titleExists = false;
                this.close();
            } else {
                // Without any flag set, "Yes" deletes the selected entry and returns to the logins
                // screen.
                PasswordStorage.deleteEntry(EntryDetails.selectedName);
                new LoginsScreen().show();
            }
        }
        if (ev.getCommand().equals(noCommand)) {
            this.close();
        }
    }
}
