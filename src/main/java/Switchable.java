/**
 * Reports whether it is active and accepts a Canvas host.
 */
public interface Switchable {
   boolean isActive();
   void setHost(Canvas c);
}
