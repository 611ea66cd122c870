/*
 * Stand-in for the connector server (an EJB on an application server that reaches the back-end
 * systems), which is not part of this library. It serves the library's calls over RMI, EJB remote
 * (through the RMI registry), EJB local (LocalContextFactory) and CORBA (ConnectorServant), and
 * runs each service through its own <service>_Transformer, with no back-end behind it.
 */
package standin;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;
import java.util.TreeMap;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import org.apache.log4j.Logger;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;

import connector.ConnectionException;
import connector.ConnectorClient;
import connector.ConnectorService;
import connector.ConnectorServiceHome;
import connector.ConnectorServiceLocal;
import connector.ConnectorServiceLocalHome;
import connector.ConnectorServiceRMI;
import connector.TranslationException;
import connector.Transformer;

public class ConnectorServer implements ConnectorServiceRMI, StringInvoke, ConnectorServiceHome, ConnectorService,
		ConnectorServiceLocalHome, ConnectorServiceLocal
{
	public static final String NAME = "ConnectorService";
	public static ConnectorServer running = null;
	private final Logger logger = Logger.getLogger(ConnectorServer.class);

	public static void main(String[] args) throws Exception
	{
		int rmiPort = Integer.getInteger("standin.rmi.port", 1099);
		int corbaPort = Integer.getInteger("org.omg.CORBA.ORBInitialPort", 1050);
		ORB orb = start(rmiPort, corbaPort);
		System.out.println("connector stand-in: " + NAME + " on RMI localhost:" + rmiPort
				+ " and CORBA name service localhost:" + corbaPort);
		orb.run();
	}

	/** Binds a new server under NAME in an RMI registry and in a CORBA name service on these ports. */
	public static ORB start(int rmiPort, int corbaPort) throws Exception
	{
		if (System.getProperty("java.rmi.server.hostname") == null)
			System.setProperty("java.rmi.server.hostname", "localhost");
		running = new ConnectorServer();
		Registry registry = LocateRegistry.createRegistry(rmiPort);
		registry.rebind(NAME, UnicastRemoteObject.exportObject(running, 0));

		Properties props = new Properties();
		props.setProperty("com.sun.corba.ee.POA.ORBServerId", "1");
		props.setProperty("com.sun.corba.ee.POA.ORBPersistentServerPort", String.valueOf(corbaPort));
		props.setProperty("com.sun.corba.ee.ORBServerHost", "localhost");
		ORB orb = ORB.init(new String[0], props);
		new TransientNameService((com.sun.corba.ee.spi.orb.ORB) orb);
		POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
		root.the_POAManager().activate();
		NamingContextHelper.narrow(orb.resolve_initial_references("NameService"))
				.rebind(new NameComponent[] { new NameComponent(NAME, "") },
						root.servant_to_reference(new ConnectorServant(running)));
		return orb;
	}

	/** Runs the service as the connector does: its transformer, then callService and outputSequence. */
	public ConnectorClient remoteInvoke(String service, ConnectorClient input)
			throws TranslationException, ConnectionException
	{
		Transformer transf;
		try
		{
			transf = input.getTransformer(logger, service, input);
		}
		catch (TranslationException x)
		{
			throw x;
		}
		catch (Exception x)
		{
			throw new TranslationException("No transformer for service " + service + ": " + x);
		}
		transf.callService(new TreeMap(), service);
		transf.outputSequence();
		return input;
	}

	public ConnectorClient remoteInvokeAvus(String service, ConnectorClient input)
			throws TranslationException, ConnectionException
	{
		return remoteInvoke(service, input);
	}

	public ConnectorClient remoteInvokeLOOP(String service, ConnectorClient input)
			throws TranslationException, ConnectionException
	{
		return remoteInvoke(service, input);
	}

	public ConnectorClient remoteInvokeCICS(String service, ConnectorClient input, String gwurl, String gwserver,
			String userlogin, String programname, int commareasize, int timeout)
			throws TranslationException, ConnectionException
	{
		return remoteInvoke(service, input);
	}

	public String remoteInvoke(String service, String input)
	{
		return input;
	}

	/**
	 * Returns this same object instead of a new one, unlike an EJB container, where each call to a
	 * home's create() gives a new EJB object for the caller.
	 */
	public ConnectorServer create()
	{
		return this;
	}

	public ConnectorClient onMessage(String service, String input) { throw new UnsupportedOperationException(); }
	/**
	 * These EJB methods throw UnsupportedOperationException here, whereas an EJB container answers
	 * them with the bean's metadata, handles, home, primary key and identity checks, and removes
	 * the object on remove().
	 */
	public EJBMetaData getEJBMetaData() { throw new UnsupportedOperationException(); }
	public HomeHandle getHomeHandle() { throw new UnsupportedOperationException(); }
	public void remove(Handle handle) { throw new UnsupportedOperationException(); }
	public void remove(Object primaryKey) { throw new UnsupportedOperationException(); }
	public EJBHome getEJBHome() { throw new UnsupportedOperationException(); }
	public EJBLocalHome getEJBLocalHome() { throw new UnsupportedOperationException(); }
	public Object getPrimaryKey() { throw new UnsupportedOperationException(); }
	public void remove() { throw new UnsupportedOperationException(); }
	public Handle getHandle() { throw new UnsupportedOperationException(); }
	public boolean isIdentical(EJBObject obj) { throw new UnsupportedOperationException(); }
	public boolean isIdentical(EJBLocalObject obj) { throw new UnsupportedOperationException(); }
}
