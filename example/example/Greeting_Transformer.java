/*
 * Carries a Greeting through the transformer steps with one string buffer. inputSequence copies
 * the name in, callService wraps it as "Hello, <name>!", and outputSequence copies the buffer into
 * greeting, so the three must run in that order on one instance. returnSequence instead copies the
 * greeting from a returned Greeting.
 */
package example;

import java.util.TreeMap;

import connector.Transformer;

/**
 * Transformer of the example service: the buffer carries the name in and the greeting out.
 */
public class Greeting_Transformer implements Transformer
{
	private final Greeting jdo;
	private String buffer = "";

	/**
	 * A jdo that is not a Greeting fails here with ClassCastException.
	 */
	public Greeting_Transformer(Object jdo) { this.jdo = (Greeting) jdo; }

	public void inputSequence() { buffer = jdo.name; }
	public void callService(TreeMap classInfo, String serviceName) { buffer = "Hello, " + buffer + "!"; }
	public void outputSequence() { jdo.greeting = buffer; }
	public void returnSequence(Object returnValue) { jdo.greeting = ((Greeting) returnValue).greeting; }

	public void initInput() { }
	public void initOutput(String replyDestination) { }
	public String logSequence() { return buffer; }
	public String crmSequence() { return null; }
	public void resetBuffer() { buffer = ""; }
	public void setBuffer(String buf) { buffer = buf; }
	public String getBuffer() { return buffer; }
	/**
	 * Throws StringIndexOutOfBoundsException if i or j falls outside the buffer or i > j.
	 */
	public String getBuffer(int i, int j) { return buffer.substring(i, j); }
	public void setInputTranscoding(boolean flag) { }
	public boolean getInputTranscoding() { return false; }
	public void setOutputTranscoding(boolean flag) { }
	public boolean getOutputTranscoding() { return false; }
	public String getMQQueueRoot() { return null; }
	public void setConversion(boolean flag) { }
}
