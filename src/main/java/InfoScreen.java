/**
 * Builds an 'Information' form showing one non-focusable, non-closable Alert with the
 * application's name, version, contact, disclaimer and privacy text, plus a Back command. The
 * alert's border is removed, the form slides in through Delays.createVertical(700), and the
 * command is added before the alert region, the reverse of the help form.
 */
public final class InfoScreen extends BaseForm {

        private MenuItem backCommand;
 public InfoScreen() {
    super("Information");
     backCommand = new BackCommand(this,"Back");                            
    setLayout(new Layout(2));
    setTransition(Delays.createVertical(700));

     Alert alert = new Alert();

   		alert.setFocusable(false);
   		alert.setClosable(false);
        alert.getStyle().setBorder(null);

        alert.setText("Application : One Password"+"\n"
                       +"Version : 1.0"+"\n"
                       +"Appmaker Labs"+"\n"
                       +"Email : contact(at)appmaker.example"+"\n"
                       +"All Rights Reserved."+"\n\n"
                       +"DISCLAMER : The logos and names used in this application are trade marks of there respective owners."+"\n"
                       +"Having used this application, you hereby accept the 'Terms' and 'Conditions' as being mentioned at www.appmaker.example. Terms and Conditions can vary from time to time."+"\n\n"
                       +"PRIVACY POLICY : Please visit www.appmaker.example/privacy-policy to view the Privacy Policy.");
        addCommand(backCommand);
        addRegion(alert);
    }
}
