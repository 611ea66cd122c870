/*
 * Converts between generic CORBA references and the ConnectorServiceCorba interface, and moves
 * such references in and out of Any values and CDR streams. narrow is what clients call. read
 * builds a reference through the stub class and passes it through narrow. insert writes a
 * reference with write, then reads it back into the Any under the cached TypeCode.
 */
package connector;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

// ConnectorService "mappato" su CORBA.
abstract public class ConnectorServiceCorbaHelper
{
  private static String  _id = "IDL:connector/ConnectorServiceCorba:1.0";

  public static void insert (Any a, connector.ConnectorServiceCorba that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static connector.ConnectorServiceCorba extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  /**
   * The TypeCode is built once from the singleton ORB and cached; synchronized stops concurrent
   * first calls from building it twice.
   */
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = ORB.init ().create_interface_tc (connector.ConnectorServiceCorbaHelper.id (), "ConnectorServiceCorba");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static connector.ConnectorServiceCorba read (InputStream istream)
  {
    return connector.ConnectorServiceCorbaHelper.narrow (istream.read_Object (connector._ConnectorServiceCorbaStub.class));
  }

  public static void write (OutputStream ostream, connector.ConnectorServiceCorba value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Returns null for null and returns the object itself when it already implements the interface.
   * It throws BAD_PARAM when the _is_a type check fails; otherwise it wraps the original delegate
   * in a new stub.
   */
  public static connector.ConnectorServiceCorba narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof connector.ConnectorServiceCorba)
      return (connector.ConnectorServiceCorba)obj; 
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else
    {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _ConnectorServiceCorbaStub stub = new _ConnectorServiceCorbaStub ();
      stub._set_delegate(delegate);
      return stub; 
    }
  }

}
