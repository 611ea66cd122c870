/*
 * A checked exception raised when a message cannot be translated.
 */
package connector;

public class TranslationException extends Exception
{
  public TranslationException()
  {
    super();
  }

  public TranslationException(String m)
  {
    super(m);
  }
}
