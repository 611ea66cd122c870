/*
 * A CORBA user exception that carries a free-text reason and is identified by the repository id
 * from its helper.
 */
package connector;

public final class TranslationCorbaException extends org.omg.CORBA.UserException
{
  public String reason = null;
  public TranslationCorbaException()
  {
    super(TranslationCorbaExceptionHelper.id());
  }
  public TranslationCorbaException(String _reason)
  {
    super(TranslationCorbaExceptionHelper.id());
    reason = _reason;
  }
  /**
   * The first argument is appended to the repository id to build the exception message, while only
   * the second is kept in reason.
   */
  public TranslationCorbaException(String $reason, String _reason)
  {
    super(TranslationCorbaExceptionHelper.id() + "  " + $reason);
    reason = _reason;
  }
}
