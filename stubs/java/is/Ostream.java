/*
 * Stand-in for the client of the IS information service, which no registry serves: the stream an
 * information object writes its fields to, a plain positional byte stream. An array goes as its
 * length then its elements; the boolean argument does not change how a value is stored.
 */
package is;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class Ostream
{
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream( bytes );

    public Ostream put( String value )
    {
        try
        {
            out.writeUTF( value );
        }
        catch( IOException e )
        {
            throw new UncheckedIOException( e );
        }
        return this;
    }

    public Ostream put( int value, boolean sign )
    {
        try
        {
            out.writeInt( value );
        }
        catch( IOException e )
        {
            throw new UncheckedIOException( e );
        }
        return this;
    }

    public Ostream put( short value, boolean sign )
    {
        try
        {
            out.writeShort( value );
        }
        catch( IOException e )
        {
            throw new UncheckedIOException( e );
        }
        return this;
    }

    public Ostream put( String[] values )
    {
        put( values.length, false );
        for( int i = 0; i < values.length; i++ )
            put( values[i] );
        return this;
    }

    public Ostream put( double[] values )
    {
        put( values.length, false );
        try
        {
            for( int i = 0; i < values.length; i++ )
                out.writeDouble( values[i] );
        }
        catch( IOException e )
        {
            throw new UncheckedIOException( e );
        }
        return this;
    }

    byte[] toByteArray()
    {
        return bytes.toByteArray();
    }
}
