/**
 * Told by a Skin which of its properties changed, by the property's name.
 */
public interface StyleChangeListener {
   /**
    * elem is the name Skin passes, such as "font", "margin" or "bgColor".
    */
   void copyProperty(String elem, Skin style);
}
