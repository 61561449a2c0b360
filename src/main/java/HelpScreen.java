/**
 * Builds a 'Help' form whose single region is an Alert carrying seven numbered usage steps, with a
 * Back command to leave. The alert's style and its padding each get opacity 0, alpha 100 and white
 * as color, and the alert is set not closable and with its timeout turned off. Scrolling of the
 * form itself is turned off, the form uses Layout(2), and the alert region is added before the
 * Back command.
 */
public final class HelpScreen extends BaseForm {

    private MenuItem backCommand;

    public HelpScreen() {
        super("Help");
        backCommand = new BackCommand(this,"Back");
        setLayout(new Layout(2));

       Alert alert = new Alert("How to use the Application?"+"\n\n"+"1. In this app you can keep all your Login Information safe and secure behind the password."+"\n\n"+"2. This Password can be changed by clicking the 'Change Password' button present in the 'Settings' page."
    		   +"\n\n"+"3. In the 'Main Menu', you can select from the list of the common websites available to store the Login details for those websites or you can click the 'Create Login' button for storing the Login details for any other website."
    		   +"\n\n"+"4. Enter the details in the 'Add Login' page, press the 'Save' button and your login details are saved."+"\n\n"+"5. The saved logins can be viewed in the 'Logins' page. When you click over a login in the 'Logins' page, 'Login Info' page comes up, which contains all the details about that perticular login."
    		   +"\n\n"+"6. You can delete the login by clicking the 'Delete' button. You can even go to the webSite by clicking the 'Move to the WebSite' button. You can edit the login information by clicking the 'Edit' button, which will open the 'Edit Login Info' page."
    		   +"\n\n"+"7. In the 'Edit Login Info' page, you can add new fields by clicking the 'Add Field' button. By clicking the 'Save' button you save the changes made.",15, 15);
       
       alert.getStyle().setOpacity(0);
	   alert.getStyle().setAlpha(100);
	   alert.getStyle().setColor(0xffffff);
	   alert.getPadding().setOpacity(0);
	   alert.getPadding().setAlpha(100);
	   alert.getPadding().setColor(0xffffff); 
       
        alert.setClosable(false);
       setScrollable(false);
       alert.setTimeout(false);
       addRegion(alert);
       addCommand(backCommand);
    }
}
