package connector;

import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

import example.Greeting;
import standin.ConnectorServer;

public class RmiInvokeTest
{
    @BeforeClass
    public static void startServer() throws Exception
    {
        ConnectorServer.start(21099, 21050);
        System.setProperty("connector.server.type", "rmi");
        System.setProperty("connector.server.name", ConnectorServer.NAME);
    }

    private static Greeting greeting(String name)
    {
        Greeting jdo = new Greeting();
        jdo.setLocation("localhost:21099");
        jdo.name = name;
        return jdo;
    }

    @Test
    public void invokeBringsTheAnswerBackThroughTheTransformer() throws Exception
    {
        EjbLocalInvokeTest.assertInvokeAnswers(greeting("Mario"));
    }

    @Test
    public void loopAndCicsReachTheServerAndAnswerTheInput() throws Exception
    {
        Greeting jdo = greeting("Mario");
        // Both calls must hand back the very object that was passed in, even though RMI returns a
        // copy; the CICS gateway arguments only need to be accepted.
        assertSame(jdo, jdo.remoteInvokeLOOP(jdo.getServiceName(), jdo));
        assertSame(jdo, jdo.remoteInvokeCICS(jdo.getServiceName(), jdo, "tcp://gateway", "CICS1", "user", "PROG", 100, 30));
    }
}
