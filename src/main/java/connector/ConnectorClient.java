/*
 * Serves as the base for request objects that travel to a connector service and come back filled
 * in. A subclass names the service through getServiceName. invoke then picks a transport from
 * ServerTypeValue or the connector.server.type property: CORBA with serialized bytes, an RMI
 * registry, or otherwise an EJB looked up through JNDI. The EJB stubs, the ORB and the once-only
 * logging flag are static, so all instances in the class loader share them, and a failure on one
 * instance clears the cached stubs for all. When the reply is a different object, a
 * service-specific Transformer copies it back into the caller's instance.
 */
package connector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.Naming;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.apache.log4j.Category;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * Implements Serializable because the CORBA path writes the whole instance, subclass fields
 * included, with ObjectOutputStream, and the RMI and EJB paths pass it by value.
 */
public abstract class ConnectorClient implements Serializable
{
	public long OptionalTimeStamp;
	public long numeroID = 0 ; 
	
	private static final long serialVersionUID = 191070;
	
	private final static String serverNameProp = "connector.server.name";//NOME DEL SERVER EJB.
	private final static String serverTypeProp = "connector.server.type";//Possiblili valori: "rmi","corba","" oppure non inserita. Se == "" oppure non e' inserita allora viene utilizzato EJB. 
	private final static String suffix_transformer = "_Transformer";
	
	private final static String userNamingFactory = "connector.server.naming.factory.initial";
	private final static String userNamingProvider = "connector.server.naming.provider.url";
	private final static String sysNamingFactory = "java.naming.factory.initial";
	private final static String sysNamingProvider = "java.naming.provider.url";
	private final static String channelNameProp = "connector.client.channel.name";
	private final static String defaultChannelName = "unknown";
	private final static String LOCAL_CONNECTOR_NAME = "ConnectorServiceLocal";//nome del servizio per la modalita' locale
	private final static String REMOTE_CONNECTOR_NAME = "ConnectorService";//nome del servizio per la modalita' remota
    /**
     * Read from the system property each time an instance is built, falling back to "unknown", so
     * a later change to the property only affects instances created afterwards.
     */
    private final String channelName = System.getProperty(channelNameProp, defaultChannelName);
	private final static String defaultUserInfo = "unknown";
	private String NamingFactoryValue = null;
	private String NamingProviderValue = null;
	private String ServerNameValue = null;
	private String ServerTypeValue = null;
	private int state = 0;
	/**
	 * Host part of the RMI URL built by remoteInvokeRMI, remoteInvokeLOOP and remoteInvokeCICS;
	 * setLocation replaces it.
	 */
	private String serverLocation = "localhost";
	private String method = null;
    /**
     * Created lazily by remoteInvokeCORBA or supplied through setOrb, then reused by every
     * instance.
     */
    private static ORB orb = null;
    /**
     * Cached EJB stubs: a single lookup sets at most one of the two, and remoteInvoke clears both
     * on any failure.
     */
    private static ConnectorService connectorRemote = null;
	private static ConnectorServiceLocal connectorLocal = null;
	/**
	 * Pattern day/month/year hour:minute:second,millisecond that prefixes each timing line.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss,S");
	/**
	 * Set once the first debug-setting message has been printed, so that message appears once per
	 * class loader rather than on every call.
	 */
	private static boolean configLetta = false;
	
	public String getChannel() { return channelName; }
	public String getUserInfo() { return defaultUserInfo; }
	public void setState(int value) { state = value; }
	public int getState() { return state; }
	public void setNamingFactoryValue(String value) { NamingFactoryValue = value; }
	public void setNamingProviderValue(String value) { NamingProviderValue = value; }
	public void setServerNameValue(String value) { ServerNameValue = value; }
	public void setServerTypeValue(String value) { ServerTypeValue = value; }
	public void setLocation(String serverLocation) { this.serverLocation = serverLocation; }
	/**
	 * Writes the static field, so the ORB applies to every instance, not only this one.
	 */
	public void setOrb(ORB orb) { ConnectorClient.orb = orb; }  
	public abstract String getServiceName();
	public String getProfileName() { return null; }

	protected void setMethod(String method) { this.method = method; }
	public String getMethod() { return method; }

