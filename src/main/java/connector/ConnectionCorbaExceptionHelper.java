/*
 * Marshals a ConnectionCorbaException on a CORBA stream as two strings, the repository ID and then
 * the reason; read expects that same order and keeps only the reason.
 */
package connector;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

// ConnectionCorbaException "mappata" su CORBA.
abstract public class ConnectionCorbaExceptionHelper
{
  /**
   * The client stub compares an exception reply's ID with this value to choose this helper's read.
   */
  private static String  _id = "IDL:connector/ConnectionCorbaException:1.0";

  public static String id ()
  {
    return _id;
  }

  public static connector.ConnectionCorbaException read (InputStream istream)
  {
    connector.ConnectionCorbaException value = new connector.ConnectionCorbaException ();
    // read and discard the repository ID
    istream.read_string ();
    value.reason = istream.read_string ();
    return value;
  }

  public static void write (OutputStream ostream, connector.ConnectionCorbaException value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_string (value.reason);
  }

}
