/**
 * Form that lists every stored login as a button and opens its details when one is pressed; it
 * also offers navigation to the main menu and settings.
 */
public final class LoginsScreen extends BaseForm implements CommandListener2{
	/**
	 * Navigation buttons placed in the "South" region, separate from the login buttons.
	 */
	private Command2 mainMenuItem ;
	private Command2 settingsItem ;
	/**
	 * One field per login slot; a field stays null when its slot has nothing stored, so perform
	 * must tolerate null fields.
	 */
	private Command2 website1;
	private Command2 website2;
	private Command2 website3;
	private Command2 website4;
	private Command2 website5;
	private Command2 website6;
	private Command2 website7;
	private Command2 website8;
	private Command2 website9;
	private Command2 website10;
	private Command2 website11;
	private Command2 website12;
	private Command2 website13;
	private Command2 website14;
	private Command2 website15;
	private Command2 website16;
	private Command2 website17;
	private Command2 website18;
	private Command2 website19;
	private Command2 website20;
	private Command2 website21;
	private Command2 website22;
	private Command2 website23;
	private Command2 website24;
	private Command2 website25;
	
	   private MenuItem exitCommand;

	public LoginsScreen() {
		
		   super("Logins");
		   exitCommand = new ExitCommand(this,"Exit");
		
			setLayout(new RegionLayout());
	        setWidth(Delays.delay(700));
		  
			 // Holds the login buttons in slot order, 1 to 25, with empty slots skipped rather
			 // than leaving gaps.
			 Container value12=new Container(new Layout(2));
		      
				value12.getPadding().setInsets(8, 0, 0, 0);
			
				 value12.getMargin().setInsets(8, 0, 0, 0);
				
				value12.getPadding().setMargins(0, 0, 5, 5);
				value12.getMargin().setMargins(0, 0, 5, 5);
				
				// one button for each stored login slot, 1 to 25
				PasswordStorage.loadPin(1);
				
				// loadPin reports through the shared static fields pinSet and pin, so each slot
				// must be read right after its own loadPin call, before the next one overwrites
				// them.
				if(PasswordStorage.pinSet == true)
				{
					System.out.println(PasswordStorage.pinSet);
					website1 = new Command2();
					website1.setPriority(1);
					// The stored label is the entry name; perform passes this label back to
					// loadEntry, so it must stay the exact stored name.
					website1.setLabel(PasswordStorage.pin);
					website1.setListener(this);
					
					value12.add(website1);  
				}
				PasswordStorage.loadPin(2);
				
				if(PasswordStorage.pinSet == true)
				{
					website2 = new Command2();
					website2.setPriority(1);
					website2.setLabel(PasswordStorage.pin);
					website2.setListener(this);
					
					value12.add(website2);
					
				}
				
				PasswordStorage.loadPin(3);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website3 = new Command2();
					website3.setPriority(1);
					website3.setLabel(PasswordStorage.pin);
					website3.setListener(this);
					value12.add(website3);
					
				
				}
				
