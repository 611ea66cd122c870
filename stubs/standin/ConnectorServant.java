/*
 * Stand-in for the connector server's CORBA side: the servant of ConnectorServiceCorba. It reads
 * the service name and the serialized ConnectorClient, runs it on the stand-in ConnectorServer and
 * answers the serialized result, or the CORBA form of its TranslationException / ConnectionException.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.OctetSeqHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

import connector.ConnectionCorbaException;
import connector.ConnectionCorbaExceptionHelper;
import connector.ConnectionException;
import connector.ConnectorClient;
import connector.ConnectorServiceCorbaHelper;
import connector.TranslationCorbaException;
import connector.TranslationCorbaExceptionHelper;
import connector.TranslationException;

public class ConnectorServant extends Servant implements InvokeHandler
{
	private final ConnectorServer server;

	public ConnectorServant(ConnectorServer server)
	{
		this.server = server;
	}

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return new String[] { ConnectorServiceCorbaHelper.id() };
	}

	public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
	{
		if (!"remoteInvoke".equals(method))
			throw new BAD_OPERATION(method);
		String service = in.read_string();
		byte[] input = OctetSeqHelper.read(in);
		OutputStream out;
		try
		{
			ConnectorClient jdo = (ConnectorClient) new ObjectInputStream(new ByteArrayInputStream(input)).readObject();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			new ObjectOutputStream(bytes).writeObject(server.remoteInvoke(service, jdo));
			out = rh.createReply();
			OctetSeqHelper.write(out, bytes.toByteArray());
		}
		catch (TranslationException x)
		{
			out = rh.createExceptionReply();
			TranslationCorbaExceptionHelper.write(out, new TranslationCorbaException(String.valueOf(x.getMessage())));
		}
		catch (ConnectionException x)
		{
			out = rh.createExceptionReply();
			ConnectionCorbaExceptionHelper.write(out, new ConnectionCorbaException(String.valueOf(x.getMessage())));
		}
		catch (Exception x)
		{
			throw new org.omg.CORBA.UNKNOWN(x.toString());
		}
		return out;
	}
}
