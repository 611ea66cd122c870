package connector;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import example.Greeting;
import standin.ConnectorServer;

public class EjbLocalInvokeTest
{
    @BeforeClass
    public static void startServer() throws Exception
    {
        ConnectorServer.start(21099, 21050);
        System.setProperty("java.naming.factory.initial", "standin.LocalContextFactory");
    }

    /** invoke() sends the name, and the greeting that the service's transformer computed comes back. */
    static void assertInvokeAnswers(Greeting jdo) throws Exception
    {
        jdo.name = "Mario";
        jdo.invoke();
        assertEquals("Hello, Mario!", jdo.greeting);
    }

    /** As inside the server's own JVM, no provider URL is set. */
    @Test
    public void invokeRunsTheServiceOnTheCallersObject() throws Exception
    {
        assertInvokeAnswers(new Greeting());
    }
}