	//cerca un naming nell'ordine: su dati interni, su user prop, su java prop
	private String getNaming(String userProp, String sysProp)
	{
		// Picks the configured field that matches the system property key; only a null value
		// triggers the two property fallbacks below.
		String value = "";
		if (sysProp.equals(sysNamingFactory))
			value = NamingFactoryValue;
		else if (sysProp.equals(sysNamingProvider))
			value = NamingProviderValue;
		String naming = value;
		// Example: with NamingFactoryValue unset and connector.server.naming.factory.initial
		// defined, that user property wins over java.naming.factory.initial.
		if (naming == null)
			naming = System.getProperty(userProp);
		if (naming == null)
			naming = System.getProperty(sysProp);
		System.out.println("System.getProperty(userProp);:" + System.getProperty(userProp));
		System.out.println("System.getProperty(sysProp);:" + System.getProperty(sysProp));
		System.out.println("userProp:" + userProp);
		System.out.println("sysProp:" + sysProp);
		return naming;
	}
	
	/**
	 * Builds "date|service|text" and, when elapsed is true, appends the milliseconds since
	 * initTime; for example, initTime 1000 and now 1250 append 250. The line is printed only when
	 * ConnectorClientDebug equals TRUE ignoring case. Every exception is caught and printed, so
	 * timing output never interrupts an invocation.
	 */
	private void logSystemOut(String serviceID, String log, long initTime, boolean elapsed)
	{
		try{
			long now = System.currentTimeMillis();
			Date d = new Date(now);
			String nowDate = sdf.format(d);
			String strLog="";
			if(elapsed)
				strLog = nowDate + "|" + serviceID + "|" + log + (now - initTime);
			else
				strLog = nowDate + "|" + serviceID + "|" + log;
			String connectorClientDebug = System.getProperty("ConnectorClientDebug");
			if (connectorClientDebug != null){
				if ("TRUE".equalsIgnoreCase(connectorClientDebug)) {	
					if (!configLetta){
						System.out.println("system property ConnectorClientDebug=true, attivata tracciatura tempi ConnectorClient (elapsed in ms)");
						configLetta = true;
					}
					System.out.println(strLog);
				}else{
					if (!configLetta){
						System.out.println("system property ConnectorClientDebug=false");
						configLetta = true;
					}
				}
			}else{
				if (!configLetta){
					System.out.println("system property ConnectorClientDebug non trovato. Default=false");
					configLetta = true;
				}
			}
		}catch (Exception e){
			System.out.println("Errore logSystemOut");
			e.printStackTrace();
		}
	}
	/**
	 * Sends the request through the EJB connector and looks it up only when neither stub is
	 * cached. The JNDI environment gets a factory and a provider only when getNaming finds them;
	 * otherwise InitialContext falls back to its defaults.
	 */
	private final ConnectorClient remoteInvoke(String service, ConnectorClient input)
									throws Exception
		{
			ConnectorClient output = null;
			long initTime = System.currentTimeMillis();
			logSystemOut(service, "ConnectorClient.remoteInvoke(): START!", initTime, false);
			InitialContext jndiContext = null;
			try
			{
			if((connectorRemote == null) && (connectorLocal == null))
			{
				Hashtable namingInitial = new Hashtable();
				String namingFactory = getNaming(userNamingFactory, sysNamingFactory);
				if (namingFactory != null)
					namingInitial.put(sysNamingFactory, namingFactory);
				String namingProvider = getNaming(userNamingProvider, sysNamingProvider);
				if (namingProvider != null)
					namingInitial.put(sysNamingProvider, namingProvider);
				jndiContext = new InitialContext (namingInitial);
				logSystemOut(service, "remoteInvoke(): Eseguito InitialContext. Elapsed=", initTime, true);
				Object ref;
				
				try
				{
					System.out.println("Connettore in modalita' locale");  
					System.out.println("serverName: " + LOCAL_CONNECTOR_NAME);
					// The local service is tried first; any exception while looking it up, casting
					// it or creating the bean moves on to the remote service.
					ref = jndiContext.lookup(LOCAL_CONNECTOR_NAME); 
					ConnectorServiceLocalHome connectorLocalHome = (ConnectorServiceLocalHome) ref;  
					connectorLocal = connectorLocalHome.create();
				}
				catch(Exception ex)//se il servizio locale non e' disponibile si passa alla modalita' remota
				{
					System.out.println("Errore nella ricerca locale del servizio: " + LOCAL_CONNECTOR_NAME + "|Exception: " + ex);
					System.out.println("Connettore in modalita' remota");  
					System.out.println("serverName: " + REMOTE_CONNECTOR_NAME);
					ref = jndiContext.lookup(REMOTE_CONNECTOR_NAME); 

					// A remote home is narrowed with PortableRemoteObject instead of cast
					// directly, because the lookup may return an RMI-IIOP stub.
					ConnectorServiceHome connectorHome =
									(ConnectorServiceHome) PortableRemoteObject.narrow (
														ref,
														ConnectorServiceHome.class
														);
					connectorRemote = connectorHome.create();
				}

			}
			logSystemOut(service, "remoteInvoke(): Eseguita lookup. Elapsed=", initTime, true);
			// Reached with a stub that was either just looked up or cached from an earlier call.
			if (connectorRemote != null)
				output = connectorRemote.remoteInvoke(service, input);
			if (connectorLocal != null)
				output = connectorLocal.remoteInvoke(service, input);
			logSystemOut(service, "remoteInvoke(): Eseguita ConnectorServer.remoteinvoke. Elapsed=", initTime, true);
			}
			catch (Exception x)
			{
				System.out.println(x.getMessage());
				x.printStackTrace();
				//al prossimo invio il servizio viene cercato di nuovo
				connectorRemote = null;
				connectorLocal = null;
				throw x;
			}
			finally
			{
				// The context is closed on success and on failure alike; the stubs obtained
				// through it stay cached.
				if (jndiContext != null)
					jndiContext.close();
			}
			logSystemOut(service, "remoteInvoke(): END. Elapsed=", initTime, true);
			return output;
		}
		
