public final class ComponentFactory 
{
	private static ComponentFactory instance; //create variable of type ComponentFactory
	
	static 
	{
		instance = new ComponentFactory(); //create the single component factory
	}
	
	//constructor is protected
	protected ComponentFactory() 
	{
	}
	
	//create() creates a new component
	public static Component create() 
	{
		// Each call builds a new ComponentImpl, so callers never share one through this method.
		return new ComponentImpl(); //returns a new component
	}
}
