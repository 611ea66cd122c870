/*
 * CORBA user exception carrying a reason string; ConnectorClient turns it into a
 * ConnectionException with that same reason.
 */
package connector;

import org.omg.CORBA.UserException;

public final class ConnectionCorbaException extends UserException
{
   public String reason = null;

  public ConnectionCorbaException ()
  {
    super(ConnectionCorbaExceptionHelper.id());
  } // ctor

  public ConnectionCorbaException (String _reason)
  {
    super(ConnectionCorbaExceptionHelper.id());
    reason = _reason;
  } // ctor

  /**
   * The first argument goes into the message after the helper's id and two spaces, while only the
   * second one becomes reason.
   */
  public ConnectionCorbaException(String $reason, String _reason)
  {
    super(ConnectionCorbaExceptionHelper.id() + "  " + $reason);
    reason = _reason;
  } // ctor

} // class ConnectionCorbaException