		/**
		 * Needs connector.server.name, which it resolves as a single name component with an empty
		 * kind in the CORBA NameService, and exchanges the request as Java-serialized bytes. The
		 * two CORBA user exceptions are rethrown as TranslationException and ConnectionException
		 * with their reason; other exceptions propagate unchanged.
		 */
		private final ConnectorClient remoteInvokeCORBA(String service, ConnectorClient input)
									throws Exception
		{
			ConnectorServiceCorba ref;
			ConnectorClient output = null;
			try
			{
				String serverName = System.getProperty(serverNameProp);
				if (serverName == null)
					throw new ConnectionException("Server Name not found: " + serverName);
				// ORB.init with null arguments and properties uses the platform defaults; the
				// resulting ORB stays static for later calls.
				if (orb == null)
				{
					String [] args  = null;
					orb =  ORB.init(
									args,
								 	null
								 	);
				}
				org.omg.CORBA.Object objRef =  
									orb.resolve_initial_references("NameService");
				NamingContext ncRef = NamingContextHelper.narrow(objRef);

				NameComponent nc = new NameComponent(serverName, "");

				NameComponent[] path = {nc} ;

				ref = ConnectorServiceCorbaHelper.narrow(ncRef.resolve(path));
				// Serializes the whole instance, so every field of the subclass must itself be
				// serializable for the call to succeed.
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				ObjectOutputStream obos = new ObjectOutputStream(os); 
				obos.writeObject(input);
				byte[] bytes = os.toByteArray();
				byte[] bytes_return = ref.remoteInvoke(service, bytes);
				ObjectInputStream is = 
								new ObjectInputStream(
													new ByteArrayInputStream(bytes_return)
													);
				// The reply is always a freshly deserialized object, so invoke always hands it to
				// the service's transformer.
				output = (ConnectorClient) is.readObject();
			}
			catch (TranslationCorbaException x)
			{
				throw new TranslationException(x.reason);
			}
			catch (ConnectionCorbaException x)
			{
				throw new ConnectionException(x.reason);
			}				
			return output;
		}

		/**
		 * Looks the server up at "//" + serverLocation + "/" + the connector.server.name property
		 * on every call and caches nothing; for example, location localhost and name Conn give
		 * //localhost/Conn.
		 */
		private final ConnectorClient remoteInvokeRMI(String service, ConnectorClient input)
									throws Exception
		{
			ConnectorClient output = null;
			try
			{
				String serverName = System.getProperty(serverNameProp);
				if (serverName == null)
					throw new ConnectionException("Server Name not found");
				String name = "//" + serverLocation + "/" + serverName;
				ConnectorServiceRMI server = (ConnectorServiceRMI)Naming.lookup(name);
				output = server.remoteInvoke(service, input);

			}
			catch (Exception x)
			{
				throw x;
			}
			return output;
		}
		
