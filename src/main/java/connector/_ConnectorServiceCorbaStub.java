/*
 * Client-side CORBA stub for remoteInvoke. It writes the service name and the input bytes as an
 * octet sequence, sends a request that expects a reply, and reads the reply's octet sequence back.
 * Exceptions raised by the server come back as TranslationCorbaException or
 * ConnectionCorbaException, picked by their repository ID.
 */
package connector;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.OctetSeqHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

// ConnectorService "mappato" su CORBA: stub lato client.
public class _ConnectorServiceCorbaStub extends ObjectImpl implements connector.ConnectorServiceCorba
{

  public byte[] remoteInvoke (String service, byte[] input) throws connector.TranslationCorbaException, connector.ConnectionCorbaException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("remoteInvoke", true);
      $out.write_string (service);
      OctetSeqHelper.write ($out, input);
      $in = _invoke ($out);
      byte $result[] = OctetSeqHelper.read ($in);
      return $result;
    } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      // Any other ID is an exception this stub cannot unmarshal, so it is reported as MARSHAL
      // carrying that ID.
      if (_id.equals (connector.TranslationCorbaExceptionHelper.id ()))
        throw connector.TranslationCorbaExceptionHelper.read ($in);
      else if (_id.equals (connector.ConnectionCorbaExceptionHelper.id ()))
        throw connector.ConnectionCorbaExceptionHelper.read ($in);
      else
        throw new MARSHAL (_id);
    } catch (RemarshalException $rm) {
      // The ORB has asked for the request to be sent again, so the call repeats with the same
      // arguments.
      return remoteInvoke (service, input);
    } finally {
      _releaseReply ($in);
    }
  } // remoteInvoke

  private static String[] __ids = { connector.ConnectorServiceCorbaHelper.id () };

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

} // class _ConnectorServiceCorbaStub
