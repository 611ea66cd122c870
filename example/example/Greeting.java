package example;

import connector.ConnectorClient;

/**
 * Example JDO: sends a name to the service example.Greeting, whose transformer
 * (example.Greeting_Transformer) answers a greeting.
 */
public class Greeting extends ConnectorClient
{
	private static final long serialVersionUID = 1L;

	public String name;
	public String greeting;

	public String getServiceName() { return "example.Greeting"; }

	public static void main(String[] args) throws Exception
	{
		Greeting jdo = new Greeting();
		jdo.name = args[0];
		jdo.invoke();
		System.out.println(jdo.greeting);
	}
}