		/**
		 * Uses the same lookup as remoteInvokeRMI, but discards the server's return value and
		 * gives the caller back the very input object it passed.
		 */
		public final ConnectorClient remoteInvokeLOOP(String service, ConnectorClient input)
									throws Exception
		{
			try
			{
				String serverName = System.getProperty(serverNameProp);
				if (serverName == null)
					throw new ConnectionException("Server Name not found");
				String name = "//" + serverLocation + "/" + serverName;
				ConnectorServiceRMI server = (ConnectorServiceRMI)Naming.lookup(name);
				server.remoteInvokeLOOP(service, input);
				return input;
			}
			catch (Exception x)
			{
				throw x;
			}
		}

		 /**
		  * Forwards the gateway URL, server, login, program name, commarea size and timeout
		  * unchanged to the RMI server; as in remoteInvokeLOOP, it returns the input object itself
		  * and ignores the server's reply.
		  */
		 public ConnectorClient remoteInvokeCICS(String service, ConnectorClient input,
		 			String gwurl, String gwserver, String userlogin, String programname,
		 			int commareasize, int timeout)
		 		throws Exception
		 {
		 	try
		 	{	String serverName = System.getProperty(serverNameProp);
		 		if (serverName == null)
		 			throw new ConnectionException("Server Name not found");
		 		String name = "//" + serverLocation + "/" + serverName;
		 		ConnectorServiceRMI server = (ConnectorServiceRMI)Naming.lookup(name);
		 		server.remoteInvokeCICS(service, input,
		 			gwurl, gwserver, userlogin, programname,
		 			commareasize, timeout);
	 			return input;
		 	}
		 	catch (Exception x)
		 	{
		 		throw x;
		 	}
		 }

	/**
	 * Always uses the EJB path, whatever the server type, and returns the reply as is without
	 * copying it back through a transformer.
	 */
	public final ConnectorClient avusInvoke()
									throws Exception
		{
			ConnectorClient output = null;
			String service = getServiceName();
			if ((service == null) || (service.trim().equals("")))
				throw new ConnectionException("Service Name not found");
			try
			{
				output = remoteInvoke(service, this);
			}
			catch (Exception x)
			{
				x.printStackTrace();
				throw x;
			}
			return output;
		}

	//JDO direct mode
	public final void invoke()
									throws Exception
		{
			long initTime = System.currentTimeMillis();
			String service = getServiceName();
			if ((service == null) || (service.trim().equals("")))
				throw new ConnectionException("Service Name not found");

			logSystemOut(service, "JDO.invoke(): START!", initTime, false);

			try
			{
				ConnectorClient output = null;
				// A value set through setServerTypeValue takes priority over the
				// connector.server.type property; anything other than "corba" or "rmi", null
				// included, selects the EJB path.
				String serverType = ServerTypeValue;
				if (serverType == null)
					serverType = System.getProperty(serverTypeProp);
				if ("corba".equals(serverType))
					output = remoteInvokeCORBA(service, this);
				else 
					if ("rmi".equals(serverType))
						output = remoteInvokeRMI(service, this);
					else
						output = remoteInvoke(service, this);
				logSystemOut(service, "invoke(): dopo ConnectorClient.remoteInvoke(). Elapsed=", initTime, true);
				//se l'output e' un oggetto diverso, il transformer del servizio lo riporta su questa istanza
				if (output != this)
				{
					// The class name is the service name plus "_Transformer", so for service
					// a.b.Foo the class a.b.Foo_Transformer must exist with a public constructor
					// taking Object. It receives this instance, and returnSequence copies the
					// reply into it.
					Transformer transf = (Transformer) 
									Class.forName(service + suffix_transformer)
									.getConstructor(Object.class)
									.newInstance(this);
					transf.returnSequence(output);
				}
			}
			catch (Exception x)
			{
				System.out.println(x.getMessage());
				x.printStackTrace();
				throw x;
			}
			logSystemOut(service, "invoke(): END. Elasped=", initTime, true);
		}

