/*
 * Stand-in for the client of the IS information service, which no registry serves: the base of an
 * information object. publishGuts and refreshGuts write and read nothing of their own; the
 * subclasses extend them with their fields.
 */
package is;

public class Info
{
    private final String type;

    public Info( String type )
    {
        this.type = type;
    }

    public void publishGuts( Ostream out )
    {
    }

    public void refreshGuts( Istream in )
    {
    }
}
