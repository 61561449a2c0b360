/**
 * Shows the splash resource, then, on a thread started by the constructor, waits three seconds,
 * sets the first listed locale and loads the stored password. It then opens the lock screen if a
 * password is set, otherwise the home screen.
 */
public final class SplashScreen extends BaseForm implements Runnable {
  public SplashScreen() {
    this.setContent(OnePassword.resources.getResource("SplashScreen"));
    this.setTransition(Delays.create(1000));
    
    new Thread(this).start();
  }
  
  public final void run() {
    PasswordStorage.passwordSet = false;
    try
    {
      Thread.sleep(3000L);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    
    Store s = Store.getInstance();
    s.setLocale(OnePassword.resources.getLocale(OnePassword.resources.getLocales()[0]));
    
    PasswordStorage.loadPassword();
    if (PasswordStorage.passwordSet)
    {
      new LockScreen().show();
    } else {
      new HomeScreen().show();
    }
  }
}
