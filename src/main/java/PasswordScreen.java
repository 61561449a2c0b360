public final class PasswordScreen extends BaseForm implements CommandListener2 
{	
	private Item passwordField; //create variable of type Item
	private Item confirmField; //create variable of type Item
	private Command2 passwordInput; //create variable of type Command2
	/**
	 * Both values are static and shared by every PasswordScreen; perform compares these, not the
	 * field items.
	 */
	static String enteredPassword; //create variable of type String
	static String confirmedPassword; //create variable of type String
	public static boolean changingPassword = false; //create variable of type boolean
	private MenuItem exitCommand = new ExitCommand(this, "Exit"); //create variable of type MenuItem

	//PasswordScreen creates the labels and Inputs that will be displayed to the user
	public PasswordScreen() 
	{
		super("Password Screen"); //set title to 'Password Screen'
		setLayout(new Layout(2)); //set layout type
		setTransition(Delays.createVertical(700)); //set the transition
		
		Label passwordLabel = new Label("Enter The Password"); //set text to 'Enter the Password'
		passwordLabel.setMode(Bounds.CENTER); //set display mode
		passwordLabel.getLayout().setMargin(40, 5, 0, 0); //set the margins of the layout
		
		passwordField = new PasswordField(this); //pass in the reference to the form
		passwordField.setMode(Bounds.HIDDEN); //set display mode
		Container passwordContainer = new Container(new Layout(2)); //create new container and set its layout
		passwordContainer.add(passwordField); //add password field to the container
		passwordContainer.getLayout().setMargin(0, 5, 40, 40); //set the margins of the layout
		
		Label confirmPasswordLabel = new Label("Re-Enter The Password"); //set text to 'Re-Enter the Password'
		confirmPasswordLabel.setMode(Bounds.CENTER); //set display mode
		confirmPasswordLabel.getLayout().setMargin(15, 5, 0, 0); //set the margins of the layout
		
		confirmField = new ConfirmField(this); //pass in the reference to the form
		confirmField.setMode(Bounds.HIDDEN); //set display mode
		Container confirmContainer = new Container(new Layout(2)); //create new container and set its layout
		confirmContainer.add(confirmField); //add confirm field to the container
		confirmContainer.getLayout().setMargin(0, 10, 40, 40); //set the margins of the layout
		
		passwordInput = new Command2(); //create the password input command
		// The flag is cleared as soon as it is read, so only the next screen built after it is set
		// shows the new-password label.
		if (changingPassword == false) //if not changing password
		{
			passwordInput.setLabel("Enter Password"); //set label to 'Enter Password'
		}
		else //if the password is being changed
		{
			changingPassword = false; //change boolean to false
			passwordInput.setLabel("Enter New Password"); //set label to 'Enter New Password'
		}
		
		Container buttonContainer = new Container(new Layout(2)); //create new container and set its layout
		buttonContainer.add(passwordInput); //add the passwordInput to the container
		buttonContainer.getLayout().setMargin(0, 0, 10, 10); //set the margins of the layout
		
		passwordInput.setMode(Bounds.CENTER); //set display mode
		passwordInput.setListener(this); //set the commandListener
		
		addCommand(exitCommand); //add exitCommand to the screen
		add(passwordLabel); //add the password label to the screen
		add(passwordContainer); //add the password container to the screen
		add(confirmPasswordLabel); //add the confirm label to the screen
		add(confirmContainer); //add the confirm container to the screen
		add(buttonContainer); //add the passwordInput container to the screen
	}
	
	//perform checks the values entered into the password field and confirm field and acts on them
	public final void perform(CommandEvent actionEvent) 
	{
		// The length test runs before the match test, so a matching pair that is too short is
		// never saved: five characters is refused, six is accepted.
		if (enteredPassword.length() < 6) //if the password is less than 6 characters show a popup warning and remain on the password screen
		{
			ConfirmDialog.shortPassword = true; //set flag to true
			new ConfirmDialog().show(10, 180, 0, 0, false, false); //show the popup
			return;
		}
		
		// An exact, case-sensitive match is required; on a mismatch nothing is stored.
		if (enteredPassword.equals(confirmedPassword)) //if the password entered is the same as the confirm password
		{
			// The flag is cleared before saving, so a later screen starts in enter mode rather
			// than change mode.
			changingPassword = false; //boolean to false
			// The password goes to record 1 of RMSofOP before the main menu is shown.
			PasswordStorage.savePassword(enteredPassword); //save the password
			
			new MainMenu().show(); //show the main menu to the user
		}
		else //if the password entered is not the same as the confirm password
		{
			ConfirmDialog.passwordMismatch = true; //set flag to true
			new ConfirmDialog().show(10, 180, 0, 0, false, false); //show the popup
		}
	}
}
