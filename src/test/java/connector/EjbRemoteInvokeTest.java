package connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

import example.Greeting;
import standin.ConnectorServer;

public class EjbRemoteInvokeTest
{
    @BeforeClass
    public static void startServer() throws Exception
    {
        ConnectorServer.start(21099, 21050);
        // The JNDI factory and provider URL are given under the connector.server.* keys.
        System.setProperty("connector.server.naming.factory.initial", "com.sun.jndi.rmi.registry.RegistryContextFactory");
        System.setProperty("connector.server.naming.provider.url", "rmi://localhost:21099");
        System.setProperty("connector.server.name", ConnectorServer.NAME);
    }

    @Test
    public void invokeBringsTheAnswerBackThroughTheTransformer() throws Exception
    {
        EjbLocalInvokeTest.assertInvokeAnswers(new Greeting());
    }

    @Test
    public void invokeLooksTheServerUpAgainAfterItRestarts() throws Exception
    {
        EjbLocalInvokeTest.assertInvokeAnswers(new Greeting());
        // Unexporting and then exporting again under the same name gives a new remote reference,
        // so a handle kept from the first call stops working. The first invoke after the switch
        // must throw RemoteException, and the next one must succeed, which shows that the client
        // looks the server up again.
        UnicastRemoteObject.unexportObject(ConnectorServer.running, true);
        LocateRegistry.getRegistry(21099).rebind(ConnectorServer.NAME,
                UnicastRemoteObject.exportObject(ConnectorServer.running, 0));
        try
        {
            new Greeting().invoke();
            fail("the handle to the stopped server still answered");
        }
        catch (RemoteException expected)
        {
        }
        EjbLocalInvokeTest.assertInvokeAnswers(new Greeting());
    }

    @Test
    public void avusInvokeAnswersTheComputedObject() throws Exception
    {
        Greeting jdo = new Greeting();
        jdo.name = "Luigi";
        assertEquals("Hello, Luigi!", ((Greeting) jdo.avusInvoke()).greeting);
        // avusInvoke answers a new object and leaves the caller's own greeting unset.
        assertNull(jdo.greeting);
    }

    @Test
    public void invokeStringAnswersTheServersString() throws Exception
    {
        assertEquals("ping", new Greeting().invoke("ping"));
    }
}
