/**
 * Lists stored logins as buttons and opens the chosen one. The constructor reads slot titles 1 to
 * 25 from PasswordStorage and, for each slot whose title is set, keeps a Command2 labelled with
 * that title in the matching websiteN field and adds it to a centre container; a South container
 * holds Main Menu and Settings buttons, and an Exit command is attached. perform compares the
 * fired command with each field and, on a match, records the label in EntryDetails.selectedName,
 * loads that entry and shows a new EntryDetails form, or opens MainMenu or SettingsScreen.
 */
public final class LoginsScreen extends BaseForm implements CommandListener2{
	/**
	 * Navigation buttons, created after the slot buttons; perform tests them last, after all 25
	 * slot fields.
	 */
	private Command2 mainMenuItem ;
	private Command2 settingsItem ;
	/**
	 * Field N holds the button for stored slot N, or stays null if that slot's title was not set
	 * when this screen was built.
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
	
	   /**
	    * Attached with addCommand rather than placed in a container like the Command2 buttons.
	    */
	   private MenuItem exitCommand;

	public LoginsScreen() {
		
		   super("Logins");
		   exitCommand = new ExitCommand(this,"Exit");
		
			// The two containers are added below under the region names 'Center' and 'South'.
			setLayout(new RegionLayout());
	        // Slides in through Delays.createVertical(700), as the information form does.
	        setTransition(Delays.createVertical(700));
		  
			 // Gets one button per set slot, in slot order, so empty slots leave no gap and the
			 // list never holds more than 25 buttons.
			 Container loginButtons=new Container(new Layout(2));
		      
				// Padding and margin get identical calls here, and the navigation container below
				// is set up the same way with its own values.
				loginButtons.getPadding().setInsets(8, 0, 0, 0);
			
				 loginButtons.getMargin().setInsets(8, 0, 0, 0);
				
				loginButtons.getPadding().setMargin(0, 0, 5, 5);
				loginButtons.getMargin().setMargin(0, 0, 5, 5);
				
				// one button for each stored login slot, 1 to 25
				PasswordStorage.loadTitle(1);
				
				// loadTitle reports through the shared static fields titleSet and title, so each slot
				// must be read right after its own loadTitle call, before the next one overwrites
				// them.
				if(PasswordStorage.titleSet == true)
				{
					// Inside this branch titleSet is known to be true, so slot 1 always prints
					// true; no other slot prints.
					System.out.println(PasswordStorage.titleSet);
					// Each slot button gets priority 1, against 4 for the navigation buttons, and
					// this screen as its listener so a press reaches perform.
					website1 = new Command2();
					website1.setPriority(1);
					// This label is what perform later passes to loadEntry and stores in
					// EntryDetails.selectedName, so the button itself carries the title that
					// selects its entry.
					website1.setLabel(PasswordStorage.title);
					website1.setListener(this);
					
					loginButtons.add(website1);  
				}
				// Slots 2 to 25 repeat the slot 1 block with their own field, so a change to how a
				// button is set up must be made in all 25 blocks.
				PasswordStorage.loadTitle(2);
				
				if(PasswordStorage.titleSet == true)
				{
					website2 = new Command2();
					website2.setPriority(1);
					website2.setLabel(PasswordStorage.title);
					website2.setListener(this);
					
					loginButtons.add(website2);
					
				}
				
				// Example: with titles only in slots 2 and 3, the container shows website2 then
				// website3, and website1 stays null.
				PasswordStorage.loadTitle(3);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website3 = new Command2();
					website3.setPriority(1);
					website3.setLabel(PasswordStorage.title);
					website3.setListener(this);
					loginButtons.add(website3);
					
				
				}
				