	/**
	 * String variant that always goes to the remote EJB, found under ServerNameValue or else the
	 * connector.server.name property, with a fresh context and home on each call.
	 */
	public final String invoke(String input)
									throws Exception
		{
			String output = null;
			String service = getServiceName();
			if ((service == null) || (service.trim().equals("")))
				throw new ConnectionException("Service Name not found");

			Hashtable namingInitial = new Hashtable();
			String namingFactory = getNaming(userNamingFactory, sysNamingFactory);
			if (namingFactory != null)
				namingInitial.put(sysNamingFactory, namingFactory);
			String namingProvider = getNaming(userNamingProvider, sysNamingProvider);
			if (namingProvider != null)
				namingInitial.put(sysNamingProvider, namingProvider);

			InitialContext jndiContext = null;
			try
			{
				jndiContext = new InitialContext (namingInitial);
				String serverName = ServerNameValue;
				if (serverName == null)
				{
					serverName = System.getProperty(serverNameProp);
				}
				if (serverName == null)
					throw new ConnectionException("Server Name not found");
				Object ref = jndiContext.lookup(serverName);

				ConnectorServiceHome connectorHome =
								(ConnectorServiceHome) PortableRemoteObject.narrow (
													ref,
													ConnectorServiceHome.class
													);
				// This local variable shadows the static cache, so this method neither reads nor
				// fills it.
				ConnectorService connectorRemote = connectorHome.create();
				
				output = connectorRemote.remoteInvoke(service, input);
			}
			catch (Exception x)
			{
				throw x;
			}
			finally
			{
				if (jndiContext != null)
					jndiContext.close();
			}
			return output;
		}
	/**
	 * Calendar.MONTH counts from zero, hence the +1; for example, index 2 becomes 3 and is then
	 * padded to 03, and the day is padded to two digits the same way.
	 */
	public static String getDate_AAAAMMGG()
	{
		String today;
		String anno;
		String mese;
		String giorno;
		GregorianCalendar calendar = new GregorianCalendar();
		anno = String.valueOf(calendar.get(Calendar.YEAR)) ;
		mese = String.valueOf(calendar.get(Calendar.MONTH)+1) ;
		if (mese.length() == 1) mese = "0" + mese ;
		giorno = String.valueOf(calendar.get(Calendar.DATE)) ;
		if (giorno.length() == 1) giorno = "0" + giorno ;
		today = anno+mese+giorno ;
		return today;
	}
	/**
	 * Same fields as getDate_AAAAMMGG, arranged in day, month, year order.
	 */
	public static String getDate_GGMMAAAA()
	{
		String today;
		String anno;
		String mese;
		String giorno;
		GregorianCalendar calendar = new GregorianCalendar();
		anno = String.valueOf(calendar.get(Calendar.YEAR)) ;
		mese = String.valueOf(calendar.get(Calendar.MONTH)+1) ;
		if (mese.length() == 1) mese = "0" + mese ;
		giorno = String.valueOf(calendar.get(Calendar.DATE)) ;
		if (giorno.length() == 1) giorno = "0" + giorno ;
		today = giorno+mese+anno ;
		return today;
	}
	/**
	 * Builds a nine-digit key from the hour on the 24-hour clock, minute, second and millisecond;
	 * for example, 9 h 5 m 30 s 7 ms gives 090530007.
	 */
	public static String getKey_HHMMSSmmm()
	{
		String ore;
		String minuti;
		String secondi;
		String millisecondi;
		String chiave;
		
		GregorianCalendar calendar = new GregorianCalendar();
		ore = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)) ;
		if (ore.length() == 1) ore = "0" + ore ;
		minuti = String.valueOf(calendar.get(Calendar.MINUTE)) ;
		if (minuti.length() == 1) minuti = "0" + minuti ;
		secondi = String.valueOf(calendar.get(Calendar.SECOND)) ;
		if (secondi.length() == 1) secondi = "0" + secondi ;
		millisecondi = String.valueOf(calendar.get(Calendar.MILLISECOND)) ;
		// Milliseconds are padded to three digits, so 7 becomes 007 and 45 becomes 045.
		if (millisecondi.length() == 1) 
			millisecondi = "00" + millisecondi ;
		else if (millisecondi.length() == 2) 
			millisecondi = "0" + millisecondi ;
		chiave = ore+minuti+secondi+millisecondi ;
		return chiave;
	}
	
    /**
     * Loads the transformer by the same service + "_Transformer" rule as invoke and wraps obj. It
     * then runs initInput before inputSequence and logs a debug line after each step. Any
     * reflection failure or TranslationException from those steps reaches the caller.
     */
    public Transformer getTransformer(Category logger, String service, ConnectorClient obj) 
    		throws InstantiationException, IllegalAccessException, InvocationTargetException,
    		NoSuchMethodException, ClassNotFoundException, TranslationException{
       Transformer transf = (Transformer)Class.forName(service + suffix_transformer)
    		.getConstructor(
    				Object.class
    				)
    		.newInstance(obj);
       logger.debug("** transformer instanced");
       transf.initInput();
       logger.debug("** initInput done");
       transf.inputSequence();
       logger.debug("** inputSequence done");
       return transf; 
    }

	
}
