/*
 * Marshals a TranslationCorbaException as its repository ID followed by its reason string, and
 * describes it to the ORB as an exception TypeCode with one string member, reason. read and write
 * mirror each other in that order.
 */
package connector;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

// TranslationCorbaException "mappata" su CORBA.
abstract public class TranslationCorbaExceptionHelper
{
  private static String  _id = "IDL:connector/TranslationCorbaException:1.0";

  private static TypeCode __typeCode = null;
  /**
   * Builds the TypeCode on the first call and caches it. The method is synchronized so that
   * concurrent first callers don't each build one. A string TypeCode with bound 0 is an unbounded
   * string.
   */
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      StructMember[] _members0 = { new StructMember ("reason", ORB.init ().create_string_tc (0), null) };
      __typeCode = ORB.init ().create_exception_tc (connector.TranslationCorbaExceptionHelper.id (), "TranslationCorbaException", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static connector.TranslationCorbaException read (InputStream istream)
  {
    connector.TranslationCorbaException value = new connector.TranslationCorbaException ();
    // read and discard the repository ID
    istream.read_string ();
    value.reason = istream.read_string ();
    return value;
  }

  public static void write (OutputStream ostream, connector.TranslationCorbaException value)
  {
    // write the repository ID
    ostream.write_string (id ());
    ostream.write_string (value.reason);
  }

}