				PasswordStorage.loadTitle(4);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website4 = new Command2();
					website4.setPriority(1);
					website4.setLabel(PasswordStorage.title);
					website4.setListener(this);
					loginButtons.add(website4);
				}
				
				
				
				
				// Slot 5 follows the same rule: an unset title leaves website5 null and adds
				// nothing.
				PasswordStorage.loadTitle(5);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website5 = new Command2();
					website5.setPriority(1);
					website5.setLabel(PasswordStorage.title);
					website5.setListener(this);
					loginButtons.add(website5);
					
				}
				PasswordStorage.loadTitle(6);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website6 = new Command2();
					website6.setPriority(1);
					website6.setLabel(PasswordStorage.title);
					website6.setListener(this);
					
					loginButtons.add(website6);
					
				}
				PasswordStorage.loadTitle(7);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website7 = new Command2();
					website7.setPriority(1);
					website7.setLabel(PasswordStorage.title);
					website7.setListener(this);
					
					loginButtons.add(website7);
					
				}
				PasswordStorage.loadTitle(8);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website8 = new Command2();
					website8.setPriority(1);
					website8.setLabel(PasswordStorage.title);
					website8.setListener(this);
					loginButtons.add(website8);
					
					
				}
				
				// If slots 1 to 8 are all empty, website9's button is the first one in the
				// container.
				PasswordStorage.loadTitle(9);
				if(PasswordStorage.titleSet == true)
				{
					
					website9 = new Command2();
					website9.setPriority(1);
					website9.setLabel(PasswordStorage.title);
					website9.setListener(this);
					
					loginButtons.add(website9);
					
				}
				
				// An unset title here leaves website10 null, yet the later blocks still run,
				// because every slot is checked on its own.
				PasswordStorage.loadTitle(10);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website10 = new Command2();
					website10.setPriority(1);
					website10.setLabel(PasswordStorage.title);
					website10.setListener(this);
					loginButtons.add(website10);
					
				}
				
				PasswordStorage.loadTitle(11);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website11 = new Command2();
					website11.setPriority(1);
					website11.setLabel(PasswordStorage.title);
					website11.setListener(this);
					loginButtons.add(website11);
					
				}
				
				PasswordStorage.loadTitle(12);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website12 = new Command2();
					website12.setPriority(1);
					website12.setLabel(PasswordStorage.title);
					website12.setListener(this);
					loginButtons.add(website12);
					
				}
				
				
				// Each block calls loadTitle once, so building this screen always makes exactly 25
				// calls, whatever the slots hold.
				PasswordStorage.loadTitle(13);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website13 = new Command2();
					website13.setPriority(1);
					website13.setLabel(PasswordStorage.title);
					website13.setListener(this);
					loginButtons.add(website13);
					
				}
				
				PasswordStorage.loadTitle(14);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website14 = new Command2();
					website14.setPriority(1);
					website14.setLabel(PasswordStorage.title);
					website14.setListener(this);
					loginButtons.add(website14);
					
				}
				PasswordStorage.loadTitle(15);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website15 = new Command2();
					website15.setPriority(1);
					website15.setLabel(PasswordStorage.title);
					website15.setListener(this);
					
					loginButtons.add(website15);
					
				}
				PasswordStorage.loadTitle(16);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website16 = new Command2();
					website16.setPriority(1);
					website16.setLabel(PasswordStorage.title);
					website16.setListener(this);
					loginButtons.add(website16);
					
					
				}
				
				PasswordStorage.loadTitle(17);
				if(PasswordStorage.titleSet == true)
				{
					
					website17 = new Command2();
					website17.setPriority(1);
					website17.setLabel(PasswordStorage.title);
					website17.setListener(this);
					
					loginButtons.add(website17);
					
				}
				
				// Titles read in earlier blocks are already handed to their buttons, so this call
				// replacing the shared title changes none of them.
				PasswordStorage.loadTitle(18);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website18 = new Command2();
					website18.setPriority(1);
					website18.setLabel(PasswordStorage.title);
					website18.setListener(this);
					loginButtons.add(website18);
					
				}
				
				PasswordStorage.loadTitle(19);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website19 = new Command2();
					website19.setPriority(1);
					website19.setLabel(PasswordStorage.title);
					website19.setListener(this);
					loginButtons.add(website19);
					
				}
				
				
				// Slot 20 takes the same steps; its position in the list is one plus the count of
				// set slots from 1 to 19.
				PasswordStorage.loadTitle(20);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website20 = new Command2();
					website20.setPriority(1);
					website20.setLabel(PasswordStorage.title);
					website20.setListener(this);
					loginButtons.add(website20);
					
					
				}
				
				PasswordStorage.loadTitle(21);
				if(PasswordStorage.titleSet == true)
				{
					
					website21 = new Command2();
					website21.setPriority(1);
					website21.setLabel(PasswordStorage.title);
					website21.setListener(this);
					loginButtons.add(website21);
				}
				
				PasswordStorage.loadTitle(22);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website22 = new Command2();
					website22.setPriority(1);
					website22.setLabel(PasswordStorage.title);
					website22.setListener(this);
					loginButtons.add(website22);
					
				}
				
				
				PasswordStorage.loadTitle(23);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website23 = new Command2();
					website23.setPriority(1);
					website23.setLabel(PasswordStorage.title);
					website23.setListener(this);
					loginButtons.add(website23);
					
				}
				
				PasswordStorage.loadTitle(24);
				
				if(PasswordStorage.titleSet == true)
				{
					
					website24 = new Command2();
					website24.setPriority(1);
					website24.setLabel(PasswordStorage.title);
					website24.setListener(this);
					loginButtons.add(website24);
					
					
				}
				
				// Slot 25 is the last one read, so a login kept in any higher slot gets no button
				// on this screen.
				PasswordStorage.loadTitle(25);
				if(PasswordStorage.titleSet == true)
				{
					
					website25 = new Command2();
					website25.setPriority(1);
					website25.setLabel(PasswordStorage.title);
					website25.setListener(this);
					loginButtons.add(website25);
				}	
			
			// Added after all 25 slots are read, so the Center container is complete when placed.
			addRegion("Center",loginButtons);
	        
	          // Holds only the Main Menu and Settings buttons, added in that order.
	          Container navigation=new Container(new Constraints(1,2));
		        navigation.getPadding().setMargin(41, 20, 10, 10);
		        navigation.getMargin().setMargin(41, 20, 10, 10);
	        
	        // Built with its label in the constructor, while slot buttons get theirs through
	        // setLabel.
	        mainMenuItem = new Command2("Main Menu");
	        mainMenuItem.setPriority(4);
	        mainMenuItem.setListener(this);
	     
	        settingsItem = new Command2("Settings");
	        settingsItem.setPriority(4);
	        settingsItem.setListener(this);
	        
	      navigation.add(mainMenuItem);
	      navigation.add(settingsItem);
	        
	        addRegion("South",navigation);
	        
	        // The Exit command runs ExitCommand.perform, which ends the application through
	        // destroyApp(true).
	        addCommand(exitCommand);
	}
   /**
    * Checks the fired command against every slot field and both navigation buttons with separate
    * ifs, not else-if, so all 27 tests run on each press even after a match.
    */
   public final void perform(CommandEvent ce) {

        if(ce.getCommand().equals(website1))
        {
        	  // The assignment inside the argument sets EntryDetails.selectedName to the label
        	  // first, and loadEntry receives the same label; both happen before new
        	  // EntryDetails() is constructed.
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website1.getLabel());
              // Each press builds a new form rather than reusing one.
              new EntryDetails().show(); 
        	}
        	
        // Slots 2 to 25 repeat the slot 1 branch with their own field.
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
        // Slot 25's branch is the last slot test; the navigation tests below run after it whatever
        // matched.
        if(ce.getCommand().equals(website25))
        {
        	  PasswordStorage.loadEntry(EntryDetails.selectedName =  website25.getLabel());
              new EntryDetails().show();
        	}
           // Main Menu and Settings each build a fresh form too, with nothing loaded from
           // PasswordStorage.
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