				PasswordStorage.loadPin(4);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website4 = new Command2();
					website4.setPriority(1);
					website4.setLabel(PasswordStorage.pin);
					website4.setListener(this);
					value12.add(website4);
				}
				
				
				
				
				PasswordStorage.loadPin(5);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website5 = new Command2();
					website5.setPriority(1);
					website5.setLabel(PasswordStorage.pin);
					website5.setListener(this);
					value12.add(website5);
					
				}
				PasswordStorage.loadPin(6);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website6 = new Command2();
					website6.setPriority(1);
					website6.setLabel(PasswordStorage.pin);
					website6.setListener(this);
					
					value12.add(website6);
					
				}
				PasswordStorage.loadPin(7);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website7 = new Command2();
					website7.setPriority(1);
					website7.setLabel(PasswordStorage.pin);
					website7.setListener(this);
					
					value12.add(website7);
					
				}
				PasswordStorage.loadPin(8);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website8 = new Command2();
					website8.setPriority(1);
					website8.setLabel(PasswordStorage.pin);
					website8.setListener(this);
					value12.add(website8);
					
					
				}
				
				PasswordStorage.loadPin(9);
				if(PasswordStorage.pinSet == true)
				{
					
					website9 = new Command2();
					website9.setPriority(1);
					website9.setLabel(PasswordStorage.pin);
					website9.setListener(this);
					
					value12.add(website9);
					
				}
				
				PasswordStorage.loadPin(10);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website10 = new Command2();
					website10.setPriority(1);
					website10.setLabel(PasswordStorage.pin);
					website10.setListener(this);
					value12.add(website10);
					
				}
				
				PasswordStorage.loadPin(11);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website11 = new Command2();
					website11.setPriority(1);
					website11.setLabel(PasswordStorage.pin);
					website11.setListener(this);
					value12.add(website11);
					
				}
				
				PasswordStorage.loadPin(12);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website12 = new Command2();
					website12.setPriority(1);
					website12.setLabel(PasswordStorage.pin);
					website12.setListener(this);
					value12.add(website12);
					
				}
				
				
				PasswordStorage.loadPin(13);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website13 = new Command2();
					website13.setPriority(1);
					website13.setLabel(PasswordStorage.pin);
					website13.setListener(this);
					value12.add(website13);
					
				}
				
				PasswordStorage.loadPin(14);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website14 = new Command2();
					website14.setPriority(1);
					website14.setLabel(PasswordStorage.pin);
					website14.setListener(this);
					value12.add(website14);
					
				}
				PasswordStorage.loadPin(15);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website15 = new Command2();
					website15.setPriority(1);
					website15.setLabel(PasswordStorage.pin);
					website15.setListener(this);
					
					value12.add(website15);
					
				}
				PasswordStorage.loadPin(16);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website16 = new Command2();
					website16.setPriority(1);
					website16.setLabel(PasswordStorage.pin);
					website16.setListener(this);
					value12.add(website16);
					
					
				}
				
				PasswordStorage.loadPin(17);
				if(PasswordStorage.pinSet == true)
				{
					
					website17 = new Command2();
					website17.setPriority(1);
					website17.setLabel(PasswordStorage.pin);
					website17.setListener(this);
					
					value12.add(website17);
					
				}
				
				PasswordStorage.loadPin(18);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website18 = new Command2();
					website18.setPriority(1);
					website18.setLabel(PasswordStorage.pin);
					website18.setListener(this);
					value12.add(website18);
					
				}
				
				PasswordStorage.loadPin(19);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website19 = new Command2();
					website19.setPriority(1);
					website19.setLabel(PasswordStorage.pin);
					website19.setListener(this);
					value12.add(website19);
					
				}
				
				
				PasswordStorage.loadPin(20);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website20 = new Command2();
					website20.setPriority(1);
					website20.setLabel(PasswordStorage.pin);
					website20.setListener(this);
					value12.add(website20);
					
					
				}
				
				PasswordStorage.loadPin(21);
				if(PasswordStorage.pinSet == true)
				{
					
					website21 = new Command2();
					website21.setPriority(1);
					website21.setLabel(PasswordStorage.pin);
					website21.setListener(this);
					value12.add(website21);
				}
				
				PasswordStorage.loadPin(22);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website22 = new Command2();
					website22.setPriority(1);
					website22.setLabel(PasswordStorage.pin);
					website22.setListener(this);
					value12.add(website22);
					
				}
				
				
				PasswordStorage.loadPin(23);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website23 = new Command2();
					website23.setPriority(1);
					website23.setLabel(PasswordStorage.pin);
					website23.setListener(this);
					value12.add(website23);
					
				}
				
				PasswordStorage.loadPin(24);
				
				if(PasswordStorage.pinSet == true)
				{
					
					website24 = new Command2();
					website24.setPriority(1);
					website24.setLabel(PasswordStorage.pin);
					website24.setListener(this);
					value12.add(website24);
					
					
				}
				
				PasswordStorage.loadPin(25);
				if(PasswordStorage.pinSet == true)
				{
					
					website25 = new Command2();
					website25.setPriority(1);
					website25.setLabel(PasswordStorage.pin);
					website25.setListener(this);
					value12.add(website25);
				}	
			
			// Added only after all 25 slots are checked, so the region holds whatever subset of
			// slots is filled, possibly none.
			addRegion("Center",value12);
	        
	          // Priority 4 keeps these two apart from the login buttons, which all use priority 1.
	          Container newItem=new Container(new Constraints(1,2));
		        newItem.getPadding().setMargins(41, 20, 10, 10);
		        newItem.getMargin().setMargins(41, 20, 10, 10);
	        
	        mainMenuItem = new Command2("Main Menu");
	        mainMenuItem.setPriority(4);
	        mainMenuItem.setListener(this);
	     
	        settingsItem = new Command2("Settings");
	        settingsItem.setPriority(4);
	        settingsItem.setListener(this);
	        
	      newItem.add(mainMenuItem);
	      newItem.add(settingsItem);
	        
	        addRegion("South",newItem);
	        
	        // Exit is a menu command rather than a button, so it stays reachable even when no
	        // logins are stored.
	        addCommand(exitCommand);
	}
   /**
    * Each check is independent rather than else-if, so a command matching two fields runs both
    * branches; unset fields are null and simply never match.
    */
   public final void perform(CommandEvent ce) {

        if(ce.getCommand().equals(website1))
        {
        	  // selectedName is set before loadEntry runs and before EntryDetails is built, so the
        	  // new screen sees the chosen name.
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website1.getLabel());
              new EntryDetails().show(); 
        	}
        	
        if(ce.getCommand().equals(website2))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website2.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website3))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website3.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website4))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website4.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website5))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website5.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website6))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website6.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website7))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website7.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website8))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website8.getLabel());
              new EntryDetails().show();
        	}
        
        if(ce.getCommand().equals(website9))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website9.getLabel());
              new EntryDetails().show();
        	}
       
        if(ce.getCommand().equals(website10))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website10.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website11))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website11.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website12))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website12.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website13))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website13.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website14))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website14.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website15))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website15.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website16))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website16.getLabel());
              new EntryDetails().show();
        	}
       
        if(ce.getCommand().equals(website17))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website17.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website18))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website18.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website19))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website19.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website20))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website20.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website21))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website21.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website22))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website22.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website23))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website23.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website24))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website24.getLabel());
              new EntryDetails().show();
        	}
        if(ce.getCommand().equals(website25))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website25.getLabel());
              new EntryDetails().show();
        	}
           // Navigation commands are checked last; a login button never matches them because each
           // is a distinct object.
           if(ce.getCommand().equals(mainMenuItem))
            {
                new MainMenu().show();
            }
           if(ce.getCommand().equals(settingsItem))
            {
                new SettingsScreen().show();
            }
    }
	}
