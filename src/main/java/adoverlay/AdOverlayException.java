/*
 * Checked exception that carries a message together with its underlying cause.
 */
package adoverlay;

public final class AdOverlayException extends Exception
{
    public AdOverlayException(String s,Exception e)
    {
        super(s,e);
    }
}
