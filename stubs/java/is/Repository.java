/*
 * Stand-in for the IS information service, which no registry serves: a directory in which each
 * information object is a file of its name, so that a reader in another process sees what is posted.
 */
package is;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class Repository
{
    private final Path directory;

    public Repository( String directory )
    {
        this.directory = Paths.get( directory );
    }

    public void publish( String name, Info info )
    {
        Ostream out = new Ostream();
        info.publishGuts( out );
        try
        {
            // written aside, then moved in whole, so that a reader never sees half of it
            Path part = Files.write( directory.resolve( name + ".part" ), out.toByteArray() );
            Files.move( part, directory.resolve( name ), StandardCopyOption.ATOMIC_MOVE );
        }
        catch( IOException e )
        {
            throw new UncheckedIOException( e );
        }
    }

    public void read( String name, Info info )
    {
        try
        {
            info.refreshGuts( new Istream( Files.readAllBytes( directory.resolve( name ) ) ) );
        }
        catch( IOException e )
        {
            throw new UncheckedIOException( e );
        }
    }
}
